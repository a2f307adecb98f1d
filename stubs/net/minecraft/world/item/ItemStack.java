// Stand-in for Minecraft's ItemStack: only its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

/** An item's components, by type. */
public final class ItemStack {
  /**
   * Starts empty, unlike Minecraft stacks, which hold their item's default components.
   */
  private final Map<DataComponentType<?>, Object> components = new HashMap<>();

  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<T> type) {
    return (T) components.get(type);
  }

  @SuppressWarnings("unchecked")
  public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
    return (T) components.getOrDefault(type, fallback);
  }

  public <T> void set(DataComponentType<T> type, T value) {
    components.put(type, value);
  }
}
