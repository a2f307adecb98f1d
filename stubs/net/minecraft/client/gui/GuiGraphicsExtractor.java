// Stand-in for Minecraft's GuiGraphicsExtractor: no renderer; each draw call prints one line.
package net.minecraft.client.gui;

import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** One HUD frame of the given size, drawn through a real pose stack. */
public final class GuiGraphicsExtractor {
  private final int width;
  private final int height;
  private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

  public GuiGraphicsExtractor(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int guiWidth() {
    return width;
  }

  public int guiHeight() {
    return height;
  }

  public Matrix3x2fStack pose() {
    return pose;
  }

  public void text(Font font, Component text, int x, int y, int colour) {
    print("text " + text + String.format(" colour %08X", colour), x, y);
  }

  public void centeredText(Font font, Component text, int x, int y, int colour) {
    text(font, text, x - font.width(text) / 2, y, colour);
  }

  public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
    print("sprite " + sprite + " " + width + "x" + height, x, y);
  }

  /** Prints what is drawn, where the pose puts (x, y), and the pose's scale. */
  private void print(String what, int x, int y) {
    Vector2f at = pose.transformPosition(x, y, new Vector2f());
    System.out.println(String.format(Locale.ROOT, "%s at %.1f,%.1f scale %.2f", what, at.x, at.y, pose.m00()));
  }
}
