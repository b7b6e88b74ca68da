/*
 * Generates blockstate and model JSON files for the mod's blocks when data generation runs. The
 * base provider calls registerStatesAndModels, which routes each block to a helper by kind. Plain
 * cube blocks go through blockWithItem. The raspberry bush goes through makeBush, and the five
 * essence crops go through makeCrop. makeBush and makeCrop each hand the variant builder a
 * function that runs once per block state. The matching states helper joins the given prefix and
 * the state's age into a model name and a texture path in the dndmod namespace.
 */
package net.syvevan.dndmod.datagen;

import java.util.function.Function;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.block.custom.CommonEssenceCropBlock;
import net.syvevan.dndmod.block.custom.LegendaryEssenceCropBlock;
import net.syvevan.dndmod.block.custom.RareEssenceCropBlock;
import net.syvevan.dndmod.block.custom.RaspberryBushBlock;
import net.syvevan.dndmod.block.custom.UncommonEssenceCropBlock;
import net.syvevan.dndmod.block.custom.VeryRareEssenceCropBlock;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The namespace passed here sets where the JSON files are written. The ExistingFileHelper
        // lets the model builders check that each referenced texture exists, so a missing texture
        // file stops generation.
        super(output, "dndmod", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Each cube block gets a single-variant blockstate, a block model that puts one texture on
        // all six faces, and an item model that points at that block model.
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

        blockWithItem(ModBlocks.AURELIA_ORE);
        blockWithItem(ModBlocks.AURELIA_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.MYTHRIL_ORE);
        blockWithItem(ModBlocks.MYTHRIL_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.MYTHRIL_END_STONE_ORE);
        blockWithItem(ModBlocks.MYTHRIL_NETHER_ORE);
        blockWithItem(ModBlocks.DRAGON_STEEL_ORE);
        blockWithItem(ModBlocks.DRAGON_STEEL_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.DRAGON_STEEL_END_STONE_ORE);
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

        // A registry entry of another class fails these casts with ClassCastException. The same
        // prefix names both model and texture: raspberry_bush_stage at age 3 gives model
        // raspberry_bush_stage3 and texture dndmod:block/raspberry_bush_stage3.
        makeBush((SweetBerryBushBlock) ModBlocks.RASPBERRY_BUSH.get(), "raspberry_bush_stage", "raspberry_bush_stage");
        // Each crop passed here must also be one of the five classes checked in the crop states
        // helper, or generation throws IllegalStateException.
        makeCrop((CropBlock) ModBlocks.COMMON_ESSENCE_CROP.get(), "common_essence_crop_stage", "common_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.UNCOMMON_ESSENCE_CROP.get(), "uncommon_essence_crop_stage", "uncommon_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.RARE_ESSENCE_CROP.get(), "rare_essence_crop_stage", "rare_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.VERY_RARE_ESSENCE_CROP.get(), "very_rare_essence_crop_stage", "very_rare_essence_crop_stage");
        makeCrop((CropBlock) ModBlocks.LEGENDARY_ESSENCE_CROP.get(), "legendary_essence_crop_stage", "legendary_essence_crop_stage");

    }

    //bush based on cross (grass-like) model but with below parameters
    public void makeBush(SweetBerryBushBlock block, String modelName, String textureName) {
        // forAllStates calls this function once for each combination of the block's property
        // values, so every age gets its own variant.
        Function<BlockState, ConfiguredModel[]> function = state -> states(state, modelName, textureName);

        getVariantBuilder(block).forAllStates(function);
    }

    /**
     * Age is read through RaspberryBushBlock.AGE, so the block must carry that property or
     * getValue throws. The cross model draws the texture on two crossing planes, and the cutout
     * render type shows transparent pixels as holes.
     */
    private ConfiguredModel[] states(BlockState state, String modelName, String textureName) {
        ConfiguredModel[] model = new ConfiguredModel[]{
                new ConfiguredModel(models().cross(modelName + state.getValue(RaspberryBushBlock.AGE),
                        ResourceLocation.fromNamespaceAndPath("dndmod", "block/" + textureName +
                                state.getValue(RaspberryBushBlock.AGE))).renderType("cutout"))
        };
        return model;
    }

    public void makeCrop(CropBlock block, String modelName, String textureName) {
        // The block is captured in the lambda because the helper needs its class to pick the age
        // property.
        Function<BlockState, ConfiguredModel[]> function = state -> states(state, block, modelName, textureName);

        getVariantBuilder(block).forAllStates(function);
    }

    private ConfiguredModel[] states(BlockState state, CropBlock block, String modelName, String textureName) {
        IntegerProperty AGE;
        // Determine the AGE property based on the type of the block
        if (block instanceof CommonEssenceCropBlock) {
            AGE = CommonEssenceCropBlock.AGE;
        } else if (block instanceof UncommonEssenceCropBlock) {
            AGE = UncommonEssenceCropBlock.AGE;
        } else if (block instanceof RareEssenceCropBlock) {
            AGE = RareEssenceCropBlock.AGE;
        } else if (block instanceof VeryRareEssenceCropBlock) {
            AGE = VeryRareEssenceCropBlock.AGE;
        } else if (block instanceof LegendaryEssenceCropBlock) {
            AGE = LegendaryEssenceCropBlock.AGE;
        } else {
            // A crop class missing from the chain above lands here and stops data generation, with
            // the class name in the message.
            throw new IllegalStateException("Unknown crop block type: " + block.getClass().getName());
        }

        int age = state.getValue(AGE);

        // Construct the model name and texture location for the current age
        String modelLocation = modelName + age;
        // tryParse returns null instead of throwing when the path has characters a resource
        // location forbids, such as upper-case letters or spaces. For common_essence_crop_stage at
        // age 2 it gives dndmod:block/common_essence_crop_stage2.
        ResourceLocation textureLocation = ResourceLocation.tryParse("dndmod:block/" + textureName + age);

        // This turns that null into an exception that names the bad path.
        if (textureLocation == null) {
            throw new IllegalArgumentException("Invalid ResourceLocation: dndmod:block/" + textureName + age);
        }

        // Generate the model using the models().crop() method
        ConfiguredModel[] models = new ConfiguredModel[]{
                new ConfiguredModel(models().crop(modelLocation, textureLocation).renderType("cutout"))
        };

        return models;
    }

    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        // cubeAll takes its texture from the block's registry name, block/<name> in the dndmod
        // namespace, so each cube block needs a texture file with that name.
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
