/*
 * Registers seven creative-menu tabs under the "dndmod" namespace and fills each one with this
 * mod's items and blocks. Every tab is declared as a supplier handed to one shared
 * DeferredRegister, so nothing is built while the class loads. The tabs are built only after
 * register(IEventBus) has attached that register to the mod event bus and the registry event has
 * fired. Each tab after the first names the one before it through withTabsBefore, which chains
 * them in a fixed order: items, blocks, weapons, armour, parts, food, music. The contents are
 * produced by displayItems callbacks, which read item and block RegistryObjects that the item and
 * block registers must already have filled.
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

public class ModCreativeModeTabs {
    /**
     * Holds every tab registration until register(IEventBus) subscribes it to the bus. The
     * "dndmod" namespace means each tab id is "dndmod:" plus the name passed to register, for
     * example dndmod:aurelia_items_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dndmod");

    /**
     * First tab of the chain, so it is the only one without withTabsBefore. The builder lambda is
     * stored, not run, here. It runs when the creative-tab registry event fires, by which time
     * every static field of this class has been assigned.
     */
    public static final RegistryObject<CreativeModeTab> AURELIA_ITEMS_TAB = CREATIVE_MODE_TABS.register("aurelia_items_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.RAW_DRAGON_STEEL.get()))
                    .title(Component.translatable("creativetab.dndmod.aurelia_items"))
                    .displayItems((itemDisplayParameters, pOutput) -> {
                        // ingots
                        pOutput.accept(ModItems.AURELIA.get());
                        // Each refined material is followed directly by its raw form, so a new
                        // pair should go in the same way to keep the grid aligned.
                        pOutput.accept(ModItems.RAW_AURELIA.get());
                        pOutput.accept(ModItems.MYTHRIL.get());
                        pOutput.accept(ModItems.RAW_MYTHRIL.get());
                        pOutput.accept(ModItems.DRAGON_STEEL.get());
                        pOutput.accept(ModItems.RAW_DRAGON_STEEL.get());
                        pOutput.accept(ModItems.ADAMANTIUM.get());
                        pOutput.accept(ModItems.RAW_ADAMANTIUM.get());
                        pOutput.accept(ModItems.ELDERWOOD.get());
                        pOutput.accept(ModItems.RAW_ELDERWOOD.get());
                        // Unlike the five materials above it, BLOOD_IRON has no raw counterpart in
                        // this list, so the ingot section holds eleven entries, not twelve.
                        pOutput.accept(ModItems.BLOOD_IRON.get());

                        // gems
                        pOutput.accept(ModItems.RUBY.get());
                        // The gems are listed bare; their block and ore forms go to the blocks tab
                        // and their charged forms to the parts tab.
                        pOutput.accept(ModItems.SAPPHIRE.get());
                        pOutput.accept(ModItems.TOPAZ.get());

                        // rods
                        pOutput.accept(ModItems.ENDER_ROD.get());
                        pOutput.accept(ModItems.FROST_ROD.get());

                        // special
                        pOutput.accept(ModItems.AURORA_ASHES.get());

                        // smithing templates
                        pOutput.accept(ModItems.KAUPEN_SMITHING_TEMPLATE.get());

                    })
                    .build());

    /**
     * withTabsBefore takes the id of the items tab, which is fixed when that RegistryObject is
     * created, so it can be read before the tab itself is built. This places the blocks tab
     * directly after the items tab in the menu.
     */
    public static final RegistryObject<CreativeModeTab> AURELIA_BLOCKS_TAB = CREATIVE_MODE_TABS.register("aurelia_blocks_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModBlocks.MYTHRIL_END_STONE_ORE.get()))
                    .withTabsBefore(AURELIA_ITEMS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.aurelia_blocks"))
                    .displayItems((itemDisplayParameters, pOutput) -> {
                        // mineral blocks
                        pOutput.accept(ModBlocks.MYTHRIL_BLOCK.get());
                        pOutput.accept(ModBlocks.RAW_MYTHRIL_BLOCK.get());
                        // Per metal, the order is storage block, raw block, then ores in stone,
                        // deepslate, end stone and nether. Entries that do not exist are skipped:
                        // Dragon Steel has no nether ore, and Aurelia has only stone and deepslate
                        // ores.
                        pOutput.accept(ModBlocks.MYTHRIL_ORE.get());
                        pOutput.accept(ModBlocks.MYTHRIL_DEEPSLATE_ORE.get());
                        pOutput.accept(ModBlocks.MYTHRIL_END_STONE_ORE.get());
                        pOutput.accept(ModBlocks.MYTHRIL_NETHER_ORE.get());
                        // Adamantium repeats the full six-entry Mythril pattern, so the two metals
                        // fill the same slot shape.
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
                        pOutput.accept(ModBlocks.DRAGON_STEEL_END_STONE_ORE.get());
                        // Aurelia closes the metal section with four entries: block, raw block and
                        // two ores.
                        pOutput.accept(ModBlocks.AURELIA_BLOCK.get());
                        pOutput.accept(ModBlocks.RAW_AURELIA_BLOCK.get());
                        pOutput.accept(ModBlocks.AURELIA_ORE.get());
                        pOutput.accept(ModBlocks.AURELIA_DEEPSLATE_ORE.get());

                        // gem blocks
                        pOutput.accept(ModBlocks.RUBY_BLOCK.get());
                        // Gems have no raw block, so each gem group is five entries: block, then
                        // the stone, deepslate, end stone and nether ores. The section runs ruby,
                        // sapphire, topaz.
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

                        // magic blocks
                        pOutput.accept(ModBlocks.MAGIC_BLOCK.get());

                    })
                    .build());

    /**
     * The weapons tab follows the blocks tab. Its icon item, VORPAL_SWORD, is also the last entry
     * in the list below, so the icon and the contents stay in step only if both refer to the same
     * item.
     */
    public static final RegistryObject<CreativeModeTab> DND_WEAPONS_TAB = CREATIVE_MODE_TABS.register("dnd_weapons_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.VORPAL_SWORD.get()))
                    .withTabsBefore(AURELIA_BLOCKS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_weapons_tab"))
                    .displayItems((itemDisplayParameters, pOutput) -> {
                        // Mythril
                        pOutput.accept(ModItems.MYTHRIL_SWORD.get());
                        // Every material group in this tab has the same seven entries in the same
                        // order: sword, pickaxe, shovel, axe, hoe, hammer, excavator. A new tool
                        // type has to be added to all eight groups at the same position to keep
                        // the columns lined up.
                        pOutput.accept(ModItems.MYTHRIL_PICKAXE.get());
                        pOutput.accept(ModItems.MYTHRIL_SHOVEL.get());
                        pOutput.accept(ModItems.MYTHRIL_AXE.get());
                        pOutput.accept(ModItems.MYTHRIL_HOE.get());
                        pOutput.accept(ModItems.MYTHRIL_HAMMER.get());
                        pOutput.accept(ModItems.MYTHRIL_EXCAVATOR.get());

                        // Adamantium
                        pOutput.accept(ModItems.ADAMANTIUM_SWORD.get());
                        pOutput.accept(ModItems.ADAMANTIUM_PICKAXE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_SHOVEL.get());
                        pOutput.accept(ModItems.ADAMANTIUM_AXE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_HOE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_HAMMER.get());
                        pOutput.accept(ModItems.ADAMANTIUM_EXCAVATOR.get());

                        // Dragon Steel
                        pOutput.accept(ModItems.DRAGON_STEEL_SWORD.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_PICKAXE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_SHOVEL.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_AXE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_HOE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_HAMMER.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_EXCAVATOR.get());

                        // Aurelia
                        pOutput.accept(ModItems.AURELIA_SWORD.get());
                        pOutput.accept(ModItems.AURELIA_PICKAXE.get());
                        pOutput.accept(ModItems.AURELIA_SHOVEL.get());
                        pOutput.accept(ModItems.AURELIA_AXE.get());
                        pOutput.accept(ModItems.AURELIA_HOE.get());
                        pOutput.accept(ModItems.AURELIA_HAMMER.get());
                        pOutput.accept(ModItems.AURELIA_EXCAVATOR.get());

                        // Netherite Infused Mythril
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_EXCAVATOR.get());

                        // Netherite Infused Adamantium
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_EXCAVATOR.get());

                        // Netherite Infused Dragon Steel
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_EXCAVATOR.get());

                        // Netherite Infused Aurelia
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_SWORD.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_PICKAXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_SHOVEL.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_AXE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_HOE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_HAMMER.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_EXCAVATOR.get());

                        // DnD Weapons
                        pOutput.accept(ModItems.CHISEL.get());
                        pOutput.accept(ModItems.OATHBOW.get());
                        pOutput.accept(ModItems.DORMANT_ANGEL_REAPER.get());
                        pOutput.accept(ModItems.AWAKENED_ANGEL_REAPER.get());
                        pOutput.accept(ModItems.EMPOWERED_ANGEL_REAPER.get());
                        pOutput.accept(ModItems.VORPAL_SWORD.get());
                    })
                    .build());

    /**
     * The armour tab follows weapons. Its icon is the netherite-infused Aurelia chestplate, which
     * is listed below.
     */
    public static final RegistryObject<CreativeModeTab> DND_ARMOUR_TAB = CREATIVE_MODE_TABS.register("dnd_armour_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.NETHERITE_INFUSED_AURELIA_CHESTPLATE.get()))
                    .withTabsBefore(DND_WEAPONS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_armour_tab"))
                    .displayItems((itemDisplayParameters, pOutput) -> {
                        // Mythril
                        pOutput.accept(ModItems.MYTHRIL_HELMET.get());
                        pOutput.accept(ModItems.MYTHRIL_CHESTPLATE.get());
                        pOutput.accept(ModItems.MYTHRIL_LEGGINGS.get());
                        pOutput.accept(ModItems.MYTHRIL_BOOTS.get());
                        pOutput.accept(ModItems.MYTHRIL_HORSE_ARMOR.get());

                        // Adamantium
                        pOutput.accept(ModItems.ADAMANTIUM_HELMET.get());
                        pOutput.accept(ModItems.ADAMANTIUM_CHESTPLATE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_LEGGINGS.get());
                        pOutput.accept(ModItems.ADAMANTIUM_BOOTS.get());
                        pOutput.accept(ModItems.ADAMANTIUM_HORSE_ARMOR.get());

                        // Aurelia
                        pOutput.accept(ModItems.AURELIA_HELMET.get());
                        pOutput.accept(ModItems.AURELIA_CHESTPLATE.get());
                        pOutput.accept(ModItems.AURELIA_LEGGINGS.get());
                        pOutput.accept(ModItems.AURELIA_BOOTS.get());
                        pOutput.accept(ModItems.AURELIA_HORSE_ARMOR.get());

                        // Dragon Steel
                        pOutput.accept(ModItems.DRAGON_STEEL_HELMET.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_CHESTPLATE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_LEGGINGS.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_BOOTS.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_HORSE_ARMOR.get());

                        // Netherite Infused Mythril
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_MYTHRIL_BOOTS.get());

                        // Netherite Infused Adamantium
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_ADAMANTIUM_BOOTS.get());


                        // Netherite Infused Aurelia
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_AURELIA_BOOTS.get());

                        // Netherite Infused Dragon Steel
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HELMET.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_CHESTPLATE.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_LEGGINGS.get());
                        pOutput.accept(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_BOOTS.get());
                    })
                    .build());

    /**
     * The parts tab follows armour. Its icon is RARE_ESSENCE, the middle of the five essence tiers
     * listed first.
     */
    public static final RegistryObject<CreativeModeTab> DND_PARTS_TAB = CREATIVE_MODE_TABS.register("dnd_parts_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.RARE_ESSENCE.get()))
                    .withTabsBefore(DND_ARMOUR_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_parts_tab"))
                    .displayItems((itemDisplayParameters, pOutput) -> {
                        // essences
                        pOutput.accept(ModItems.COMMON_ESSENCE.get());
                        pOutput.accept(ModItems.UNCOMMON_ESSENCE.get());
                        pOutput.accept(ModItems.RARE_ESSENCE.get());
                        pOutput.accept(ModItems.VERY_RARE_ESSENCE.get());
                        pOutput.accept(ModItems.LEGENDARY_ESSENCE.get());

                        // charged gems
                        pOutput.accept(ModItems.COMMON_CHARGED_AMETHYST_GEM.get());
                        pOutput.accept(ModItems.UNCOMMON_CHARGED_AMETHYST_GEM.get());

                        // Topaz is the only gem with three tiers here; the blank lines separate
                        // gem types and are not tier boundaries.
                        pOutput.accept(ModItems.COMMON_CHARGED_TOPAZ_GEM.get());
                        pOutput.accept(ModItems.UNCOMMON_CHARGED_TOPAZ_GEM.get());
                        pOutput.accept(ModItems.RARE_CHARGED_TOPAZ_GEM.get());

                        pOutput.accept(ModItems.UNCOMMON_CHARGED_EMERALD_GEM.get());
                        pOutput.accept(ModItems.RARE_CHARGED_EMERALD_GEM.get());

                        pOutput.accept(ModItems.RARE_CHARGED_DIAMOND_GEM.get());
                        pOutput.accept(ModItems.VERY_RARE_CHARGED_DIAMOND_GEM.get());

                        // Sapphire and ruby share the same two top tiers, so together they are the
                        // last four of the fourteen charged gems.
                        pOutput.accept(ModItems.VERY_RARE_CHARGED_SAPPHIRE_GEM.get());
                        pOutput.accept(ModItems.LEGENDARY_CHARGED_SAPPHIRE_GEM.get());

                        pOutput.accept(ModItems.VERY_RARE_CHARGED_RUBY_GEM.get());
                        pOutput.accept(ModItems.LEGENDARY_CHARGED_RUBY_GEM.get());
                    })
                    .build());

    /**
     * The food tab follows parts. Its icon is RASPBERRY_BERRIES, which is also listed below.
     */
    public static final RegistryObject<CreativeModeTab> DND_FOOD_TAB = CREATIVE_MODE_TABS.register("dnd_food_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.RASPBERRY_BERRIES.get()))
                    .withTabsBefore(DND_PARTS_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_food_tab"))
                    .displayItems((itemDisplayParameters, pOutput) -> {
                        // There is one apple for each of the six materials in the items tab's
                        // ingot section, but listed here in a different order: aurelia,
                        // adamantium, mythril, dragon steel, elderwood, blood iron.
                        pOutput.accept(ModItems.AURELIA_APPLE.get());
                        pOutput.accept(ModItems.ADAMANTIUM_APPLE.get());
                        pOutput.accept(ModItems.MYTHRIL_APPLE.get());
                        pOutput.accept(ModItems.DRAGON_STEEL_APPLE.get());
                        pOutput.accept(ModItems.ELDERWOOD_APPLE.get());
                        pOutput.accept(ModItems.BLOOD_IRON_APPLE.get());

                        pOutput.accept(ModItems.RASPBERRY_BERRIES.get());

                        // The seeds mirror the five essence tiers of the parts tab in the same
                        // low-to-high order.
                        pOutput.accept(ModItems.COMMON_ESSENCE_SEEDS.get());
                        pOutput.accept(ModItems.UNCOMMON_ESSENCE_SEEDS.get());
                        pOutput.accept(ModItems.RARE_ESSENCE_SEEDS.get());
                        pOutput.accept(ModItems.VERY_RARE_ESSENCE_SEEDS.get());
                        pOutput.accept(ModItems.LEGENDARY_ESSENCE_SEEDS.get());
                    })
                    .build());

    /**
     * The music tab is the last link of the chain, so a tab added after it would name
     * DND_MUSIC_TAB in its own withTabsBefore.
     */
    public static final RegistryObject<CreativeModeTab> DND_MUSIC_TAB = CREATIVE_MODE_TABS.register("dnd_music_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.LUMINAS_GHOST_MUSIC_DISC.get()))
                    .withTabsBefore(DND_FOOD_TAB.getId())
                    .title(Component.translatable("creativetab.dndmod.dnd_music_tab"))
                    .displayItems((itemDisplayParameters, pOutput) -> {
                        // music discs
                        pOutput.accept(ModItems.LUMINAS_GHOST_MUSIC_DISC.get());
                        pOutput.accept(ModItems.FEED_THE_THORT_MUSIC_DISC.get());
                        pOutput.accept(ModItems.PARTY_1_MUSIC_DISC.get());
                        pOutput.accept(ModItems.ROCK_SONG_1_MUSIC_DISC.get());
                    })
                    .build());

    /**
     * This must run during mod construction, before the registry events fire, with the bus that
     * carries them. Until it has run, none of the seven tabs is created and every RegistryObject
     * field in this class stays empty.
     */
    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
