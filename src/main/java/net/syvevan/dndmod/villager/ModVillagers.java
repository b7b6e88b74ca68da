/*
 * Adds four villager professions, each tied to a point-of-interest type that marks the blocks a
 * villager can claim as its workstation. Each POI type is built from every state of its blocks, so
 * any facing or property value counts, and each profession accepts a job site only when the POI
 * holder's value is its own registered type. The professions look up their POI types lazily inside
 * predicates, so both deferred registers must be attached through register before villagers seek
 * work.
 */
package net.syvevan.dndmod.villager;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.ModBlocks;

public class ModVillagers {
    /**
     * Both registers use the dndmod namespace, so entries become dndmod:merchant_poi,
     * dndmod:merchant and so on.
     */
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "dndmod");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "dndmod");

    /**
     * Gathers all states of the three anvil stages into one set, so a plain, chipped or damaged
     * anvil in any facing works; the first 1 is the ticket count, so only one villager can claim a
     * given anvil at a time.
     */
    public static final RegistryObject<PoiType> MERCHANT_POI = POI_TYPES.register("merchant_poi",
            () -> new PoiType(
                ImmutableSet.<BlockState>builder().addAll(Blocks.ANVIL.getStateDefinition().getPossibleStates())
                                .addAll(Blocks.CHIPPED_ANVIL.getStateDefinition().getPossibleStates())
                                .addAll(Blocks.DAMAGED_ANVIL.getStateDefinition().getPossibleStates()).build(),
                1,
                1));

    /**
     * The same predicate serves as both the held and the acquirable job-site test; the two empty
     * sets mean no requested items and no secondary POI blocks, and the anvil sound plays while
     * working.
     */
    public static final RegistryObject<VillagerProfession> MERCHANT = VILLAGER_PROFESSIONS.register("merchant",
            () -> new VillagerProfession("merchant",
                    holder -> holder.value() == MERCHANT_POI.get(),
                    holder -> holder.value() == MERCHANT_POI.get(),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.ANVIL_USE));

    // Turtle Master Villager
    public static final RegistryObject<PoiType> TURTLE_MASTER_POI = POI_TYPES.register("turtle_master_poi",
            () -> new PoiType(
                    ImmutableSet.copyOf(ModBlocks.TURTLE_MASTER_BLOCK.get().getStateDefinition().getPossibleStates()),
                    1,
                    1));

    public static final RegistryObject<VillagerProfession> TURTLE_MASTER = VILLAGER_PROFESSIONS.register("turtle_master",
            () -> new VillagerProfession("turtle_master",
                    holder -> holder.value() == TURTLE_MASTER_POI.get(),
                    holder -> holder.value() == TURTLE_MASTER_POI.get(),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.TURTLE_SHAMBLE));

    // Brown Mushroom Villager
    public static final RegistryObject<PoiType> BROWN_MUSHROOM_POI = POI_TYPES.register("brown_mushroom_poi",
            () -> new PoiType(
                    ImmutableSet.copyOf(ModBlocks.BROWN_MUSHROOM_VILLAGER_BLOCK.get().getStateDefinition().getPossibleStates()),
                    1,
                    1));

    /**
     * The brown and red mushroom professions share the stem-hit work sound and differ only in
     * their block and POI.
     */
    public static final RegistryObject<VillagerProfession> BROWN_MUSHROOM = VILLAGER_PROFESSIONS.register("brown_mushroom",
            () -> new VillagerProfession("brown_mushroom",
                    holder -> holder.value() == BROWN_MUSHROOM_POI.get(),
                    holder -> holder.value() == BROWN_MUSHROOM_POI.get(),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.STEM_HIT));

    // Red Mushroom Villager
    public static final RegistryObject<PoiType> RED_MUSHROOM_POI = POI_TYPES.register("red_mushroom_poi",
            () -> new PoiType(
                    ImmutableSet.copyOf(ModBlocks.RED_MUSHROOM_VILLAGER_BLOCK.get().getStateDefinition().getPossibleStates()),
                    1,
                    1));

    public static final RegistryObject<VillagerProfession> RED_MUSHROOM = VILLAGER_PROFESSIONS.register("red_mushroom",
            () -> new VillagerProfession("red_mushroom",
                    holder -> holder.value() == RED_MUSHROOM_POI.get(),
                    holder -> holder.value() == RED_MUSHROOM_POI.get(),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.STEM_HIT));

    /**
     * Attaches both deferred registers to the bus; skipping either leaves the professions or the
     * POI types they compare against uncreated.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
