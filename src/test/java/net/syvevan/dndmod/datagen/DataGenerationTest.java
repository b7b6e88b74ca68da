/*
 * Runs the data generator once into a temporary folder and checks the JSON it writes: item and
 * block models, block states, loot tables, tags, loot modifiers, and the dimension and
 * world-generation entries. The helper reads one generated file, strips all white space and checks
 * that each expected fragment appears in it as a substring. Because of this, fragments are written
 * without spaces, and their order in the file doesn't matter. The launcher call must come before
 * any check, since every assertion reads from the folder it fills.
 */
package net.syvevan.dndmod.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.standin.Launcher;
import net.syvevan.dndmod.block.ModBlocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    /**
     * JUnit makes a fresh folder and deletes it afterwards, so files left by an earlier run can
     * never satisfy a check.
     */
    @TempDir
    Path dir;

    /** The file's JSON without white space, checked to hold each of the parts. */
    private void assertHolds(String file, String... parts) throws IOException {
        // The regex \s also removes spaces inside JSON string values, so an expected fragment must
        // never contain white space. If the generator wrote no such file, readString throws an
        // IOException and the test fails there.
        String json = Files.readString(dir.resolve(file)).replaceAll("\\s", "");
        // The failure message carries the whole compacted JSON, so a mismatch shows what was
        // actually written.
        for (String part : parts) assertTrue(json.contains(part), file + " lacks " + part + ": " + json);
    }

    @Test
    void dataGenerationWritesTheModsModelsStatesLootTagsModifiersAndWorldgen() throws IOException {
        // The first argument selects the data run and the second gives the output root; every path
        // checked below is relative to that root.
        Launcher.main(new String[]{"data", dir.toString()});

        // item models: flat, handheld for tools, one override per trim material for armour
        assertHolds("assets/dndmod/models/item/mythril.json", "\"parent\":\"minecraft:item/generated\"", "\"layer0\":\"dndmod:item/mythril\"");
        // Tools get the handheld parent, while plain items such as mythril get the generated
        // parent with their own texture as layer0.
        assertHolds("assets/dndmod/models/item/mythril_pickaxe.json", "\"parent\":\"minecraft:item/handheld\"");
        // The helmet's model must hold a trim_type predicate with the value shown and overrides
        // that point at its quartz and amethyst trim models.
        assertHolds("assets/dndmod/models/item/mythril_helmet.json", "\"model\":\"dndmod:item/mythril_helmet_quartz_trim\"",
                "{\"minecraft:trim_type\":0.6}", "\"model\":\"dndmod:item/mythril_helmet_amethyst_trim\"");
        // Each trim model puts the vanilla trim texture for its slot and material on layer1, over
        // the item texture.
        assertHolds("assets/dndmod/models/item/mythril_helmet_gold_trim.json", "\"layer1\":\"minecraft:trims/items/helmet_trim_gold\"");

        // block states and models: crops by age, logs by axis, cubes with their item
        for (int age = 0; age <= 6; age++) {
            // Ages run from 0 to 6 inclusive, seven variants. Each must name its own stage model;
            // for example, age=3 maps to rare_essence_crop_stage3. The fragment stops after the
            // model name, so other fields may follow it.
            assertHolds("assets/dndmod/blockstates/rare_essence_crop.json", "\"age=" + age + "\":[{\"model\":\"dndmod:block/rare_essence_crop_stage" + age + "\"");
        }
        // Stage models use the vanilla crop parent and the cutout render type.
        assertHolds("assets/dndmod/models/block/rare_essence_crop_stage6.json", "\"parent\":\"minecraft:block/crop\"", "\"render_type\":\"cutout\"");
        // The upright log uses the plain model, while axis x uses the horizontal model rotated by
        // 90 degrees on both x and y.
        assertHolds("assets/dndmod/blockstates/end_log.json", "\"axis=y\":[{\"model\":\"dndmod:block/end_log\"",
                "\"axis=x\":[{\"model\":\"dndmod:block/end_log_horizontal\",\"rotation_x\":90,\"rotation_y\":90");
        assertHolds("assets/dndmod/models/block/end_log.json", "\"end\":\"dndmod:block/end_log_top\"");
        // A cube block's item model has the block model as its parent.
        assertHolds("assets/dndmod/models/item/ruby_ore.json", "\"parent\":\"dndmod:block/ruby_ore\"");

        // block loot tables: ores drop their raw item (the ore with Silk Touch), crops at age 6, the bush by age
        assertHolds("data/dndmod/loot_table/blocks/adamantium_nether_ore.json", "\"enchantment\":\"minecraft:silk_touch\"}],\"item\":\"dndmod:adamantium_nether_ore\"",
                "\"item\":\"dndmod:raw_adamantium\"", "\"formula\":\"minecraft:ore_drops\"");
        // The crop's item drop is gated on a block-state condition of age 6, its highest age.
        assertHolds("data/dndmod/loot_table/blocks/legendary_essence_crop.json",
                "\"block\":\"dndmod:legendary_essence_crop\",\"properties\":{\"properties\":{\"age\":6}}}],\"item\":\"dndmod:legendary_essence\"");
        // The bush table must hold conditions for both age 3 and age 2, and the berries item.
        assertHolds("data/dndmod/loot_table/blocks/raspberry_bush.json", "{\"age\":3}", "{\"age\":2}", "\"item\":\"dndmod:raspberry_berries\"");
        // Every registered block needs a loot table file named after its registry path. On
        // failure, the message gives the block's id.
        for (var block : ModBlocks.BLOCKS.getEntries()) assertTrue(Files.exists(dir.resolve("data/dndmod/loot_table/blocks/" + block.getId().getPath() + ".json")), block.getId().toString());
        // Leaves drop the matching sapling and also sticks.
        assertHolds("data/dndmod/loot_table/blocks/cursed_leaves.json", "\"item\":\"dndmod:cursed_sapling\"", "\"item\":\"minecraft:stick\"");
        // The mineable tags sit in the minecraft namespace, so the mod's blocks join the vanilla
        // tool tags.
        assertHolds("data/minecraft/tags/block/mineable/pickaxe.json", "\"dndmod:mythril_ore\"", "\"dndmod:shadowfell_stone\"", "\"dndmod:ruby_block\"");
        assertHolds("data/minecraft/tags/block/mineable/axe.json", "\"dndmod:cursed_door\"", "\"dndmod:end_planks\"");
        assertHolds("data/minecraft/tags/block/mineable/shovel.json", "\"dndmod:shadowfell_sand\"");
        assertHolds("data/minecraft/tags/block/mineable/hoe.json", "\"dndmod:elderwood_leaves\"");
        // A builtin/entity parent makes the game draw the shield with a custom item renderer
        // instead of a flat model.
        assertHolds("assets/dndmod/models/item/mythril_shield_item.json", "\"parent\":\"minecraft:builtin/entity\"");

        // tags, global loot modifiers and the data-pack entries of the bootstraps
        assertHolds("data/minecraft/tags/item/trimmable_armor.json", "\"dndmod:netherite_infused_dragon_steel_boots\"");
        // The tag is written even though it has no entries, as an empty values list.
        assertHolds("data/dndmod/tags/item/transformable_items.json", "\"values\":[]");
        assertHolds("data/dndmod/tags/entity_type/undead_mobs.json", "\"minecraft:zoglin\"", "\"dndmod:red_shadow\"");
        // The forge global list must name the modifier. Its own file then holds the jungle-temple
        // table, the 0.75 probability and the chisel item.
        assertHolds("data/forge/loot_modifiers/global_loot_modifiers.json", "\"dndmod:chisel_from_jungle_temple\"");
        assertHolds("data/dndmod/loot_modifiers/chisel_from_jungle_temple.json", "\"minecraft:chests/jungle_temple\"", "\"probability\":0.75", "\"item\":\"dndmod:chisel\"");
        assertHolds("data/dndmod/dimension/shadowfell_dim.json", "\"type\":\"dndmod:shadowfell_dim_type\"", "\"settings\":\"dndmod:shadowfell_noise\"");
        // The biome modifier limits the placed nether ruby ore to biomes in the nether tag.
        assertHolds("data/dndmod/forge/biome_modifier/add_nether_ruby_ore.json", "\"biomes\":\"#minecraft:is_nether\"", "\"dndmod:nether_ruby_ore_placed\"");
        assertHolds("data/dndmod/worldgen/placed_feature/nether_ruby_ore_placed.json", "\"feature\":\"dndmod:nether_ruby_ore\"");
        // Streams from Files.list hold open directory handles, so they are closed by the try
        // block. The counts cover only direct entries of each folder, not nested ones.
        try (var types = Files.list(dir.resolve("data/dndmod/dimension_type")); var biomes = Files.list(dir.resolve("data/dndmod/worldgen/biome"))) {
            assertEquals(3, types.count());
            assertEquals(7, biomes.count());
        }
    }
}
