/*
 * Builds the client-side "spearrecord" command tree, whose "reset" and "show" branches call into
 * PersonalRecord and echo the outcome to the player as chat feedback.
 */
package com.velleria.spear_damage_indicator.client;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.network.chat.Component;

/**
 * Client-side commands for the spear damage personal record:
 * {@code /spearrecord reset} forgets the best strike, {@code /spearrecord show}
 * reports it.
 */
public final class RecordCommand {
  private RecordCommand() {
  }

  public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
    dispatcher.register(
      ClientCommands.literal("spearrecord")
        .then(ClientCommands.literal("reset")
          .executes(context -> {
            PersonalRecord.reset();
            context.getSource().sendFeedback(Component.literal("Spear damage record reset."));
            // Returning 1 tells Brigadier the command succeeded.
            return 1;
          }))
        .then(ClientCommands.literal("show")
          .executes(context -> {
            // best() reads the saved record on first use, so "show" reports it even before any
            // strike this session.
            context.getSource().sendFeedback(Component.literal(
              "Best spear charge: " + Numbers.format(PersonalRecord.best())));
            return 1;
          })));
  }
}
