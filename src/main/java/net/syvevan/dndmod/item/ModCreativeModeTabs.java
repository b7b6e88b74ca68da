/*
 * Registers seven creative inventory tabs under the dndmod namespace and fills each one with the
 * mod's items and blocks. Each tab is queued on one deferred register and is built only when the
 * creative tab registry event fires, after register has attached that register to an event bus.
 * Tab order is a chain: every tab after the first names the tab before it through withTabsBefore.
 * Each tab's contents come from a lambda that adds entries one by one, so the order of the accept
 * calls is the order of the slots. All item and block lookups resolve registry objects lazily,
 * which keeps them from running before those entries exist.
 */
package net.syvevan.dndmod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.ModBlocks;

/**
 * Loading this class runs each static initialiser from top to bottom, and each one queues its tab
 * on CREATIVE_MODE_TABS. Every queued tab therefore belongs to the register before
 * register(eventBus) can subscribe it.
 */
public class ModCreativeModeTabs {
    /**
     * Shared queue for every tab below. Each entry gets the id dndmod:<name>, for example
     * dndmod:aurelia_items_tab. Nothing is added to the game registry until this register is
     * attached to an event bus and the creative tab registry event fires.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dndmod");

    /**
     * Head of the ordering chain: it names no tab before it, and the blocks tab places itself
     * after this one. The outer supplier runs only at registration time. The icon is a supplier
     * too, so ModItems.RAW_DRAGON_STEEL is looked up only when the icon is drawn, never while this
     * class loads.
     */
    public static final RegistryObject<CreativeModeTab> AURELIA_ITEMS_TAB = CREATIVE_MODE_TABS.register("aurelia_items_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.RAW_DRAGON_STEEL.get()))
                    .title(Component.translatable("creativetab.dndmod.aurelia_items"))
                    .displayItems((pParameters, pOutput) -> {
                        // The display lambda can run again each time the tab's contents are
                        // rebuilt, so every get() here must resolve to a registered item at that
                        // point. Adding the same stack twice to one tab throws an
                        // IllegalStateException, so each entry may appear only once in this
                        // lambda.
                        pOutput.accept(ModItems.AURELIA.get());
                        pOutput.accept(ModItems.RAW_AURELIA.get());
                        pOutput.accept(ModItems.MYTHRIL.get());
                        pOutput.accept(ModItems.RAW_MYTHRIL.get());
                        pOutput.accept(ModItems.DRAGON_STEEL.get());
                        // Also the icon of this tab. The icon is separate from the tab's contents,
                        // so listing it here does not count as a duplicate.
                        pOutput.accept(ModItems.RAW_DRAGON_STEEL.get());
                        pOutput.accept(ModItems.ADAMANTIUM.get());
                        pOutput.accept(ModItems.RAW_ADAMANTIUM.get());
                        pOutput.accept(ModItems.ELDERWOOD.get());
                        pOutput.accept(ModItems.RAW_ELDERWOOD.get());
                        pOutput.accept(ModItems.BLOOD_IRON.get());
                        pOutput.accept(ModItems.RUBY.get());
                        pOutput.accept(ModItems.SAPPHIRE.get());
                        pOutput.accept(ModItems.TOPAZ.get());
                        pOutput.accept(ModItems.ENDER_ROD.get());
                        pOutput.accept(ModItems.FROST_ROD.get());

                        pOutput.accept(ModItems.AURORA_ASHES.get());

                        // smithing templates
                        pOutput.accept(ModItems.KAUPEN_SMITHING_TEMPLATE.get());


                        //creature spawn eggs
                        pOutput.accept(ModItems.LESSER_DEMON_SPAWN_EGG.get());
                        pOutput.accept(ModItems.DEMONBRUTE_SPAWN_EGG.get());




                    })
                    .build());

    /**
     * Placed right after the items tab because withTabsBefore takes that tab's id. getId is read
     * inside the supplier at registration time, when AURELIA_ITEMS_TAB has already been assigned.
     */
    public static final RegistryObject<CreativeModeTab> AURELIA_BLOCKS_TAB = CREATIVE_MODE_TABS.register("aurelia_blocks_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModBlocks.MYTHRIL_END_STONE_ORE.get()))
                    .withTabsBefore(AURELIA_ITEMS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.aurelia_blocks"))
                    .displayItems((pParameters, pOutput) -> {

                        //named ores
                        pOutput.accept(ModBlocks.MYTHRIL_BLOCK.get());
                        // accept takes blocks as well as items and builds each stack from the
                        // block's item form. Entries are grouped per material: storage block, raw
                        // block where one exists, then ore variants.
                        pOutput.accept(ModBlocks.RAW_MYTHRIL_BLOCK.get());
                        pOutput.accept(ModBlocks.MYTHRIL_ORE.get());
                        pOutput.accept(ModBlocks.MYTHRIL_DEEPSLATE_ORE.get());
                        // This ore also supplies the tab icon through its own lazy supplier.
                        pOutput.accept(ModBlocks.MYTHRIL_END_STONE_ORE.get());
                        pOutput.accept(ModBlocks.MYTHRIL_NETHER_ORE.get());

                        pOutput.accept(ModBlocks.ADAMANTIUM_BLOCK.get());
                        pOutput.accept(ModBlocks.RAW_ADAMANTIUM_BLOCK.get());
                        pOutput.accept(ModBlocks.ADAMANTIUM_ORE.get());
                        pOutput.accept(ModBlocks.ADAMANTIUM_DEEPSLATE_ORE.get());
                        pOutput.accept(ModBlocks.ADAMANTIUM_END_STONE_ORE.get());
                        pOutput.accept(ModBlocks.ADAMANTIUM_NETHER_ORE.get());

                        pOutput.accept(ModBlocks.DRAGON_STEEL_BLOCK.get());
                        pOutput.accept(ModBlocks.RAW_DRAGON_STEEL_BLOCK.get());
                        pOutput.accept(ModBlocks.DRAGON_STEEL_ORE.get());
                        pOutput.accept(ModBlocks.DRAGON_STEEL_DEEPSLATE_ORE.get());
                        // The dragon steel group lists four ore variants here, one fewer than the
                        // ruby, sapphire and topaz groups, which also list a nether ore.
                        pOutput.accept(ModBlocks.DRAGON_STEEL_END_STONE_ORE.get());



                        pOutput.accept(ModBlocks.AURELIA_BLOCK.get());
                        pOutput.accept(ModBlocks.RAW_AURELIA_BLOCK.get());
                        pOutput.accept(ModBlocks.AURELIA_ORE.get());
                        pOutput.accept(ModBlocks.AURELIA_DEEPSLATE_ORE.get());

                        pOutput.accept(ModBlocks.RUBY_BLOCK.get());
                        pOutput.accept(ModBlocks.RUBY_ORE.get());
                        pOutput.accept(ModBlocks.RUBY_DEEPSLATE_ORE.get());
                        pOutput.accept(ModBlocks.RUBY_END_STONE_ORE.get());
                        pOutput.accept(ModBlocks.RUBY_NETHER_ORE.get());

                        pOutput.accept(ModBlocks.SAPPHIRE_BLOCK.get());
                        pOutput.accept(ModBlocks.SAPPHIRE_ORE.get());
                        pOutput.accept(ModBlocks.SAPPHIRE_DEEPSLATE_ORE.get());
                        pOutput.accept(ModBlocks.SAPPHIRE_END_STONE_ORE.get());
                        pOutput.accept(ModBlocks.SAPPHIRE_NETHER_ORE.get());

                        pOutput.accept(ModBlocks.TOPAZ_BLOCK.get());
                        pOutput.accept(ModBlocks.TOPAZ_ORE.get());
                        pOutput.accept(ModBlocks.TOPAZ_DEEPSLATE_ORE.get());
                        pOutput.accept(ModBlocks.TOPAZ_END_STONE_ORE.get());
                        pOutput.accept(ModBlocks.TOPAZ_NETHER_ORE.get());

                        pOutput.accept(ModBlocks.MAGIC_BLOCK.get());


                        //log wood, leaves, sapling
                        pOutput.accept(ModBlocks.ELDERWOOD_LOG.get());
                        // Each wood set runs from log to wood, then the stripped forms, then
                        // planks, with leaves and sapling after. The end wood set below follows
                        // the same order.
                        pOutput.accept(ModBlocks.ELDERWOOD_WOOD.get());
                        pOutput.accept(ModBlocks.STRIPPED_ELDERWOOD_LOG.get());
                        pOutput.accept(ModBlocks.STRIPPED_ELDERWOOD_WOOD.get());
                        pOutput.accept(ModBlocks.ELDERWOOD_PLANKS.get());

                        pOutput.accept(ModBlocks.ELDERWOOD_LEAVES.get());
                        pOutput.accept(ModBlocks.ELDERWOOD_SAPLING.get());

                        pOutput.accept(ModBlocks.END_LOG.get());
                        pOutput.accept(ModBlocks.END_WOOD.get());
                        pOutput.accept(ModBlocks.STRIPPED_END_LOG.get());
                        pOutput.accept(ModBlocks.STRIPPED_END_WOOD.get());
                        pOutput.accept(ModBlocks.END_PLANKS.get());

                        pOutput.accept(ModBlocks.END_LEAVES.get());
                        pOutput.accept(ModBlocks.END_SAPLING.get());




                    })
                    .build());

    /**
     * Third in the chain, after the blocks tab. Its icon item is also listed among the weapons
     * further down.
     */
    public static final RegistryObject<CreativeModeTab> DND_WEAPONS_TAB = CREATIVE_MODE_TABS.register("dnd_weapons_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.VORPAL_SWORD.get()))
                    .withTabsBefore(AURELIA_BLOCKS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_weapons_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        // Each material contributes seven tools in a fixed order: sword, pickaxe,
                        // shovel, axe, hoe, hammer, excavator. The base materials come in the
                        // order mythril, adamantium, dragon steel, aurelia.
                        pOutput.accept(ModItems.MYTHRIL_SWORD.get());
                        pOutput.accept(ModItems.MYTHRIL_PICKAXE.get());
                        pOutput.accept(ModItems.MYTHRIL_SHOVEL.get());
                        pOutput.accept(ModItems.MYTHRIL_AXE.get());
                        pOutput.accept(ModItems.MYTHRIL_HOE.get());
                        pOutput.accept(ModItems.MYTHRIL_HAMMER.get());
                        pOutput.accept(ModItems.MYTHRIL_EXCAVATOR.get());

                        pOutput.accept(ModItems.ADAMANTIUM_SWORD.get());
                        pOutput.accept(ModItems.ADAMANTIUM_PICKAXE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_SHOVEL.get());
                        pOutput.accept(ModItems.ADAMANTIUM_AXE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_HOE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_HAMMER.get());
                        pOutput.accept(ModItems.ADAMANTIUM_EXCAVATOR.get());

                        pOutput.accept(ModItems.DRAGON_STEEL_SWORD.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_PICKAXE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_SHOVEL.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_AXE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_HOE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_HAMMER.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_EXCAVATOR.get());

                        pOutput.accept(ModItems.AURELIA_SWORD.get());
                        pOutput.accept(ModItems.AURELIA_PICKAXE.get());
                        pOutput.accept(ModItems.AURELIA_SHOVEL.get());
                        pOutput.accept(ModItems.AURELIA_AXE.get());
                        pOutput.accept(ModItems.AURELIA_HOE.get());
                        pOutput.accept(ModItems.AURELIA_HAMMER.get());
                        pOutput.accept(ModItems.AURELIA_EXCAVATOR.get());


                        // The netherite-infused sets repeat the base material order and the same
                        // seven-tool order, so each infused tool sits at the same position within
                        // its block as its base form.
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_EXCAVATOR.get());

                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_EXCAVATOR.get());

                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_EXCAVATOR.get());

                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_EXCAVATOR.get());

                        // Placed alone between the tool sets and the levelling weapons, so it
                        // takes the slot straight after the last infused excavator.
                        pOutput.accept(ModItems.CHISEL.get());

                        //levelling weapons
                        pOutput.accept(ModItems.DORMANT_ANGEL_REAPER.get());
                        // Each levelling weapon is listed as dormant, awakened, then empowered, so
                        // its stages sit next to each other.
                        pOutput.accept(ModItems.AWAKENED_ANGEL_REAPER.get());
                        pOutput.accept(ModItems.EMPOWERED_ANGEL_REAPER.get());

                        pOutput.accept(ModItems.DORMANT_BLIGHTSTAR.get());
                        pOutput.accept(ModItems.AWAKENED_BLIGHTSTAR.get());
                        pOutput.accept(ModItems.EMPOWERED_BLIGHTSTAR.get());

                        // Listed on its own after both three-stage weapons, with no stage variants
                        // beside it.
                        pOutput.accept(ModItems.DEMON_REAPER.get());


                        //legendary weapons
                        pOutput.accept(ModItems.VORPAL_SWORD.get());
                        // The legendary weapons come after VORPAL_SWORD, which also supplies this
                        // tab's icon.
                        pOutput.accept(ModItems.LIFEDRINKER.get());
                        pOutput.accept(ModItems.ORB_OF_SCRYING.get());
                        pOutput.accept(ModItems.OATHBOW.get());
                        pOutput.accept(ModItems.ETHAN_DAGGER.get());
                        pOutput.accept(ModItems.FROSTBRAND.get());
                        pOutput.accept(ModItems.FLAME_TONGUE.get());
                        pOutput.accept(ModItems.MOONBLADE.get());






                    })
                    .build());

    /**
     * Fourth in the chain, after the weapons tab. Its icon is the netherite-infused aurelia
     * chestplate, which is also listed among the infused armour below.
     */
    public static final RegistryObject<CreativeModeTab> DND_ARMOUR_TAB = CREATIVE_MODE_TABS.register("dnd_armour_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.NETHERITE_INFUSED_AURELIA_CHESTPLATE.get()))
                    .withTabsBefore(DND_WEAPONS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_armour_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        // Base armour sets have five entries each: helmet, chestplate, leggings,
                        // boots and horse armour. Here the material order is mythril, adamantium,
                        // aurelia, dragon steel, which is not the order the weapons tab uses.
                        pOutput.accept(ModItems.MYTHRIL_HELMET.get());
                        pOutput.accept(ModItems.MYTHRIL_CHESTPLATE.get());
                        pOutput.accept(ModItems.MYTHRIL_LEGGINGS.get());
                        pOutput.accept(ModItems.MYTHRIL_BOOTS.get());
                        pOutput.accept(ModItems.MYTHRIL_HORSE_ARMOR.get());

                        pOutput.accept(ModItems.ADAMANTIUM_HELMET.get());
                        pOutput.accept(ModItems.ADAMANTIUM_CHESTPLATE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_LEGGINGS.get());
                        pOutput.accept(ModItems.ADAMANTIUM_BOOTS.get());
                        pOutput.accept(ModItems.ADAMANTIUM_HORSE_ARMOR.get());

                        pOutput.accept(ModItems.AURELIA_HELMET.get());
                        pOutput.accept(ModItems.AURELIA_CHESTPLATE.get());
                        pOutput.accept(ModItems.AURELIA_LEGGINGS.get());
                        pOutput.accept(ModItems.AURELIA_BOOTS.get());
                        pOutput.accept(ModItems.AURELIA_HORSE_ARMOR.get());

                        pOutput.accept(ModItems.DRAGON_STEEL_HELMET.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_CHESTPLATE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_LEGGINGS.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_BOOTS.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_HORSE_ARMOR.get());


                        // Infused sets have four pieces with no horse armour, in the same material
                        // order as the base sets above.
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_BOOTS.get());

                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_BOOTS.get());

                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_BOOTS.get());

                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_BOOTS.get());


                        // Single pieces that belong to no material set, placed after all the
                        // armour sets.
                        pOutput.accept(ModItems.CLOAK_OF_STEALTH.get());
                        pOutput.accept(ModItems.BOOTS_OF_STEALTH.get());
                        pOutput.accept(ModItems.BOOTS_OF_LEVITATION.get());


                    })
                    .build());

    /**
     * Fifth in the chain, after the armour tab. Its icon, RARE_ESSENCE, is also the third essence
     * listed below.
     */
    public static final RegistryObject<CreativeModeTab> DND_PARTS_TAB = CREATIVE_MODE_TABS.register("dnd_parts_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.RARE_ESSENCE.get()))
                    .withTabsBefore(DND_ARMOUR_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_parts_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        //essences
                        pOutput.accept(ModItems.COMMON_ESSENCE.get());
                        // Essences run from common up to legendary, one per rarity tier, five in
                        // all.
                        pOutput.accept(ModItems.UNCOMMON_ESSENCE.get());
                        pOutput.accept(ModItems.RARE_ESSENCE.get());
                        pOutput.accept(ModItems.VERY_RARE_ESSENCE.get());
                        pOutput.accept(ModItems.LEGENDARY_ESSENCE.get());

                        //charged gems
                        pOutput.accept(ModItems.COMMON_CHARGED_TOPAZ_GEM.get());
                        // Charged gems appear in exactly this call order, which is sorted neither
                        // by rarity nor by gem type. Reordering the calls reorders the slots.
                        pOutput.accept(ModItems.UNCOMMON_CHARGED_AMETHYST_GEM.get());
                        pOutput.accept(ModItems.RARE_CHARGED_EMERALD_GEM.get());
                        pOutput.accept(ModItems.VERY_RARE_CHARGED_DIAMOND_GEM.get());
                        pOutput.accept(ModItems.LEGENDARY_CHARGED_SAPPHIRE_GEM.get());
                        pOutput.accept(ModItems.LEGENDARY_CHARGED_RUBY_GEM.get());
                        pOutput.accept(ModItems.COMMON_CHARGED_AMETHYST_GEM.get());
                        pOutput.accept(ModItems.UNCOMMON_CHARGED_TOPAZ_GEM.get());
                        pOutput.accept(ModItems.RARE_CHARGED_TOPAZ_GEM.get());
                        pOutput.accept(ModItems.UNCOMMON_CHARGED_EMERALD_GEM.get());
                        pOutput.accept(ModItems.RARE_CHARGED_DIAMOND_GEM.get());
                        pOutput.accept(ModItems.VERY_RARE_CHARGED_SAPPHIRE_GEM.get());
                        pOutput.accept(ModItems.VERY_RARE_CHARGED_RUBY_GEM.get());

                        //blightstar limbs
                        pOutput.accept(ModItems.RIGHT_LIMB_BLIGHTSTAR.get());
                        // The two limb parts come after the gems, in the order right then left.
                        pOutput.accept(ModItems.LEFT_LIMB_BLIGHTSTAR.get());


                    })
                    .build());

    /**
     * Sixth in the chain, after the parts tab. Its icon item is the single berry entry below.
     */
    public static final RegistryObject<CreativeModeTab> DND_FOOD_TAB = CREATIVE_MODE_TABS.register("dnd_food_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.RASPBERRY_BERRIES.get()))
                    .withTabsBefore(DND_PARTS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_food_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        //apples
                        pOutput.accept(ModItems.AURELIA_APPLE.get());
                        // The material apples come first in the tab, before the berry and the seed
                        // entries.
                        pOutput.accept(ModItems.ADAMANTIUM_APPLE.get());
                        pOutput.accept(ModItems.MYTHRIL_APPLE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_APPLE.get());
                        pOutput.accept(ModItems.ELDERWOOD_APPLE.get());
                        pOutput.accept(ModItems.BLOOD_IRON_APPLE.get());

                        //berries
                        pOutput.accept(ModItems.RASPBERRY_BERRIES.get());

                        //seeds
                        pOutput.accept(ModItems.COMMON_ESSENCE_SEEDS.get());
                        // Seeds follow the same common-to-legendary order as the essences in the
                        // parts tab.
                        pOutput.accept(ModItems.UNCOMMON_ESSENCE_SEEDS.get());
                        pOutput.accept(ModItems.RARE_ESSENCE_SEEDS.get());
                        pOutput.accept(ModItems.VERY_RARE_ESSENCE_SEEDS.get());
                        pOutput.accept(ModItems.LEGENDARY_ESSENCE_SEEDS.get());






                    })
                    .build());

    /**
     * Last tab in the chain, placed after the food tab. No tab here names it in withTabsBefore.
     */
    public static final RegistryObject<CreativeModeTab> DND_MUSIC_TAB = CREATIVE_MODE_TABS.register("dnd_music_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.LUMINAS_GHOST_MUSIC_DISC.get()))
                    .withTabsBefore(DND_FOOD_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_music_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        // The icon disc is also the first entry, so it takes the tab's first slot.
                        pOutput.accept(ModItems.LUMINAS_GHOST_MUSIC_DISC.get());
                        pOutput.accept(ModItems.FEED_THE_THORT_MUSIC_DISC.get());

                        //music discs
                        pOutput.accept(ModItems.PARTY_1_MUSIC_DISC.get());
                        // The remaining discs follow the grouping comment in plain call order.
                        pOutput.accept(ModItems.ROCK_SONG_1_MUSIC_DISC.get());
                        pOutput.accept(ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get());
                        pOutput.accept(ModItems.AMBIENT_SONG_MUSIC_DISC.get());




                    })
                    .build());


    /**
     * Call this once with the mod event bus while the mod is being constructed. If the register is
     * attached after the creative tab registry event has fired, none of these tabs reach the
     * registry and their get() calls throw.
     */
    public static void register(IEventBus eventBus) {
        // Subscribes the register to the bus. Each queued tab supplier then runs when the registry
        // event for creative tabs fires, building the tabs from the top of this class to the
        // bottom.
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
