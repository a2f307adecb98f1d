package com.velleria.spear_damage_indicator.client;

/**
 * Detects kinetic hits from vanilla's {@code ticksSinceLastKineticHitFeedback}
 * reading: a hit is a recent reading that drops below the previous one.
 * Pure logic, so it is directly unit testable.
 */
public final class HitDetector {
  /** Readings at or above this are too old to count as a fresh hit. */
  private static final float RECENT_TICKS = 40.0F;
  /** A reading must drop by more than this below the previous one to count as a new hit. */
  private static final float RESTART_MARGIN = 0.5F;
  /** Sentinel for "no previous reading yet". */
  private static final float NOTHING_YET = -1.0F;

  private float previous = NOTHING_YET;

  /**
   * Feeds the latest {@code ticksSinceLastKineticHitFeedback} reading and
   * reports whether a kinetic hit just landed.
   */
  public boolean landed(float ticksSinceHit) {
    // Zero resets state so the next nonzero recent reading fires even if it is higher than older
    // readings.
    if (ticksSinceHit == 0.0F) {
      // A reading of exactly 0 clears the history and never counts as a hit.
      previous = NOTHING_YET;
      return false;
    }
    // With no history any recent reading counts; otherwise the reading must
    // also have dropped below the previous one.
    boolean fired = previous == NOTHING_YET
      ? ticksSinceHit < RECENT_TICKS
      : ticksSinceHit < previous - RESTART_MARGIN && ticksSinceHit < RECENT_TICKS;
    // Stored even when it did not fire, so a rising count is tracked and the next drop is measured
    // from it.
    previous = ticksSinceHit;
    return fired;
  }

  /** Forgets any history. */
  public void reset() {
    previous = NOTHING_YET;
  }
}
