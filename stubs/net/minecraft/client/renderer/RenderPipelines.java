// Stand-in for Minecraft's RenderPipelines: the pipeline the mod draws sprites with.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/** Built-in render pipelines. */
public final class RenderPipelines {
  public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("gui_textured");

  private RenderPipelines() {
  }
}
