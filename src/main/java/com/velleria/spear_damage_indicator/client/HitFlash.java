package com.velleria.spear_damage_indicator.client;

/**
 * The current strike's state: what it dealt and when it landed. A strike zooms
 * in, its number lingers for {@link ChargeMath#DISPLAY_MS}, then the readout
 * resumes tracking the next charge.
 */
public final class HitFlash {
  private static float value;
  /** System time of the strike; {@link Long#MIN_VALUE} = never struck. */
  private static long hitAtMs = Long.MIN_VALUE;

  private HitFlash() {
  }

  /** Records a strike of {@code damage} landing at {@code nowMs}. */
  public static void hit(float damage, long nowMs) {
    // A new strike replaces the old one and restarts its zoom and display timer.
    value = damage;
    hitAtMs = nowMs;
  }

  /** Cancels any active strike display. */
  public static void clear() {
    hitAtMs = Long.MIN_VALUE;
    value = 0.0F;
  }

  /** Whether a strike's damage number should still be on screen at {@code nowMs}. */
  public static boolean isActive(long nowMs) {
    // The sentinel check stops nowMs - Long.MIN_VALUE overflowing into a negative that would read
    // as active.
    return hitAtMs != Long.MIN_VALUE && nowMs - hitAtMs < ChargeMath.DISPLAY_MS;
  }

  /** The struck damage value. Only meaningful while {@link #isActive}. */
  public static float value() {
    return value;
  }

  /** The zoom scale for this strike's number at {@code nowMs}. */
  public static float scale(long nowMs) {
    // Called only while active; otherwise the elapsed time could overflow, though zoomScale and
    // shake map out-of-range values to rest.
    return ChargeMath.zoomScale(nowMs - hitAtMs);
  }

  /** The horizontal pixel shake for this strike's number at {@code nowMs}. */
  public static float shakeX(long nowMs) {
    return ChargeMath.shake(nowMs - hitAtMs, 0);
  }

  /** The vertical pixel shake for this strike's number at {@code nowMs}. */
  public static float shakeY(long nowMs) {
    return ChargeMath.shake(nowMs - hitAtMs, 1);
  }
}
