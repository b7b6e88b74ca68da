// Stand-in for Forge's PlayerEvent: an event about a player; PlayerLoggedOutEvent when one leaves, PlayerChangedDimensionEvent when one changes level.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(Player player) {
        super(player);
        this.player = player;
    }

    @Override
    public Player getEntity() {
        return player;
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) {
            super(player);
        }
    }

    /**
     * Carries only the level left and has no getTo, unlike Forge's event, which also gives the
     * level entered.
     */
    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        private final ResourceKey<Level> from;

        public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from) {
            super(player);
            this.from = from;
        }

        public ResourceKey<Level> getFrom() {
            return from;
        }
    }
}
