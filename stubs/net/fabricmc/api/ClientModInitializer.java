// Stand-in for Fabric Loader's ClientModInitializer: the interface a client entrypoint implements.
package net.fabricmc.api;

/** Called once by the loader when the client starts. */
public interface ClientModInitializer {
  void onInitializeClient();
}
