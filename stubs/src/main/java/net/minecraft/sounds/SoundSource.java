// Stand-in for Minecraft's SoundSource: the sound categories dndmod and the stand-in name.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, NEUTRAL, PLAYERS, BLOCKS
}
