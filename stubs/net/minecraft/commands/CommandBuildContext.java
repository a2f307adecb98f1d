// Stand-in for Minecraft's CommandBuildContext: the registries commands may read; the mod reads none.
package net.minecraft.commands;

/** Handed to command callbacks beside the dispatcher. */
public final class CommandBuildContext {
}
