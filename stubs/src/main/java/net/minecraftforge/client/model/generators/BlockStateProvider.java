// Stand-in for Forge's BlockStateProvider: each block's state models and the block and item models they use.
package net.minecraftforge.client.model.generators;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes block-state variants plus block and item models; several shape helpers build far fewer
 * models than Forge's.
 */
public abstract class BlockStateProvider implements DataProvider {
    protected final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    /** Registers the states and models, then writes the block and item models and each block's assets/<namespace>/blockstates/<block>.json. */
    @Override
    public void run() {
        registerStatesAndModels();
        Map<Block, Map<String, ConfiguredModel[]>> states = new LinkedHashMap<>();
        registeredBlocks.forEach((block, builder) -> states.put(block, builder.variants()));
        blockModels.run();
        itemModels.run();
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        states.forEach((block, variants) -> DataProvider.saveStable(Map.of("variants", variants), paths.json(key(block))));
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = key(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).variant("", new ConfiguredModel(model));
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(name(block)).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    /** A column with <name> on the sides and <name>_top on the ends, along the block's axis. */
    public void logBlock(RotatedPillarBlock block) {
        ResourceLocation texture = blockTexture(block);
        axisBlock(block, texture, ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), texture.getPath() + "_top"));
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        ModelFile vertical = models().withExistingParent(name(block), models().mcLoc("block/cube_column"))
                .texture("side", side).texture("end", end);
        ModelFile horizontal = models().withExistingParent(name(block) + "_horizontal", models().mcLoc("block/cube_column_horizontal"))
                .texture("side", side).texture("end", end);
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        builder.variant("axis=y", new ConfiguredModel(vertical));
        builder.variant("axis=z", new ConfiguredModel(horizontal, 90, 0, false));
        builder.variant("axis=x", new ConfiguredModel(horizontal, 90, 90, false));
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        // One unrotated stairs model for all states; Forge adds inner and outer corners, rotated
        // by facing, half and shape.
        shaped(block, texture, "stairs", "side", "bottom", "top");
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        builder.variant("type=bottom", new ConfiguredModel(template(name(block), "slab", texture, null, "side", "bottom", "top")));
        builder.variant("type=top", new ConfiguredModel(template(name(block) + "_top", "slab_top", texture, null, "side", "bottom", "top")));
        builder.variant("type=double", new ConfiguredModel(new ModelFile.UncheckedModelFile(doubleslab)));
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        // One unpressed, unrotated model; Forge adds a pressed model and turns both by face and
        // facing.
        shaped(block, texture, "button", "texture");
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        builder.variant("powered=false", new ConfiguredModel(template(name(block), "pressure_plate_up", texture, null, "texture")));
        builder.variant("powered=true", new ConfiguredModel(template(name(block) + "_down", "pressure_plate_down", texture, null, "texture")));
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        // Only the post model for all states; Forge builds a multipart state that adds side models
        // per connection.
        shaped(block, texture, "fence_post", "texture");
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        // Only the closed gate model, unrotated; Forge adds open and wall models and rotates them
        // by facing.
        shaped(block, texture, "template_fence_gate", "texture");
    }

    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        // Only the bottom-left model for all states; Forge builds eight door models chosen by
        // facing, half, hinge and open.
        getVariantBuilder(block).variant("", new ConfiguredModel(models().withExistingParent(name(block) + "_bottom_left",
                models().mcLoc("block/door_bottom_left")).texture("bottom", bottom).texture("top", top).renderType(renderType)));
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        // Only the bottom model for all states; Forge adds top and open models and rotates them by
        // facing.
        getVariantBuilder(block).variant("", new ConfiguredModel(template(name(block) + "_bottom",
                orientable ? "template_orientable_trapdoor_bottom" : "template_trapdoor_bottom", texture, renderType, "texture")));
    }

    /** A block whose every state shows one model: the vanilla template with the texture in each slot. */
    private void shaped(Block block, ResourceLocation texture, String template, String... slots) {
        getVariantBuilder(block).variant("", new ConfiguredModel(template(name(block), template, texture, null, slots)));
    }

    private BlockModelBuilder template(String name, String template, ResourceLocation texture, String renderType, String... slots) {
        BlockModelBuilder model = models().withExistingParent(name, models().mcLoc("block/" + template));
        for (String slot : slots) model.texture(slot, texture);
        return renderType == null ? model : model.renderType(renderType);
    }

    private String name(Block block) {
        return key(block).getPath();
    }

    private ResourceLocation key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }
}
