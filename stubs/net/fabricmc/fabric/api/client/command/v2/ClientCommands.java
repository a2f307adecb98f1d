// Stand-in for Fabric API's ClientCommands: builders for client-side command trees.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

/** Static helpers for building client commands. */
public final class ClientCommands {
  private ClientCommands() {
  }

  public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) {
    return new LiteralArgumentBuilder<>(name);
  }
}
