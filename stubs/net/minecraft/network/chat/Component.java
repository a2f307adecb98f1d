// Stand-in for Minecraft's chat Component: plain text with an optional style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** A piece of text shown in chat or on the HUD. */
public final class Component {
  private final String text;
  private ChatFormatting style;

  private Component(String text) {
    this.text = text;
  }

  public static Component literal(String text) {
    return new Component(text);
  }

  public Component withStyle(ChatFormatting style) {
    // Replaces any earlier style; Minecraft's adds to it.
    this.style = style;
    return this;
  }

  public String getString() {
    return text;
  }

  /** The text, and its style after it when it has one, as the stand-ins print it. */
  @Override
  public String toString() {
    return style == null ? text : text + " " + style;
  }
}
