package com.velleria.spear_damage_indicator.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.phys.Vec3;

/**
 * Resolves the damage a spear charge is worth:
 * {@code damage = base weapon damage + floor(forward speed * multiplier) + enchantment bonus}.
 */
public final class ChargeDamage {
  /**
   * A fixed random source for evaluating damage-value enchantment effects, so
   * repeated evaluations of the same stack give the same result.
   */
  private static final RandomSource STABLE_RANDOM = RandomSource.create(0L);

  private ChargeDamage() {
  }

  /**
   * The {@code kinetic_weapon} component of the item being used, or null
   * when the player is not currently using one.
   */
  public static KineticWeapon chargingWeapon(LocalPlayer player) {
    // Without this check a stack held but not in use would still report a charge.
    if (!player.isUsingItem()) {
      return null;
    }
    return player.getUseItem().get(DataComponents.KINETIC_WEAPON);
  }

  /** The spear's current total damage: base plus kinetic bonus plus enchantments. */
  public static float total(LocalPlayer player, KineticWeapon kinetic) {
    float base = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);
    // Example: base 9, forward speed 0.8 with multiplier 10 gives floor(8) = 8, plus a +2.5
    // enchantment makes 19.5.
    return base + kineticBonus(player, kinetic) + enchantmentBonus(player.getUseItem(), base);
  }

  /**
   * Bonus damage from the player's movement: the motion projected on the
   * player's look direction, scaled by the weapon's damage multiplier and floored.
   */
  private static int kineticBonus(LocalPlayer player, KineticWeapon kinetic) {
    Vec3 velocity = KineticWeapon.getMotion(player);
    Vec3 look = player.getLookAngle();
    // Only motion along the gaze counts; looking sideways while running gives a smaller bonus than
    // looking straight ahead.
    double forwardSpeed = ChargeMath.projectedSpeed(velocity.x, velocity.y, velocity.z, look.x, look.y, look.z);
    return ChargeMath.kineticBonus(forwardSpeed, kinetic.damageMultiplier());
  }

  /**
   * The damage added by the stack's enchantments, applying only the damage
   * effects that have no requirements.
   */
  private static float enchantmentBonus(ItemStack stack, float base) {
    // A stack with no enchantments component reads as empty and adds exactly 0.
    ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    if (enchantments.isEmpty()) {
      return 0.0F;
    }
    // Effects are applied in sequence, each taking the previous result, so multiplicative effects
    // also scale earlier additive ones; subtracting base afterwards leaves only the enchantment
    // share.
    float modified = base;
    for (Holder<Enchantment> holder : enchantments.keySet()) {
      int level = enchantments.getLevel(holder);
      for (ConditionalEffect<EnchantmentValueEffect> conditional : holder.value().getEffects(EnchantmentEffectComponents.DAMAGE)) {
        // Effects with requirements (target type, conditions) cannot be judged from the stack
        // alone, so they are skipped and the bonus can undercount.
        if (conditional.requirements().isEmpty()) {
          modified = conditional.effect().process(level, STABLE_RANDOM, modified);
        }
      }
    }
    return modified - base;
  }
}
