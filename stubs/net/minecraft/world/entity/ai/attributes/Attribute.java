// Stand-in for Minecraft's Attribute: an entity statistic, compared by identity.
package net.minecraft.world.entity.ai.attributes;

/** One kind of entity statistic. */
public final class Attribute {
}
