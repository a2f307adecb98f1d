// Stand-in for Minecraft's ItemEnchantments component: enchantments and their levels.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

/** An item's enchantments with their levels, in the order given. */
public final class ItemEnchantments {
  public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

  private final Map<Holder<Enchantment>, Integer> levels;

  public ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    this.levels = levels;
  }

  public boolean isEmpty() {
    return levels.isEmpty();
  }

  public Set<Holder<Enchantment>> keySet() {
    return levels.keySet();
  }

  public int getLevel(Holder<Enchantment> enchantment) {
    return levels.getOrDefault(enchantment, 0);
  }
}
