/*
 * Checks the mod's villager professions and the trades its handlers add. A profession is found as
 * a villager would find it, from the POI type of its work block. Trade maps are filled by posting
 * Forge's trade events to pre-built lists, and each offer is made with a null trader and then read
 * for its costs and result.
 */
package net.syvevan.dndmod.villager;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ModVillagersTest {
    /** The profession whose job site is the POI of this block, as a villager finds its work station. */
    private static VillagerProfession professionWorkingAt(Block block) {
        // Takes the first POI type whose states include the block's default state, then the first
        // profession whose job site accepts that POI; orElseThrow fails the test when either is
        // missing.
        PoiType poi = ForgeRegistries.POI_TYPES.getValues().stream().filter(p -> p.is(block.defaultBlockState())).findFirst().orElseThrow();
        return ForgeRegistries.VILLAGER_PROFESSIONS.getValues().stream()
                .filter(p -> p.acquirableJobSite().test(BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(poi))).findFirst().orElseThrow();
    }

    /** Posts the trades event for the profession with a list per level 1..5, as Forge does when trades load. */
    private static Int2ObjectMap<List<VillagerTrades.ItemListing>> trades(VillagerProfession profession) {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        // Levels 1 to 5 are filled before posting, because the handlers add to the list they get
        // for each level and would find no list otherwise.
        for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        return trades;
    }

    private static void assertOffer(VillagerTrades.ItemListing listing, Item cost, int costCount, Item result, int resultCount) {
        // The trader is null, so only listings that ignore it can be checked this way.
        MerchantOffer offer = listing.getOffer(null, RandomSource.create());
        assertEquals(cost, offer.getItemCostA().item().value());
        assertEquals(costCount, offer.getItemCostA().count());
        assertEquals(result, offer.getResult().getItem());
        assertEquals(resultCount, offer.getResult().getCount());
    }

    @Test
    void professionsWorkAtTheirBlocksAndTradeTheModsOffers() {
        new TestWorld();
        assertEquals(ModVillagers.TURTLE_MASTER.get(), professionWorkingAt(ModBlocks.TURTLE_MASTER_BLOCK.get()));
        assertEquals(ModVillagers.BROWN_MUSHROOM.get(), professionWorkingAt(ModBlocks.BROWN_MUSHROOM_VILLAGER_BLOCK.get()));
        assertEquals(ModVillagers.RED_MUSHROOM.get(), professionWorkingAt(ModBlocks.RED_MUSHROOM_VILLAGER_BLOCK.get()));
        // The merchant works at the vanilla chipped anvil, and is also registered under
        // dndmod:merchant.
        assertEquals(ModVillagers.MERCHANT.get(), professionWorkingAt(Blocks.CHIPPED_ANVIL));
        assertEquals(ModVillagers.MERCHANT.get(),
                ForgeRegistries.VILLAGER_PROFESSIONS.getValue(ResourceLocation.fromNamespaceAndPath("dndmod", "merchant")));

        assertOffer(trades(ModVillagers.MERCHANT.get()).get(1).get(0), ModItems.RUBY.get(), 1, Items.EMERALD, 6);
        // The second offer at level 5 needs adamantium leggings as a second cost next to 14
        // scutes.
        VillagerTrades.ItemListing leggings = trades(ModVillagers.TURTLE_MASTER.get()).get(5).get(1);
        assertOffer(leggings, Items.TURTLE_SCUTE, 14, ModItems.TURTLE_MASTER_ADAMANTIUM_LEGGINGS.get(), 1);
        assertEquals(ModItems.ADAMANTIUM_LEGGINGS.get(), leggings.getOffer(null, RandomSource.create()).getItemCostB().orElseThrow().item().value());
        assertOffer(trades(ModVillagers.RED_MUSHROOM.get()).get(5).get(0), Items.EMERALD, 16, Items.MOOSHROOM_SPAWN_EGG, 1);
        assertOffer(trades(ModVillagers.BROWN_MUSHROOM.get()).get(2).get(0), Items.EMERALD, 1, Items.BROWN_MUSHROOM_BLOCK, 4);
        assertOffer(trades(ModVillagers.BROWN_MUSHROOM.get()).get(3).get(1), Items.DIAMOND, 1, Items.MYCELIUM, 16);
        assertOffer(trades(ModVillagers.RED_MUSHROOM.get()).get(2).get(0), Items.EMERALD, 1, Items.RED_MUSHROOM_BLOCK, 4);
        assertOffer(trades(ModVillagers.RED_MUSHROOM.get()).get(2).get(1), Items.DIAMOND, 1, Items.MUSHROOM_STEM, 8);
        // The mod also adds a chisel trade to the vanilla toolsmith's first level.
        assertOffer(trades(VillagerProfession.TOOLSMITH).get(1).get(0), Items.EMERALD, 5, ModItems.CHISEL.get(), 1);
        // Exactly one level-one brown mushroom trade must pay out diamonds.
        assertEquals(1, trades(ModVillagers.BROWN_MUSHROOM.get()).get(1).stream().filter(t -> t.getOffer(null, RandomSource.create()).getResult().is(Items.DIAMOND)).count());

        List<VillagerTrades.ItemListing> generic = new ArrayList<>(), rare = new ArrayList<>();
        // The wandering trader's lists start empty, so the mod's offers are the first entries in
        // each.
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(generic, rare));
        assertOffer(generic.get(0), Items.EMERALD, 3, ModItems.RASPBERRY_BERRIES.get(), 12);
        assertOffer(rare.get(0), Items.EMERALD, 16, ModItems.ELDERWOOD_APPLE.get(), 1);
    }
}
