// Stand-in for Minecraft's Blocks: the vanilla blocks dndmod and the stand-in name, registered in BuiltInRegistries.BLOCK.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.Fluids;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    /**
     * A plain Block, where Minecraft's GrassBlock spreads to dirt and takes bonemeal.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F).randomTicks()));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    /**
     * A plain Block, where Minecraft's FarmBlock dries out and is trampled to dirt; it is also
     * left out of the shovel tag below, which holds it in vanilla.
     */
    public static final Block FARMLAND = register("farmland", new Block(Properties.of().strength(0.6F)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().replaceable().strength(100.0F)));
    /**
     * A plain Block, so it does not fall as Minecraft's sand does.
     */
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F)));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of().strength(2.0F)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2F).randomTicks()));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(TreeGrower.OAK, Properties.of().noCollission().randomTicks()));
    public static final Block OAK_BUTTON = register("oak_button", new ButtonBlock(BlockSetType.OAK, 30, Properties.of().noCollission().strength(0.5F)));
    public static final Block OAK_PRESSURE_PLATE = register("oak_pressure_plate", new PressurePlateBlock(BlockSetType.OAK, Properties.of().noCollission().strength(0.5F)));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(BlockSetType.OAK, Properties.of().strength(3.0F)));
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(BlockSetType.OAK, Properties.of().strength(3.0F)));
    public static final Block WHITE_WOOL = register("white_wool", new Block(Properties.of().strength(0.8F)));
    public static final Block COBWEB = register("cobweb", new Block(Properties.of().noCollission().requiresCorrectToolForDrops().strength(4.0F)));
    public static final Block SHORT_GRASS = register("short_grass", new BushBlock(Properties.of().replaceable().noCollission()));
    /**
     * A one-block BushBlock, where Minecraft's tall grass is a two-block DoublePlantBlock.
     */
    public static final Block TALL_GRASS = register("tall_grass", new BushBlock(Properties.of().replaceable().noCollission()));
    /**
     * A plain BushBlock, without the wither effect of Minecraft's WitherRoseBlock.
     */
    public static final Block WITHER_ROSE = register("wither_rose", new BushBlock(Properties.of().noCollission()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F)));
    public static final Block STONE_BRICKS = register("stone_bricks", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    /**
     * A plain Block, so it neither spreads, burns out nor harms, unlike Minecraft's FireBlock.
     */
    public static final Block FIRE = register("fire", new Block(Properties.of().replaceable().noCollission()));
    public static final Block SOUL_FIRE = register("soul_fire", new Block(Properties.of().replaceable().noCollission()));
    /**
     * Not an EntityBlock, so Level.setBlock gives it no block entity, unlike Minecraft's
     * SpawnerBlock.
     */
    public static final Block SPAWNER = register("spawner", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F)));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().noCollission().randomTicks()));
    public static final Block NETHERRACK = register("netherrack", new Block(Properties.of().requiresCorrectToolForDrops().strength(0.4F)));
    public static final Block NETHER_PORTAL = register("nether_portal", new Block(Properties.of().noCollission().randomTicks().strength(-1.0F)));
    public static final Block BROWN_MUSHROOM_BLOCK = register("brown_mushroom_block", new Block(Properties.of().strength(0.2F)));
    public static final Block RED_MUSHROOM_BLOCK = register("red_mushroom_block", new Block(Properties.of().strength(0.2F)));
    public static final Block MUSHROOM_STEM = register("mushroom_stem", new Block(Properties.of().strength(0.2F)));
    public static final Block END_STONE = register("end_stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 9.0F)));
    public static final Block END_STONE_BRICKS = register("end_stone_bricks", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 9.0F)));
    /**
     * A plain Block, so none of the anvils falls or opens a menu as Minecraft's AnvilBlock does.
     */
    public static final Block ANVIL = register("anvil", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F)));
    public static final Block CHIPPED_ANVIL = register("chipped_anvil", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F)));
    public static final Block DAMAGED_ANVIL = register("damaged_anvil", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F)));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(Properties.of().randomTicks().noCollission()));
    public static final Block CRYING_OBSIDIAN = register("crying_obsidian", new Block(Properties.of().requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    public static final Block LODESTONE = register("lodestone", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.5F)));
    public static final Block POLISHED_BLACKSTONE = register("polished_blackstone", new Block(Properties.of().requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final Block MYCELIUM = register("mycelium", new Block(Properties.of().randomTicks().strength(0.6F)));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 6.0F)));
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.5F, 6.0F)));

    static {
        // Vanilla's mineable tags for the blocks above (the game reads these from its data pack).
        BuiltInRegistries.BLOCK.bindTags(Map.of(
                BlockTags.MINEABLE_WITH_PICKAXE, holders(STONE, STONE_BRICKS, MOSSY_STONE_BRICKS, IRON_BLOCK, SPAWNER, NETHERRACK,
                        END_STONE, END_STONE_BRICKS, ANVIL, CHIPPED_ANVIL, DAMAGED_ANVIL, CRYING_OBSIDIAN, LODESTONE,
                        POLISHED_BLACKSTONE, DEEPSLATE, DEEPSLATE_BRICKS),
                BlockTags.MINEABLE_WITH_SHOVEL, holders(GRASS_BLOCK, DIRT, SAND, MYCELIUM),
                BlockTags.MINEABLE_WITH_AXE, holders(OAK_LOG, OAK_PLANKS, OAK_BUTTON, OAK_PRESSURE_PLATE, OAK_DOOR, OAK_TRAPDOOR,
                        BROWN_MUSHROOM_BLOCK, RED_MUSHROOM_BLOCK, MUSHROOM_STEM),
                BlockTags.MINEABLE_WITH_HOE, holders(OAK_LEAVES)));
    }

    private static List<Holder<Block>> holders(Block... blocks) {
        return Arrays.stream(blocks).map(BuiltInRegistries.BLOCK::wrapAsHolder).toList();
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, name, block);
    }
}
