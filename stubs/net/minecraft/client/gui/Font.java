// Stand-in for Minecraft's Font: no glyphs, a fixed width per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Measures text as the HUD lays it out. */
public final class Font {
  /** Every character is this many pixels wide. */
  private static final int CHAR_WIDTH = 6;

  public final int lineHeight = 9;

  public int width(Component text) {
    return text.getString().length() * CHAR_WIDTH;
  }
}
