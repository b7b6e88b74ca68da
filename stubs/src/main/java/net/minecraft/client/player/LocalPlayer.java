// Stand-in for Minecraft's LocalPlayer: the client's own player, in the level the client shows, and its link to the
// server (none for a player made without one).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;

    public LocalPlayer(Level level, BlockPos pos, String name) {
        super(level, pos, 0.0F, name);
        // Unlike Minecraft's LocalPlayer, a player made this way has a null connection.
        this.connection = null;
    }

    /** The single-player client's player once it has joined the server as that server player. */
    public LocalPlayer(ServerPlayer joined) {
        super(joined.level(), joined.blockPosition(), 0.0F, joined.getName().getString());
        this.connection = new ClientPacketListener(joined.connection.getConnection());
    }
}
