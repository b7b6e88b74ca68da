// Stand-in for Minecraft's LocalPlayer: the client's own player, in the level the client shows.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, BlockPos pos, String name) {
        super(level, pos, 0.0F, name);
    }
}
