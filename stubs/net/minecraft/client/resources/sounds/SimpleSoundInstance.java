// Stand-in for Minecraft's SimpleSoundInstance: one sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

/** A sound and the pitch it plays at. */
public record SimpleSoundInstance(SoundEvent sound, float pitch) {
  /** A sound played to the player alone, not placed in the world. */
  public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
    return new SimpleSoundInstance(sound, pitch);
  }
}
