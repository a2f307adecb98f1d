// Stand-in for Brigadier's CommandDispatcher: a small working replacement over literal trees only.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Holds the registered literal trees and runs the command an input names. */
public final class CommandDispatcher<S> {
  private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

  /** Adds a root literal; registering the same name again replaces it. */
  public void register(LiteralArgumentBuilder<S> command) {
    // Brigadier merges a re-registered literal into the existing node; this stub drops the earlier
    // tree.
    roots.put(command.getLiteral(), command);
  }

  /** Walks the literals of {@code input} (split on spaces) and runs the command at the last one. */
  public int execute(String input, S source) throws CommandSyntaxException {
    Map<String, LiteralArgumentBuilder<S>> children = roots;
    LiteralArgumentBuilder<S> node = null;
    for (String word : input.trim().split(" +")) {
      node = children.get(word);
      if (node == null) {
        break;
      }
      children = node.getChildren();
    }
    if (node == null || node.getCommand() == null) {
      throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
    return node.getCommand().run(new CommandContext<>(source));
  }
}
