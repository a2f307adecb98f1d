// Stand-in for Minecraft's ChatFormatting: only the style the mod uses.
package net.minecraft;

/** Text styles. */
public enum ChatFormatting {
  BOLD
}
