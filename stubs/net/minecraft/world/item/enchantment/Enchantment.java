// Stand-in for Minecraft's Enchantment: only its effect components.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

/** An enchantment's effects, by effect component. */
public final class Enchantment {
  private final Map<DataComponentType<?>, List<?>> effects;

  public Enchantment(Map<DataComponentType<?>, List<?>> effects) {
    this.effects = effects;
  }

  @SuppressWarnings("unchecked")
  public <T> List<T> getEffects(DataComponentType<List<T>> type) {
    return (List<T>) effects.getOrDefault(type, List.of());
  }
}
