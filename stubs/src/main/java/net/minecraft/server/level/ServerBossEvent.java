// Stand-in for Minecraft's ServerBossEvent: a boss bar and the players it is shown to.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
    }

    /**
     * A snapshot copy, unlike Minecraft's live read-only view of the players.
     */
    public Collection<ServerPlayer> getPlayers() {
        return Set.copyOf(players);
    }
}
