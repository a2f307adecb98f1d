package com.velleria.spear_damage_indicator.client;

import java.util.Locale;

/** Formats damage values the same way on every readout, banner and command. */
public final class Numbers {
  /**
   * Holds only static helpers, so nothing should construct it.
   */
  private Numbers() {
  }

  /** The damage with one decimal place, as {@code 19.5} or {@code 9.0}. */
  public static String format(float value) {
    // Locale.ROOT keeps the dot whatever the player's locale would use.
    return String.format(Locale.ROOT, "%.1f", value);
  }
}
