// Stand-in for Minecraft's EnchantmentEffectComponents: the damage effect the mod reads.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

/** Enchantment effect component keys. */
public final class EnchantmentEffectComponents {
  public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE = new DataComponentType<>();

  private EnchantmentEffectComponents() {
  }
}
