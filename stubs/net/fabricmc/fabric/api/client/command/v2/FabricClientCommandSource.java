// Stand-in for Fabric API's FabricClientCommandSource: the host implements it.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.network.chat.Component;

/** Who runs a client command; feedback goes to the player's chat. */
public interface FabricClientCommandSource {
  void sendFeedback(Component message);
}
