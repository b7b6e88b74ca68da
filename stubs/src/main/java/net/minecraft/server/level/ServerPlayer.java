// Stand-in for Minecraft's ServerPlayer: a player on the server, with its game mode, connection (nothing is sent)
// and respawn point.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, level.getSharedSpawnPos(), 0.0F, name);
        this.server = server;
    }

    /** An operator has every permission level up to 4; any other player only level 0. */
    public boolean hasPermissions(int level) {
        return level <= 0 || server.getPlayerList().isOp(this);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        changeLevel(newLevel);
        moveTo(x, y, z, yRot, xRot);
    }

    /** Posts Forge's PlayerChangedDimensionEvent once the player is in another level, as the host does. */
    @Override
    protected void changeLevel(Level newLevel) {
        ResourceKey<Level> from = level().dimension();
        super.changeLevel(newLevel);
        if (from != newLevel.dimension()) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from));
    }

    public BlockPos getRespawnPosition() {
        return respawnPosition;
    }

    public ResourceKey<Level> getRespawnDimension() {
        return respawnDimension;
    }

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        this.respawnDimension = pos == null ? Level.OVERWORLD : dimension;
        // Angle, forced and the message are dropped here; the game keeps the first two and may
        // message the player.
        this.respawnPosition = pos;
    }
}
