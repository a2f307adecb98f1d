// Stand-in for Minecraft's Attributes: the one the mod reads.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/** Registered attributes. */
public final class Attributes {
  public static final Holder<Attribute> ATTACK_DAMAGE = new Holder<>(new Attribute());

  private Attributes() {
  }
}
