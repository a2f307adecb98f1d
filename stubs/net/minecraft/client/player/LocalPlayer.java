// Stand-in for Minecraft's LocalPlayer: the host sets its state, the getters read it back as the game does.
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** The player on this client. */
public final class LocalPlayer {
  public final Map<Holder<Attribute>, Double> attributes = new HashMap<>();
  /** The stack being used; null when nothing is. */
  public ItemStack useItem;
  public Vec3 deltaMovement = new Vec3(0, 0, 0);
  public Vec3 lookAngle = new Vec3(0, 0, 1);
  /** Whole game ticks since the last kinetic hit; -1 before any. */
  public int ticksSinceKineticHit = -1;

  public boolean isUsingItem() {
    return useItem != null;
  }

  public ItemStack getUseItem() {
    return useItem;
  }

  public double getAttributeValue(Holder<Attribute> attribute) {
    return attributes.getOrDefault(attribute, 0.0D);
  }

  public Vec3 getLookAngle() {
    return lookAngle;
  }

  /** 0 before any kinetic hit, then the ticks since it plus the frame's partial tick. */
  public float getTicksSinceLastKineticHitFeedback(float partialTick) {
    return ticksSinceKineticHit < 0 ? 0.0F : ticksSinceKineticHit + partialTick;
  }
}
