/*
 * Message asking the server to move the sending player to a block in a given dimension. encode
 * writes the dimension key and then x, y and z as ints, and the buffer constructor reads them back
 * in that order. handle queues handlePacket, which checks the sender, its permission level and the
 * target level before handing the move to ModTeleporter.diveTo.
 */
package net.syvevan.dndmod.network;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.syvevan.dndmod.worldgen.portal.ModTeleporter;

public class TeleportPlayerTo {
    private final int x, y, z;
    private final ResourceKey<Level> targetDimension;

    public TeleportPlayerTo(ResourceKey<Level> targetDimension, int x, int y, int z) {
        this.targetDimension = targetDimension;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public TeleportPlayerTo(ResourceKey<Level> targetDimension, BlockPos pos) {
        this(targetDimension, pos.getX(), pos.getY(), pos.getZ());
    }

    /**
     * Reads must stay in the same order as the writes in encode, or the fields come back shifted.
     */
    public TeleportPlayerTo(FriendlyByteBuf buffer) {
        this.targetDimension = buffer.readResourceKey(Registries.DIMENSION);
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
    }

    public static void encode(TeleportPlayerTo msg, FriendlyByteBuf buffer) {
        buffer.writeResourceKey(msg.targetDimension);
        buffer.writeInt(msg.x);
        buffer.writeInt(msg.y);
        buffer.writeInt(msg.z);
    }

    public static TeleportPlayerTo decode(FriendlyByteBuf buffer) {
        return new TeleportPlayerTo(buffer);
    }

    public void handle(CustomPayloadEvent.Context context) {
        // enqueueWork runs the teleport on the main server thread rather than on the network
        // thread that received the packet.
        context.enqueueWork(() -> {
            handlePacket(this, context.getSender());
        });
        context.setPacketHandled(true);
    }

    public static void handlePacket(TeleportPlayerTo msg, ServerPlayer serverPlayer) {
        // getSender is null when the message arrives on the client, so only the log line happens
        // there.
        if (serverPlayer == null) {
            System.out.println("Warning! Teleport attempted on client side.");
            return;
        }
        // A client may only move its player where the game's own teleport command would let it.
        if (!serverPlayer.hasPermissions(2)) return;
        ServerLevel targetLevel = Objects.requireNonNull(serverPlayer.getServer()).getLevel(msg.targetDimension);
        // A key for which the server has no level gives null, and the request is dropped silently.
        if (targetLevel == null) return;

        BlockPos targetPos = new BlockPos(msg.x, msg.y, msg.z);

        // getCenter adds half a block on each axis, so (10, 64, -3) becomes (10.5, 64.5, -2.5).
        serverPlayer.changeDimension(ModTeleporter.diveTo(targetLevel, targetPos.getCenter(), serverPlayer));
    }

}
