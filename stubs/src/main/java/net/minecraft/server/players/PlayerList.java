// Stand-in for Minecraft's PlayerList: the players in the server's levels, and its operators.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PlayerList {
    private final MinecraftServer server;
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        List<ServerPlayer> players = new ArrayList<>();
        for (ServerLevel level : server.getAllLevels()) players.addAll(level.players());
        return players;
    }

    /** Posts Forge's PlayerLoggedOutEvent, as the host does when a player leaves, then takes the player out of its level. */
    public void remove(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        // Only the event and the removal happen here; the game also saves the player and tells the
        // others.
        player.level().getEntities().remove(player);
    }

    public void removeAll() {
        getPlayers().forEach(this::remove);
    }

    public ServerPlayer getPlayer(UUID uuid) {
        return getPlayers().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    /** Makes the player an operator, at the server's default operator level (4). */
    public void op(ServerPlayer player) {
        ops.add(player.getUUID());
    }

    public boolean isOp(ServerPlayer player) {
        return ops.contains(player.getUUID());
    }
}
