// Stand-in for Minecraft's Abilities: what a player may do; only instant building (creative) is kept.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
