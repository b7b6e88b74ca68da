// Stand-in for Minecraft's JukeboxSong: only its type is named by dndmod.
package net.minecraft.world.item;

public class JukeboxSong {
}
