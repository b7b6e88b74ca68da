// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; nothing goes over a network.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void send(Packet<?> packet) {
    }
}
