package com.velleria.spear_damage_indicator.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

/**
 * Client entrypoint. Registers the damage readout as the last HUD element and
 * the {@code /spearrecord} client commands for resetting and reading the
 * personal record.
 */
public final class SpearDamageIndicatorClient implements ClientModInitializer {
  /**
   * One layer instance holds hit and tier state across all frames.
   */
  private final ChargeDamageLayer layer = new ChargeDamageLayer();

  @Override
  public void onInitializeClient() {
    // Added last so the readout draws over the other HUD elements.
    HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("spear_damage_indicator", "charge_damage"), layer::render);
    ClientCommandRegistrationCallback.EVENT.register((dispatcher, buildContext) -> RecordCommand.register(dispatcher));
  }
}
