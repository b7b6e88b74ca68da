// Stand-in for Minecraft's Connection: a player's link between the single-player client and the server (one object
// for both ends; nothing goes over a network).
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    private final ServerPlayer player;

    public Connection(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }
}
