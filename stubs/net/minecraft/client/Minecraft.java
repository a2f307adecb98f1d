// Stand-in for Minecraft's client: the engine is not rebuilt; the host sets the fields the mod reads.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

/** The running client: its player, font, folder and sound. */
public final class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();

  /** Null while no world is loaded. */
  public LocalPlayer player;
  public final Font font = new Font();
  /**
   * Minecraft's is final; here tests reassign it.
   */
  public File gameDirectory = new File(".");
  private final SoundManager soundManager = new SoundManager();

  private Minecraft() {
  }

  public static Minecraft getInstance() {
    return INSTANCE;
  }

  public SoundManager getSoundManager() {
    return soundManager;
  }
}
