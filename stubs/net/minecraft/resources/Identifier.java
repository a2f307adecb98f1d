// Stand-in for Minecraft's Identifier: a namespaced name.
package net.minecraft.resources;

/** {@code namespace:path}, as resources and registries name things. */
public record Identifier(String namespace, String path) {
  public static Identifier withDefaultNamespace(String path) {
    return new Identifier("minecraft", path);
  }

  /**
   * No character check, unlike Minecraft.
   */
  public static Identifier fromNamespaceAndPath(String namespace, String path) {
    return new Identifier(namespace, path);
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
