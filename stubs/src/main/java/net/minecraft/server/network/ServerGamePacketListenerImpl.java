// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; nothing goes over a network.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final Connection connection;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.connection = new Connection(player);
    }

    public Connection getConnection() {
        return connection;
    }

    public void send(Packet<?> packet) {
    }
}
