// Stand-in for Brigadier's LiteralArgumentBuilder: one literal node of a command tree.
package com.mojang.brigadier.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

/** A literal word, the command it runs (if any) and the literals that may follow it. */
public final class LiteralArgumentBuilder<S> {
  private final String literal;
  private final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();
  private Command<S> command;

  public LiteralArgumentBuilder(String literal) {
    this.literal = literal;
  }

  public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
    // Brigadier merges a repeated child literal; this stub replaces it.
    children.put(child.literal, child);
    return this;
  }

  public LiteralArgumentBuilder<S> executes(Command<S> command) {
    this.command = command;
    return this;
  }

  public String getLiteral() {
    return literal;
  }

  public Map<String, LiteralArgumentBuilder<S>> getChildren() {
    return children;
  }

  public Command<S> getCommand() {
    return command;
  }
}
