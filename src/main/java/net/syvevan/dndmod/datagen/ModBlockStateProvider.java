/*
 * Generates the blockstate, block model and item model JSON for the mod's blocks during Forge data
 * generation. The BlockStateProvider base calls registerStatesAndModels, which walks the blocks
 * group by group. For each group it calls either inherited builders such as logBlock, axisBlock,
 * stairsBlock and doorBlockWithRenderType, or the private helpers below. Every helper calls get()
 * on a RegistryObject, so the registry entries must already be filled when generation runs. Blocks
 * whose builder writes no item model get one afterwards from blockItem, which points at the
 * generated block model by path. Bushes and crops get one model per age value, named by appending
 * the age number to a prefix.
 */
package net.syvevan.dndmod.datagen;

import java.util.function.Function;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.block.custom.CommonEssenceCropBlock;
import net.syvevan.dndmod.block.custom.LegendaryEssenceCropBlock;
import net.syvevan.dndmod.block.custom.RareEssenceCropBlock;
import net.syvevan.dndmod.block.custom.RaspberryBushBlock;
import net.syvevan.dndmod.block.custom.UncommonEssenceCropBlock;
import net.syvevan.dndmod.block.custom.VeryRareEssenceCropBlock;

public class ModBlockStateProvider extends BlockStateProvider {

    /**
     * The "dndmod" passed to super sets the namespace that modLoc and the output folder use. It
     * has to agree with the literal "dndmod:" strings in the helpers below, or item models and
     * crop textures would point at a different namespace than the models written here.
     */
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "dndmod", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Each of these writes a cube_all model textured with block/<registry path>, a blockstate
        // with that single model, and an item model using it as parent. For example, AURELIA_BLOCK
        // would need a texture at block/aurelia_block.
        blockWithItem(ModBlocks.AURELIA_BLOCK);
        blockWithItem(ModBlocks.RAW_AURELIA_BLOCK);

        blockWithItem(ModBlocks.MYTHRIL_BLOCK);
        blockWithItem(ModBlocks.RAW_MYTHRIL_BLOCK);

        blockWithItem(ModBlocks.DRAGON_STEEL_BLOCK);
        blockWithItem(ModBlocks.RAW_DRAGON_STEEL_BLOCK);

        blockWithItem(ModBlocks.ADAMANTIUM_BLOCK);
        blockWithItem(ModBlocks.RAW_ADAMANTIUM_BLOCK);

        blockWithItem(ModBlocks.RUBY_BLOCK);
        blockWithItem(ModBlocks.SAPPHIRE_BLOCK);
        blockWithItem(ModBlocks.TOPAZ_BLOCK);

        blockWithItem(ModBlocks.FROST_CRYSTAL_ORE);
        blockWithItem(ModBlocks.FIRE_CRYSTAL_ORE);

        blockWithItem(ModBlocks.AURELIA_ORE);
        blockWithItem(ModBlocks.AURELIA_DEEPSLATE_ORE);

        blockWithItem(ModBlocks.MYTHRIL_ORE);
        blockWithItem(ModBlocks.MYTHRIL_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.MYTHRIL_END_STONE_ORE);
        blockWithItem(ModBlocks.MYTHRIL_NETHER_ORE);

        blockWithItem(ModBlocks.DRAGON_STEEL_ORE);
        blockWithItem(ModBlocks.DRAGON_STEEL_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.DRAGON_STEEL_END_STONE_ORE);
        blockWithItem(ModBlocks.SHADOWFELL_DRAGON_STEEL_ORE);

        blockWithItem(ModBlocks.SHADOWFELL_MYTHRIL_ORE);
        blockWithItem(ModBlocks.SHADOWFELL_ADAMANTIUM_ORE);

        blockWithItem(ModBlocks.ADAMANTIUM_ORE);
        blockWithItem(ModBlocks.ADAMANTIUM_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.ADAMANTIUM_END_STONE_ORE);
        blockWithItem(ModBlocks.ADAMANTIUM_NETHER_ORE);

        blockWithItem(ModBlocks.RUBY_ORE);
        blockWithItem(ModBlocks.RUBY_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.RUBY_END_STONE_ORE);
        blockWithItem(ModBlocks.RUBY_NETHER_ORE);

        blockWithItem(ModBlocks.SAPPHIRE_ORE);
        blockWithItem(ModBlocks.SAPPHIRE_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.SAPPHIRE_END_STONE_ORE);
        blockWithItem(ModBlocks.SAPPHIRE_NETHER_ORE);

        blockWithItem(ModBlocks.TOPAZ_ORE);
        blockWithItem(ModBlocks.TOPAZ_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.TOPAZ_END_STONE_ORE);
        blockWithItem(ModBlocks.TOPAZ_NETHER_ORE);

        blockWithItem(ModBlocks.MAGIC_BLOCK);

        blockWithItem(ModBlocks.RED_MUSHROOM_VILLAGER_BLOCK);
        blockWithItem(ModBlocks.BROWN_MUSHROOM_VILLAGER_BLOCK);
        blockWithItem(ModBlocks.TURTLE_MASTER_BLOCK);
        blockWithItem(ModBlocks.NIGHTFATHER_PACT_BLOCK);

        blockWithItem(ModBlocks.SHADOWFELL_SAND);
        blockWithItem(ModBlocks.SHADOWFELL_STONE);

        // logBlock builds a pillar with the block's own texture on the sides and <name>_top on the
        // ends, with a variant for each axis value.
        logBlock(((RotatedPillarBlock) ModBlocks.ELDERWOOD_LOG.get()));
        // Passing the log's side texture as both side and end makes the wood block show bark on
        // all six faces while still rotating by axis.
        axisBlock(((RotatedPillarBlock) ModBlocks.ELDERWOOD_WOOD.get()), blockTexture(ModBlocks.ELDERWOOD_LOG.get()),
                blockTexture(ModBlocks.ELDERWOOD_LOG.get()));

        logBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_ELDERWOOD_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_ELDERWOOD_WOOD.get()), blockTexture(ModBlocks.STRIPPED_ELDERWOOD_LOG.get()),
                blockTexture(ModBlocks.STRIPPED_ELDERWOOD_LOG.get()));

        // logBlock and axisBlock write no item model, so these item models are pointed at the
        // block model by path. For example, ELDERWOOD_LOG becomes dndmod:block/elderwood_log.
        blockItem(ModBlocks.ELDERWOOD_LOG);
        blockItem(ModBlocks.ELDERWOOD_WOOD);
        blockItem(ModBlocks.STRIPPED_ELDERWOOD_LOG);
        blockItem(ModBlocks.STRIPPED_ELDERWOOD_WOOD);

        blockWithItem(ModBlocks.ELDERWOOD_PLANKS);

        // Writes both the leaves blockstate and its item model.
        leavesBlock(ModBlocks.ELDERWOOD_LEAVES);

        // saplingBlock uses simpleBlock, so only the blockstate and the cross model are written
        // here.
        saplingBlock(ModBlocks.ELDERWOOD_SAPLING);

        logBlock(((RotatedPillarBlock) ModBlocks.END_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.END_WOOD.get()), blockTexture(ModBlocks.END_LOG.get()),
                blockTexture(ModBlocks.END_LOG.get()));

        logBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_END_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_END_WOOD.get()), blockTexture(ModBlocks.STRIPPED_END_LOG.get()),
                blockTexture(ModBlocks.STRIPPED_END_LOG.get()));

        blockItem(ModBlocks.END_LOG);
        blockItem(ModBlocks.END_WOOD);
        blockItem(ModBlocks.STRIPPED_END_LOG);
        blockItem(ModBlocks.STRIPPED_END_WOOD);

        blockWithItem(ModBlocks.END_PLANKS);

        leavesBlock(ModBlocks.END_LEAVES);

        saplingBlock(ModBlocks.END_SAPLING);

        logBlock(((RotatedPillarBlock) ModBlocks.FORGOTTEN_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.FORGOTTEN_WOOD.get()), blockTexture(ModBlocks.FORGOTTEN_LOG.get()),
                blockTexture(ModBlocks.FORGOTTEN_LOG.get()));

        logBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_FORGOTTEN_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_FORGOTTEN_WOOD.get()), blockTexture(ModBlocks.STRIPPED_FORGOTTEN_LOG.get()),
                blockTexture(ModBlocks.STRIPPED_FORGOTTEN_LOG.get()));

        blockItem(ModBlocks.FORGOTTEN_LOG);
        blockItem(ModBlocks.FORGOTTEN_WOOD);
        blockItem(ModBlocks.STRIPPED_FORGOTTEN_LOG);
        blockItem(ModBlocks.STRIPPED_FORGOTTEN_WOOD);

        blockWithItem(ModBlocks.FORGOTTEN_PLANKS);

        saplingBlock(ModBlocks.FORGOTTEN_SAPLING);

        logBlock(((RotatedPillarBlock) ModBlocks.CURSED_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.CURSED_WOOD.get()), blockTexture(ModBlocks.CURSED_LOG.get()),
                blockTexture(ModBlocks.CURSED_LOG.get()));

        logBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_CURSED_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_CURSED_WOOD.get()), blockTexture(ModBlocks.STRIPPED_CURSED_LOG.get()),
                blockTexture(ModBlocks.STRIPPED_CURSED_LOG.get()));

        blockItem(ModBlocks.CURSED_LOG);
        blockItem(ModBlocks.CURSED_WOOD);
        blockItem(ModBlocks.STRIPPED_CURSED_LOG);
        blockItem(ModBlocks.STRIPPED_CURSED_WOOD);

        blockWithItem(ModBlocks.CURSED_PLANKS);

        leavesBlock(ModBlocks.CURSED_LEAVES);

        saplingBlock(ModBlocks.CURSED_SAPLING);

        // Every part of this set takes its texture from the planks of the same wood, so the planks
        // texture block/forgotten_planks must exist.
        stairsBlock(((StairBlock) ModBlocks.FORGOTTEN_STAIRS.get()), blockTexture(ModBlocks.FORGOTTEN_PLANKS.get()));
        // The second argument is the model for the double slab. It reuses the planks path, which
        // resolves because blockWithItem already generated a planks model under that same name.
        slabBlock(((SlabBlock) ModBlocks.FORGOTTEN_SLAB.get()), blockTexture(ModBlocks.FORGOTTEN_PLANKS.get()),
                blockTexture(ModBlocks.FORGOTTEN_PLANKS.get()));
        buttonBlock(((ButtonBlock) ModBlocks.FORGOTTEN_BUTTON.get()), blockTexture(ModBlocks.FORGOTTEN_PLANKS.get()));
        pressurePlateBlock(((PressurePlateBlock) ModBlocks.FORGOTTEN_PRESSURE_PLATE.get()), blockTexture(ModBlocks.FORGOTTEN_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.FORGOTTEN_FENCE.get()), blockTexture(ModBlocks.FORGOTTEN_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.FORGOTTEN_FENCE_GATE.get()), blockTexture(ModBlocks.FORGOTTEN_PLANKS.get()));
        // Cutout render type makes fully transparent pixels in the door textures see-through
        // instead of drawing them black.
        doorBlockWithRenderType(((DoorBlock) ModBlocks.FORGOTTEN_DOOR.get()), modLoc("block/forgotten_door_bottom"),
                modLoc("block/forgotten_door_top"), "cutout");
        // The true flag makes the trapdoor model orientable, so its texture turns with the block's
        // facing rather than staying fixed.
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.FORGOTTEN_TRAP_DOOR.get()), modLoc("block/forgotten_trap_door"),
                true, "cutout");
        // Only blocks whose builder leaves a model at block/<path> can use the plain blockItem
        // overload. The trapdoor has no such plain model, so it is handled separately.
        blockItem(ModBlocks.FORGOTTEN_STAIRS);
        blockItem(ModBlocks.FORGOTTEN_SLAB);
        blockItem(ModBlocks.FORGOTTEN_PRESSURE_PLATE);
        blockItem(ModBlocks.FORGOTTEN_FENCE_GATE);
        // The trapdoor builder writes _bottom, _top and _open models, and the item shows the
        // bottom one. For example, the item parent is dndmod:block/forgotten_trap_door_bottom.
        blockItem(ModBlocks.FORGOTTEN_TRAP_DOOR, "_bottom");

        stairsBlock(((StairBlock) ModBlocks.CURSED_STAIRS.get()), blockTexture(ModBlocks.CURSED_PLANKS.get()));
        slabBlock(((SlabBlock) ModBlocks.CURSED_SLAB.get()), blockTexture(ModBlocks.CURSED_PLANKS.get()),
                blockTexture(ModBlocks.CURSED_PLANKS.get()));
        buttonBlock(((ButtonBlock) ModBlocks.CURSED_BUTTON.get()), blockTexture(ModBlocks.CURSED_PLANKS.get()));
        pressurePlateBlock(((PressurePlateBlock) ModBlocks.CURSED_PRESSURE_PLATE.get()), blockTexture(ModBlocks.CURSED_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.CURSED_FENCE.get()), blockTexture(ModBlocks.CURSED_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.CURSED_FENCE_GATE.get()), blockTexture(ModBlocks.CURSED_PLANKS.get()));
        doorBlockWithRenderType(((DoorBlock) ModBlocks.CURSED_DOOR.get()), modLoc("block/cursed_door_bottom"),
                modLoc("block/cursed_door_top"), "cutout");
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.CURSED_TRAP_DOOR.get()), modLoc("block/cursed_trap_door"),
                true, "cutout");
        blockItem(ModBlocks.CURSED_STAIRS);
        blockItem(ModBlocks.CURSED_SLAB);
        blockItem(ModBlocks.CURSED_PRESSURE_PLATE);
        blockItem(ModBlocks.CURSED_FENCE_GATE);
        blockItem(ModBlocks.CURSED_TRAP_DOOR, "_bottom");

        stairsBlock(((StairBlock) ModBlocks.ELDERWOOD_STAIRS.get()), blockTexture(ModBlocks.ELDERWOOD_PLANKS.get()));
        slabBlock(((SlabBlock) ModBlocks.ELDERWOOD_SLAB.get()), blockTexture(ModBlocks.ELDERWOOD_PLANKS.get()),
                blockTexture(ModBlocks.ELDERWOOD_PLANKS.get()));
        buttonBlock(((ButtonBlock) ModBlocks.ELDERWOOD_BUTTON.get()), blockTexture(ModBlocks.ELDERWOOD_PLANKS.get()));
        pressurePlateBlock(((PressurePlateBlock) ModBlocks.ELDERWOOD_PRESSURE_PLATE.get()), blockTexture(ModBlocks.ELDERWOOD_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.ELDERWOOD_FENCE.get()), blockTexture(ModBlocks.ELDERWOOD_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.ELDERWOOD_FENCE_GATE.get()), blockTexture(ModBlocks.ELDERWOOD_PLANKS.get()));
        doorBlockWithRenderType(((DoorBlock) ModBlocks.ELDERWOOD_DOOR.get()), modLoc("block/elderwood_door_bottom"),
                modLoc("block/elderwood_door_top"), "cutout");
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.ELDERWOOD_TRAP_DOOR.get()), modLoc("block/elderwood_trap_door"),
                true, "cutout");
        blockItem(ModBlocks.ELDERWOOD_STAIRS);
        blockItem(ModBlocks.ELDERWOOD_SLAB);
        blockItem(ModBlocks.ELDERWOOD_PRESSURE_PLATE);
        blockItem(ModBlocks.ELDERWOOD_FENCE_GATE);
        blockItem(ModBlocks.ELDERWOOD_TRAP_DOOR, "_bottom");

        stairsBlock(((StairBlock) ModBlocks.END_STAIRS.get()), blockTexture(ModBlocks.END_PLANKS.get()));
        slabBlock(((SlabBlock) ModBlocks.END_SLAB.get()), blockTexture(ModBlocks.END_PLANKS.get()),
                blockTexture(ModBlocks.END_PLANKS.get()));
        buttonBlock(((ButtonBlock) ModBlocks.END_BUTTON.get()), blockTexture(ModBlocks.END_PLANKS.get()));
        pressurePlateBlock(((PressurePlateBlock) ModBlocks.END_PRESSURE_PLATE.get()), blockTexture(ModBlocks.END_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.END_FENCE.get()), blockTexture(ModBlocks.END_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.END_FENCE_GATE.get()), blockTexture(ModBlocks.END_PLANKS.get()));
        doorBlockWithRenderType(((DoorBlock) ModBlocks.END_DOOR.get()), modLoc("block/end_door_bottom"),
                modLoc("block/end_door_top"), "cutout");
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.END_TRAP_DOOR.get()), modLoc("block/end_trap_door"),
                true, "cutout");
        blockItem(ModBlocks.END_STAIRS);
        blockItem(ModBlocks.END_SLAB);
        blockItem(ModBlocks.END_PRESSURE_PLATE);
        blockItem(ModBlocks.END_FENCE_GATE);
        blockItem(ModBlocks.END_TRAP_DOOR, "_bottom");

        // cast lets these RegistryObjects, typed with a Block subclass, be passed to
        // blockWithItem, whose parameter is RegistryObject<Block>.
        blockWithItem(cast(ModBlocks.SHADOWFELL_PORTAL_BLOCK));
        blockWithItem(cast(ModBlocks.FEYWILD_PORTAL_BLOCK));

        // Model and texture prefixes are the same here. For an age of 2, both the model name and
        // the texture path end in raspberry_bush_stage2.
        makeBush((SweetBerryBushBlock) ModBlocks.RASPBERRY_BUSH.get(), "raspberry_bush_stage", "raspberry_bush_stage");

        // Each crop's age property is found by its class in the states overload below. A crop
        // class that is not listed there makes generation throw.
        makeCrop((CropBlock) ModBlocks.COMMON_ESSENCE_CROP.get(), "common_essence_crop_stage", "common_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.UNCOMMON_ESSENCE_CROP.get(), "uncommon_essence_crop_stage", "uncommon_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.RARE_ESSENCE_CROP.get(), "rare_essence_crop_stage", "rare_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.VERY_RARE_ESSENCE_CROP.get(), "very_rare_essence_crop_stage", "very_rare_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.LEGENDARY_ESSENCE_CROP.get(), "legendary_essence_crop_stage", "legendary_essence_crop_stage");
    }



    /**
     * The cross model is named after the block's registry path and uses the texture of the same
     * name. Cutout rendering keeps the transparent parts of the sprite see-through.
     */
    private void saplingBlock(RegistryObject<Block> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(),
                models().cross(ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).getPath(),
                        blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * Parents the model on minecraft:block/leaves and binds the block's own texture to its "all"
     * slot, so all six faces share one texture. Unlike saplingBlock, this also writes an item
     * model.
     */
    private void leavesBlock(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(),
                models().singleTexture(ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).getPath(), ResourceLocation.parse("minecraft:block/leaves"), "all",
                        blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * forAllStates calls the function once for every combination of the block's property values.
     * Each combination gets the model chosen from its age, so states that differ only in other
     * properties share one model name.
     */
    public void makeBush(SweetBerryBushBlock block, String modelName, String textureName) {

        Function<BlockState, ConfiguredModel[]> function = state -> states(state, modelName, textureName);

        getVariantBuilder(block)
                .forAllStates(function);
    }

    /**
     * The age is always read through RaspberryBushBlock.AGE, whatever block was passed to
     * makeBush. getValue throws when a state lacks that property, so any block used here must
     * carry exactly that property object.
     */
    private ConfiguredModel[] states(BlockState state, String modelName, String textureName) {
        // A single-entry array means no random model variation; each state always renders the one
        // model.
        ConfiguredModel[] models = new ConfiguredModel[1];
        models[0] = new ConfiguredModel(models().cross(modelName + state.getValue(RaspberryBushBlock.AGE),
                ResourceLocation.fromNamespaceAndPath("dndmod", "block/" + textureName + state.getValue(RaspberryBushBlock.AGE))).renderType("cutout"));

        return models;
    }

    /**
     * The block is captured in the lambda so the crop states overload can pick the age property
     * from the block's class.
     */
    public void makeCrop(CropBlock block, String modelName, String textureName) {
        getVariantBuilder(block).forAllStates(state -> states(state, block, modelName, textureName));
    }

    /**
     * The crop classes each expose their own AGE field, so the property is chosen by instanceof
     * instead of being read from a shared type.
     */
    private ConfiguredModel[] states(BlockState state, CropBlock block, String modelName, String textureName) {
        IntegerProperty ageProperty;

        if (block instanceof CommonEssenceCropBlock) {
            ageProperty = CommonEssenceCropBlock.AGE;
        } else if (block instanceof UncommonEssenceCropBlock) {
            ageProperty = UncommonEssenceCropBlock.AGE;
        } else if (block instanceof RareEssenceCropBlock) {
            ageProperty = RareEssenceCropBlock.AGE;
        } else if (block instanceof VeryRareEssenceCropBlock) {
            ageProperty = VeryRareEssenceCropBlock.AGE;
        } else if (block instanceof LegendaryEssenceCropBlock) {
            ageProperty = LegendaryEssenceCropBlock.AGE;
        } else {
            // Failing here stops generation for a crop class with no branch above, instead of
            // silently writing no models for it.
            throw new IllegalStateException("Unknown crop block type: " + block.getClass().getName());
        }

        // For a state at age 3 with prefix common_essence_crop_stage, the model becomes
        // common_essence_crop_stage3.
        int ageValue = state.getValue(ageProperty);
        String fullModelName = modelName + ageValue;
        // tryParse returns null instead of throwing when the text is not a legal resource
        // location, for example if textureName held uppercase letters or spaces.
        ResourceLocation texture = ResourceLocation.tryParse("dndmod:block/" + textureName + ageValue);
        // Turns that null into an exception that includes the rejected path, so the bad name is
        // visible in the generation log.
        if (texture == null) {
            throw new IllegalArgumentException("Invalid ResourceLocation: dndmod:block/" + textureName + ageValue);
        }
        // models().crop gives a model whose parent is minecraft:block/crop with the texture bound
        // to its crop slot. Cutout keeps the gaps between the crossed planes transparent.
        return new ConfiguredModel[]{
                new ConfiguredModel(
                        models().crop(fullModelName, texture).renderType("cutout")
                )
        };
    }

    /**
     * cubeAll names the model after the block and expects a texture at block/<registry path>.
     * simpleBlockWithItem then writes the blockstate and an item model parented on that same
     * model.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    /**
     * UncheckedModelFile skips the existing-file check, so a wrong path is not reported during
     * generation. It only appears as a missing model in game.
     */
    private void blockItem(RegistryObject<? extends Block> blockRegistryObject) {
        simpleBlockItem(blockRegistryObject.get(), new ModelFile.UncheckedModelFile("dndmod:block/"
                + ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).getPath()));
    }

    /**
     * The appendix is added straight after the path with no separator. Callers pass the leading
     * underscore themselves, as in "_bottom".
     */
    private void blockItem(RegistryObject<? extends Block> blockRegistryObject, String appendix) {
        simpleBlockItem(blockRegistryObject.get(), new ModelFile.UncheckedModelFile("dndmod:block/"
                + ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).getPath() + appendix));
    }

    /**
     * Java will not cast RegistryObject<T> directly to RegistryObject<Block>, so the cast goes
     * through a wildcard. Because of generic erasure nothing is checked at run time, and the same
     * object is returned.
     */
    private <T extends Block> RegistryObject<Block> cast(RegistryObject<T> block) {
        return (RegistryObject<Block>) (RegistryObject<?>) block;
    }
}
