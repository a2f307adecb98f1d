// Stand-in for Minecraft's ConditionalEffect: an effect and what must hold for it to apply.
package net.minecraft.world.item.enchantment;

import java.util.Optional;

/** An effect with its optional requirements (empty when it always applies). */
public record ConditionalEffect<T>(T effect, Optional<?> requirements) {
}
