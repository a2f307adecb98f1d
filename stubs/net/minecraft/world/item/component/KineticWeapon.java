// Stand-in for Minecraft's KineticWeapon item component: a spear's charge settings.
package net.minecraft.world.item.component;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

/** How much a charge's speed multiplies into damage. */
public record KineticWeapon(float damageMultiplier) {
  /** The entity's movement this tick. */
  public static Vec3 getMotion(LocalPlayer entity) {
    return entity.deltaMovement;
  }
}
