// Stand-in for Minecraft's VillagerTrades: only ItemListing, the maker of one trade offer.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    @FunctionalInterface
    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
