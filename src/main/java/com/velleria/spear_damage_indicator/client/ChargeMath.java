package com.velleria.spear_damage_indicator.client;

/**
 * Pure helpers behind the readout, free of Minecraft types: the gaze
 * projection, the kinetic bonus, the colour tiers and the zoom/shake envelopes.
 */
public final class ChargeMath {
  /** Length of the hit zoom. */
  public static final long ZOOM_MS = 220L;
  /** How long a strike's number stays on screen. */
  public static final long DISPLAY_MS = 1_500L;
  /** Peak zoom factor at the midpoint of a hit's zoom. */
  private static final float ZOOM_PEAK = 2.4F;
  /** Peak shake offset in pixels, decaying to zero with the zoom. */
  private static final float SHAKE_PIXELS = 5.0F;

  /** Width of each colour tier in damage points. */
  private static final float TIER_STEP = 10.0F;
  /** White, green, yellow, orange, then red from 40 up. */
  private static final int[] TIER_COLOURS = {
    0xFFFFFFFF, 0xFF55FF55, 0xFFFFFF55, 0xFFFFA000, 0xFFFF5555
  };

  /** Length of each charging tier's reaction zoom as it is crossed. */
  public static final long TIER_ZOOM_MS = 120L;
  /** Tier zoom peak: a gentle pulse, well below the hit zoom's 2.4x. */
  private static final float TIER_ZOOM_PEAK = 1.18F;

  private ChargeMath() {
  }

  /**
   * Motion projected onto the look direction, clamped at zero so moving away
   * from where the player looks never earns bonus damage.
   */
  public static double projectedSpeed(double drX, double drY, double drZ, double lookX, double lookY, double lookZ) {
    // Example: 0.5 backwards against the gaze yields 0, not -0.5.
    return Math.max(0.0D, drX * lookX + drY * lookY + drZ * lookZ);
  }

  /** The kinetic bonus: {@code floor(forwardSpeed * multiplier)}. */
  public static int kineticBonus(double forwardSpeedBps, float multiplier) {
    // Floor rounds negatives down, but projectedSpeed never passes one; a zero multiplier gives 0.
    return (int) Math.floor(forwardSpeedBps * multiplier);
  }

  /**
   * The hit zoom's scale at {@code elapsedMs}: a triangular wave from 1 up to
   * the peak at the midpoint of the zoom, back to 1. Out of range is 1.
   */
  public static float zoomScale(long elapsedMs) {
    if (elapsedMs < 0L || elapsedMs >= ZOOM_MS) {
      return 1.0F;
    }
    float half = ZOOM_MS / 2.0F;
    // Example: at 55 ms progress is 0.5, giving scale 1.7; at 110 ms it peaks at 2.4.
    float progress = (elapsedMs < half)
      ? elapsedMs / half
      : (ZOOM_MS - elapsedMs) / half;
    return 1.0F + (ZOOM_PEAK - 1.0F) * progress;
  }

  /**
   * The hit zoom's pixel shake at {@code elapsedMs} on {@code axis}: a
   * pseudo-random signed offset that decays linearly to zero as the zoom ends.
   * Out of range is 0.
   */
  public static float shake(long elapsedMs, int axis) {
    if (elapsedMs < 0L || elapsedMs >= ZOOM_MS) {
      return 0.0F;
    }
    float decay = 1.0F - (float) elapsedMs / ZOOM_MS;
    // Change direction every 16 ms, with the offset derived from a hash of the
    // step and the axis: a pure function of the elapsed time, so the shake is
    // framerate independent.
    long step = elapsedMs / 16L;
    // Linear congruential constants scatter neighbouring steps; the shift keeps the better-mixed
    // high bits.
    long hash = step * 6364136223846793005L + axis * 1442695040888963407L;
    // floorMod keeps the result in 0..1999 even for negative hashes, giving a wave in -1.0 to
    // 0.998.
    float wave = Math.floorMod(hash >> 33, 2000L) / 1000.0F - 1.0F;
    return wave * SHAKE_PIXELS * decay;
  }

  /** The colour tier a damage value falls in: 0 white, 1 green, 2 yellow, 3 orange, 4 red. */
  public static int tier(float value) {
    if (value < TIER_STEP) {
      return 0;
    }
    // Example: 27.5 gives tier 2 (yellow); 95 is capped at tier 4.
    return Math.min(TIER_COLOURS.length - 1, (int) (value / TIER_STEP));
  }

  /** The readout colour for a damage value, tier by tier. */
  public static int tierColour(float value) {
    return TIER_COLOURS[tier(value)];
  }

  /**
   * The reaction zoom while another tier is crossed: a fast triangular pulse
   * to {@link #TIER_ZOOM_PEAK} and back, 1 once {@link #TIER_ZOOM_MS} ends.
   */
  public static float tierZoom(long elapsedMs) {
    if (elapsedMs < 0L || elapsedMs >= TIER_ZOOM_MS) {
      return 1.0F;
    }
    float half = TIER_ZOOM_MS / 2.0F;
    float progress = (elapsedMs < half)
      ? elapsedMs / half
      : (TIER_ZOOM_MS - elapsedMs) / half;
    return 1.0F + (TIER_ZOOM_PEAK - 1.0F) * progress;
  }
}
