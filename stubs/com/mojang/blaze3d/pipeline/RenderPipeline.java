// Stand-in for Minecraft's RenderPipeline: the engine's renderer is not rebuilt, so it only has a name.
package com.mojang.blaze3d.pipeline;

/** A named render pipeline handed to the draw calls. */
public record RenderPipeline(String name) {
}
