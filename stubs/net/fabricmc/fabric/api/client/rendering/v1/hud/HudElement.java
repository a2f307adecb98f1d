// Stand-in for Fabric API's HudElement: one thing drawn on the HUD every frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Draws its part of one HUD frame. */
@FunctionalInterface
public interface HudElement {
  void render(GuiGraphicsExtractor graphics, DeltaTracker delta);
}
