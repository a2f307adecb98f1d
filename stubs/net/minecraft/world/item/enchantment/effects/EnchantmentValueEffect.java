// Stand-in for Minecraft's EnchantmentValueEffect: turns a value by an enchantment's level.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.util.RandomSource;

/** Changes {@code value} for an enchantment at {@code level}. */
@FunctionalInterface
public interface EnchantmentValueEffect {
  float process(int level, RandomSource random, float value);
}
