// Stand-in for Minecraft's DataComponents: the item components the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** Item component keys. */
public final class DataComponents {
  public static final DataComponentType<KineticWeapon> KINETIC_WEAPON = new DataComponentType<>();
  public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>();

  private DataComponents() {
  }
}
