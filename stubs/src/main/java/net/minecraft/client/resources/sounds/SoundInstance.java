// Stand-in for Minecraft's SoundInstance: a sound being played; only its chosen Sound is kept.
package net.minecraft.client.resources.sounds;

@FunctionalInterface
public interface SoundInstance {
    Sound getSound();
}
