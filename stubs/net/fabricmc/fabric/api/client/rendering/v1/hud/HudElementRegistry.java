// Stand-in for Fabric API's HudElementRegistry: the HUD elements, in the order the host draws them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** Holds the registered HUD elements in drawing order. */
public final class HudElementRegistry {
  private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

  private HudElementRegistry() {
  }

  /** Adds an element drawn after (over) every element registered so far. */
  public static void addLast(Identifier id, HudElement element) {
    ELEMENTS.put(id, element);
  }

  /** The elements in drawing order, for the host. */
  public static Map<Identifier, HudElement> elements() {
    return ELEMENTS;
  }
}
