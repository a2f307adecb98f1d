// Stand-in for Brigadier's Command: the action run at the end of a command's literals.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Runs a command; the result is returned by {@link CommandDispatcher#execute}. */
@FunctionalInterface
public interface Command<S> {
  int run(CommandContext<S> context) throws CommandSyntaxException;
}
