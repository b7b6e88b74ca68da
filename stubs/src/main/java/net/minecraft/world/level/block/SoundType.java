// Stand-in for Minecraft's SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

/**
 * Empty here; the game's SoundType carries sounds, volume and pitch.
 */
public class SoundType {
}
