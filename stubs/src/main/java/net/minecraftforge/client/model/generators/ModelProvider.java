// Stand-in for Forge's ModelProvider: the models a provider generates, by location, and its model shapes.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    private final Function<ResourceLocation, T> factory;

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory,
                            ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** Registers the models, then writes each to assets/<namespace>/models/<path>.json. */
    @Override
    public void run() {
        // Keeps models from earlier runs; Forge's run clears them before registering.
        registerModels();
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        generatedModels.forEach((location, model) -> DataProvider.saveStable(model, paths.json(location)));
    }

    /** The model at the path, made on first use; a path without a folder goes in this provider's folder. */
    public T getBuilder(String path) {
        // Unlike Forge's, does not tell the existing-file helper that this model is generated.
        ResourceLocation location = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path);
        if (!location.getPath().contains("/")) {
            location = ResourceLocation.fromNamespaceAndPath(location.getNamespace(), folder + "/" + location.getPath());
        }
        return generatedModels.computeIfAbsent(location, factory);
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        // Takes the parent unchecked; Forge's looks it up and throws if no known resource pack has
        // that model.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc("block/cube_all"), "all", texture);
    }

    public T cross(String name, ResourceLocation cross) {
        return singleTexture(name, mcLoc("block/cross"), "cross", cross);
    }

    public T crop(String name, ResourceLocation crop) {
        return singleTexture(name, mcLoc("block/crop"), "crop", crop);
    }
}
