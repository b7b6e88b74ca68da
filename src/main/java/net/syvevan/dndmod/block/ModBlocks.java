/*
 * Declares the mod's blocks in one deferred register. Most go through registerBlock, which also
 * adds a BlockItem of the same name to ModItems.ITEMS. The raspberry bush and the five essence
 * crops are added straight to BLOCKS and get no item here. The static fields queue their suppliers
 * when the class loads, and register attaches BLOCKS to the mod bus. The blocks are only built
 * when the block registry event fires, so calling get() on a field before then fails. Most blocks
 * copy a vanilla block's settings with ofFullCopy, and the custom behaviour comes from the classes
 * in block.custom.
 */
package net.syvevan.dndmod.block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.custom.BeholderSpawnerBlock;
import net.syvevan.dndmod.block.custom.CommonEssenceCropBlock;
import net.syvevan.dndmod.block.custom.FeywildPortalBlock;
import net.syvevan.dndmod.block.custom.LegendaryEssenceCropBlock;
import net.syvevan.dndmod.block.custom.NightfatherPactBlock;
import net.syvevan.dndmod.block.custom.RareEssenceCropBlock;
import net.syvevan.dndmod.block.custom.RaspberryBushBlock;
import net.syvevan.dndmod.block.custom.ShadowfellPortalBlock;
import net.syvevan.dndmod.block.custom.ShadowfellSandBlock;
import net.syvevan.dndmod.block.custom.UncommonEssenceCropBlock;
import net.syvevan.dndmod.block.custom.VeryRareEssenceCropBlock;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.sound.ModSounds;
import net.syvevan.dndmod.worldgen.tree.ModTreeGrowers;

public class ModBlocks {
    /**
     * The namespace is written as a literal that matches MOD_ID in DNDMod, so every id below
     * becomes dndmod:<name>. A DeferredRegister builds its entries in the order they were added,
     * and the stair blocks rely on that order.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "dndmod");

    /**
     * Storage blocks take a full copy of the iron block's settings (hardness, resistance, sound
     * and the correct-tool rule), so they mine and sound like iron. ofFullCopy runs inside the
     * supplier, when the vanilla blocks already exist.
     */
    public static final RegistryObject<Block> AURELIA_BLOCK = registerBlock("aurelia_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * Raw blocks use the same iron settings as the refined ones, so here the two differ only by
     * id.
     */
    public static final RegistryObject<Block> RAW_AURELIA_BLOCK = registerBlock("raw_aurelia_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> MYTHRIL_BLOCK = registerBlock("mythril_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> RAW_MYTHRIL_BLOCK = registerBlock("raw_mythril_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> DRAGON_STEEL_BLOCK = registerBlock("dragon_steel_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> RAW_DRAGON_STEEL_BLOCK = registerBlock("raw_dragon_steel_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> ADAMANTIUM_BLOCK = registerBlock("adamantium_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> RAW_ADAMANTIUM_BLOCK = registerBlock("raw_adamantium_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> RUBY_BLOCK = registerBlock("ruby_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> SAPPHIRE_BLOCK = registerBlock("sapphire_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final RegistryObject<Block> TOPAZ_BLOCK = registerBlock("topaz_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));

    /**
     * Properties.of() starts from default settings instead of a copy. strength(3f) sets hardness
     * and blast resistance both to 3. requiresCorrectToolForDrops makes the block drop nothing
     * unless it is mined with a tool that counts as correct, and block tags decide which tools
     * count, not this class.
     */
    public static final RegistryObject<Block> FROST_CRYSTAL_ORE = registerBlock("frost_crystal_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> FIRE_CRYSTAL_ORE = registerBlock("fire_crystal_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> AURELIA_ORE = registerBlock("aurelia_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    /**
     * Deepslate variants use 4.5, and one number sets both values. They take 1.5 times as long to
     * mine as the 3.0 stone variant (4.5 / 3) and resist explosions at 4.5 instead of 3.
     */
    public static final RegistryObject<Block> AURELIA_DEEPSLATE_ORE = registerBlock("aurelia_deepslate_ore", () -> new Block(BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> MYTHRIL_ORE = registerBlock("mythril_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> MYTHRIL_DEEPSLATE_ORE = registerBlock("mythril_deepslate_ore", () -> new Block(BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops()));
    /**
     * End stone and nether variants use the same 3.0 as the plain stone ore, not a separate value.
     */
    public static final RegistryObject<Block> MYTHRIL_END_STONE_ORE = registerBlock("mythril_end_stone_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> MYTHRIL_NETHER_ORE = registerBlock("mythril_nether_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> DRAGON_STEEL_ORE = registerBlock("dragon_steel_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> DRAGON_STEEL_DEEPSLATE_ORE = registerBlock("dragon_steel_deepslate_ore", () -> new Block(BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> DRAGON_STEEL_END_STONE_ORE = registerBlock("dragon_steel_end_stone_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    /**
     * The shadowfell ores here and below also use 3.0 with the correct-tool rule, like the plain
     * ores.
     */
    public static final RegistryObject<Block> SHADOWFELL_DRAGON_STEEL_ORE = registerBlock("shadowfell_dragon_steel_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> SHADOWFELL_MYTHRIL_ORE = registerBlock("shadowfell_mythril_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> SHADOWFELL_ADAMANTIUM_ORE = registerBlock("shadowfell_adamantium_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> ADAMANTIUM_ORE = registerBlock("adamantium_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    /**
     * Same 4.5 as the other deepslate ores, so all deepslate variants mine at one speed.
     */
    public static final RegistryObject<Block> ADAMANTIUM_DEEPSLATE_ORE = registerBlock("adamantium_deepslate_ore", () -> new Block(BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> ADAMANTIUM_END_STONE_ORE = registerBlock("adamantium_end_stone_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> ADAMANTIUM_NETHER_ORE = registerBlock("adamantium_nether_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> RUBY_ORE = registerBlock("ruby_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> RUBY_DEEPSLATE_ORE = registerBlock("ruby_deepslate_ore", () -> new Block(BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> RUBY_END_STONE_ORE = registerBlock("ruby_end_stone_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> RUBY_NETHER_ORE = registerBlock("ruby_nether_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> SAPPHIRE_ORE = registerBlock("sapphire_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> SAPPHIRE_DEEPSLATE_ORE = registerBlock("sapphire_deepslate_ore", () -> new Block(BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> SAPPHIRE_END_STONE_ORE = registerBlock("sapphire_end_stone_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> SAPPHIRE_NETHER_ORE = registerBlock("sapphire_nether_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    public static final RegistryObject<Block> TOPAZ_ORE = registerBlock("topaz_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> TOPAZ_DEEPSLATE_ORE = registerBlock("topaz_deepslate_ore", () -> new Block(BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> TOPAZ_END_STONE_ORE = registerBlock("topaz_end_stone_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));
    public static final RegistryObject<Block> TOPAZ_NETHER_ORE = registerBlock("topaz_nether_ore", () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops()));

    /**
     * The magic block is softer at 2.0 and has no correct-tool rule, so any tool or a bare hand
     * gets its drop. Its sound type comes from ModSounds instead of the default.
     */
    public static final RegistryObject<Block> MAGIC_BLOCK = registerBlock("magic_block", () -> new Block(BlockBehaviour.Properties.of().strength(2f).sound(ModSounds.MAGIC_BLOCK_SOUNDS)));

    // Villager job blocks; ModVillagers builds a POI type from all states of each.
    public static final RegistryObject<Block> RED_MUSHROOM_VILLAGER_BLOCK = registerBlock("red_mushroom_villager_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_MUSHROOM_BLOCK)));
    public static final RegistryObject<Block> BROWN_MUSHROOM_VILLAGER_BLOCK = registerBlock("brown_mushroom_villager_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM_BLOCK)));
    /**
     * Turtle master and pact blocks copy stone's settings; the pact block's behaviour comes from
     * NightfatherPactBlock.
     */
    public static final RegistryObject<Block> TURTLE_MASTER_BLOCK = registerBlock("turtle_master_block", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final RegistryObject<Block> NIGHTFATHER_PACT_BLOCK = registerBlock("nightfather_pact_block", () -> new NightfatherPactBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));

    /**
     * Keeps sand's strength and sound while ShadowfellSandBlock adds its own behaviour on top.
     */
    public static final RegistryObject<Block> SHADOWFELL_SAND = registerBlock("shadowfell_sand", () -> new ShadowfellSandBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));
    public static final RegistryObject<Block> SHADOWFELL_STONE = registerBlock("shadowfell_stone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));

    /**
     * Copies the vanilla spawner's settings, such as its hardness and see-through rendering, while
     * BeholderSpawnerBlock adds the behaviour.
     */
    public static final RegistryObject<Block> BEHOLDER_SPAWNER_BLOCK = registerBlock("beholder_spawner_block", () -> new BeholderSpawnerBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SPAWNER)));

    // Elderwood
    public static final RegistryObject<Block> ELDERWOOD_LOG = registerBlock("elderwood_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    /**
     * Wood and stripped blocks are also RotatedPillarBlock copies of oak log, so they keep an axis
     * and can be placed facing any direction, like logs.
     */
    public static final RegistryObject<Block> ELDERWOOD_WOOD = registerBlock("elderwood_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_ELDERWOOD_LOG = registerBlock("stripped_elderwood_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_ELDERWOOD_WOOD = registerBlock("stripped_elderwood_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> ELDERWOOD_PLANKS = registerBlock("elderwood_planks", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * LeavesBlock with oak leaf settings keeps random ticking, which the vanilla leaves use to
     * decay when no log is near.
     */
    public static final RegistryObject<Block> ELDERWOOD_LEAVES = registerBlock("elderwood_leaves", () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    /**
     * The sapling grows the tree that ModTreeGrowers.ELDERWOOD describes.
     */
    public static final RegistryObject<Block> ELDERWOOD_SAPLING = registerBlock("elderwood_sapling", () -> new SaplingBlock(ModTreeGrowers.ELDERWOOD, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * StairBlock needs its base block's state. get() sits inside the supplier, so it runs only
     * during the block registry event, after the planks declared above have been built. Calling
     * get() outside the supplier would fail when the class loads.
     */
    public static final RegistryObject<Block> ELDERWOOD_STAIRS = registerBlock("elderwood_stairs", () -> new StairBlock(ModBlocks.ELDERWOOD_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> ELDERWOOD_SLAB = registerBlock("elderwood_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * 30 is the number of ticks the button stays pressed, the wooden-button value: 30 ticks at 20
     * per second is 1.5 seconds. BlockSetType.OAK also gives it oak's click sounds.
     */
    public static final RegistryObject<Block> ELDERWOOD_BUTTON = registerBlock("elderwood_button", () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    /**
     * BlockSetType.OAK gives the plate oak's sounds and wooden-plate triggering.
     */
    public static final RegistryObject<Block> ELDERWOOD_PRESSURE_PLATE = registerBlock("elderwood_pressure_plate", () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    public static final RegistryObject<Block> ELDERWOOD_FENCE = registerBlock("elderwood_fence", () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * WoodType.OAK gives the gate oak's open and close sounds.
     */
    public static final RegistryObject<Block> ELDERWOOD_FENCE_GATE = registerBlock("elderwood_fence_gate", () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * BlockSetType.OAK lets the door and trapdoor be opened by hand and gives them oak door
     * sounds, as with vanilla wooden doors.
     */
    public static final RegistryObject<Block> ELDERWOOD_DOOR = registerBlock("elderwood_door", () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final RegistryObject<Block> ELDERWOOD_TRAP_DOOR = registerBlock("elderwood_trap_door", () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));

    // End wood
    public static final RegistryObject<Block> END_LOG = registerBlock("end_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> END_WOOD = registerBlock("end_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_END_LOG = registerBlock("stripped_end_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_END_WOOD = registerBlock("stripped_end_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> END_PLANKS = registerBlock("end_planks", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> END_LEAVES = registerBlock("end_leaves", () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    /**
     * Grows the tree from ModTreeGrowers.END_WOOD. The rest of this set repeats the elderwood
     * pattern with oak settings and oak block set types.
     */
    public static final RegistryObject<Block> END_SAPLING = registerBlock("end_sapling", () -> new SaplingBlock(ModTreeGrowers.END_WOOD, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * Same deferred get() of the planks' default state as the elderwood stairs; the planks must
     * stay declared above this line.
     */
    public static final RegistryObject<Block> END_STAIRS = registerBlock("end_stairs", () -> new StairBlock(ModBlocks.END_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> END_SLAB = registerBlock("end_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> END_BUTTON = registerBlock("end_button", () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    public static final RegistryObject<Block> END_PRESSURE_PLATE = registerBlock("end_pressure_plate", () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    public static final RegistryObject<Block> END_FENCE = registerBlock("end_fence", () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> END_FENCE_GATE = registerBlock("end_fence_gate", () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> END_DOOR = registerBlock("end_door", () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final RegistryObject<Block> END_TRAP_DOOR = registerBlock("end_trap_door", () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));

    // Forgotten wood (no leaves)
    public static final RegistryObject<Block> FORGOTTEN_LOG = registerBlock("forgotten_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> FORGOTTEN_WOOD = registerBlock("forgotten_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_FORGOTTEN_LOG = registerBlock("stripped_forgotten_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_FORGOTTEN_WOOD = registerBlock("stripped_forgotten_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> FORGOTTEN_PLANKS = registerBlock("forgotten_planks", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * Grows the tree from ModTreeGrowers.FORGOTTEN_WOOD.
     */
    public static final RegistryObject<Block> FORGOTTEN_SAPLING = registerBlock("forgotten_sapling", () -> new SaplingBlock(ModTreeGrowers.FORGOTTEN_WOOD, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * Depends on FORGOTTEN_PLANKS already being built, just like the other stairs.
     */
    public static final RegistryObject<Block> FORGOTTEN_STAIRS = registerBlock("forgotten_stairs", () -> new StairBlock(ModBlocks.FORGOTTEN_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> FORGOTTEN_SLAB = registerBlock("forgotten_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> FORGOTTEN_BUTTON = registerBlock("forgotten_button", () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    public static final RegistryObject<Block> FORGOTTEN_PRESSURE_PLATE = registerBlock("forgotten_pressure_plate", () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    public static final RegistryObject<Block> FORGOTTEN_FENCE = registerBlock("forgotten_fence", () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> FORGOTTEN_FENCE_GATE = registerBlock("forgotten_fence_gate", () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> FORGOTTEN_DOOR = registerBlock("forgotten_door", () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final RegistryObject<Block> FORGOTTEN_TRAP_DOOR = registerBlock("forgotten_trap_door", () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));

    // Cursed wood
    public static final RegistryObject<Block> CURSED_LOG = registerBlock("cursed_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> CURSED_WOOD = registerBlock("cursed_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_CURSED_LOG = registerBlock("stripped_cursed_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> STRIPPED_CURSED_WOOD = registerBlock("stripped_cursed_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final RegistryObject<Block> CURSED_PLANKS = registerBlock("cursed_planks", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> CURSED_LEAVES = registerBlock("cursed_leaves", () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    /**
     * Grows the tree from ModTreeGrowers.CURSED_WOOD.
     */
    public static final RegistryObject<Block> CURSED_SAPLING = registerBlock("cursed_sapling", () -> new SaplingBlock(ModTreeGrowers.CURSED_WOOD, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * Base state comes from CURSED_PLANKS, built earlier in the same registry event.
     */
    public static final RegistryObject<Block> CURSED_STAIRS = registerBlock("cursed_stairs", () -> new StairBlock(ModBlocks.CURSED_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> CURSED_SLAB = registerBlock("cursed_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> CURSED_BUTTON = registerBlock("cursed_button", () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    public static final RegistryObject<Block> CURSED_PRESSURE_PLATE = registerBlock("cursed_pressure_plate", () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    public static final RegistryObject<Block> CURSED_FENCE = registerBlock("cursed_fence", () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> CURSED_FENCE_GATE = registerBlock("cursed_fence_gate", () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final RegistryObject<Block> CURSED_DOOR = registerBlock("cursed_door", () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final RegistryObject<Block> CURSED_TRAP_DOOR = registerBlock("cursed_trap_door", () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));

    // Portals: lit by the igniters, kept as their own types (BlockEntityRegistery binds a block entity to each).
    public static final RegistryObject<ShadowfellPortalBlock> SHADOWFELL_PORTAL_BLOCK = registerBlock("shadowfell_portal_block", () -> new ShadowfellPortalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_PORTAL)));
    /**
     * Typed as the portal class rather than Block, so callers get the concrete type from get()
     * without a cast. Both portals copy nether portal settings, which make them walk-through and
     * unbreakable by mining.
     */
    public static final RegistryObject<FeywildPortalBlock> FEYWILD_PORTAL_BLOCK = registerBlock("feywild_portal_block", () -> new FeywildPortalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_PORTAL)));

    // Plants without a block item: ModItems' berries and seeds (ItemNameBlockItem) place them.
    public static final RegistryObject<Block> RASPBERRY_BUSH = BLOCKS.register("raspberry_bush", () -> new RaspberryBushBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SWEET_BERRY_BUSH)));
    /**
     * Copying wheat gives the crops wheat's settings, such as no collision and instant breaking.
     * Each crop uses its own block class, one per tier.
     */
    public static final RegistryObject<Block> COMMON_ESSENCE_CROP = BLOCKS.register("common_essence_crop", () -> new CommonEssenceCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    public static final RegistryObject<Block> UNCOMMON_ESSENCE_CROP = BLOCKS.register("uncommon_essence_crop", () -> new UncommonEssenceCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    public static final RegistryObject<Block> RARE_ESSENCE_CROP = BLOCKS.register("rare_essence_crop", () -> new RareEssenceCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    public static final RegistryObject<Block> VERY_RARE_ESSENCE_CROP = BLOCKS.register("very_rare_essence_crop", () -> new VeryRareEssenceCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    public static final RegistryObject<Block> LEGENDARY_ESSENCE_CROP = BLOCKS.register("legendary_essence_crop", () -> new LegendaryEssenceCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));

    /**
     * Registers the block and, under the same name in ModItems.ITEMS, a plain BlockItem for it, so
     * tabs and datagen can treat the block as an item.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // Register the block first so the item supplier can close over the returned handle. A name
        // already in BLOCKS makes register throw, and so does one already in ModItems.ITEMS on the
        // next line.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // toReturn.get() runs only when the item supplier runs. Forge fires the block registry
        // event before the item one, so the block exists by then. The item uses default
        // properties, including a stack size of 64.
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        // Returned with the block's own type T, which is how the portal fields keep their subclass
        // types.
        return toReturn;
    }

    /**
     * Call this once from the mod constructor, before the registry events fire; DNDMod does so
     * right after ModItems.register.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
