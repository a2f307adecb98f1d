// Stand-in for Minecraft's SoundManager: no audio; each sound played prints one line.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/** Plays sounds. */
public final class SoundManager {
  public void play(SimpleSoundInstance sound) {
    System.out.println("sound " + sound.sound().location() + " pitch " + sound.pitch());
  }
}
