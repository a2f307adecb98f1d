// Stand-in for Minecraft's DataComponentType: the key of one kind of item data.
package net.minecraft.core.component;

/** Names a component of type {@code T}; compared by identity. */
public final class DataComponentType<T> {
}
