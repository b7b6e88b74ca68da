// Stand-in for Forge's GlobalLootModifierProvider: the loot modifiers a mod adds, by name.
package net.minecraftforge.common.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.modid = modid;
        this.registries = registries;
    }

    protected abstract void start(HolderLookup.Provider registries);

    /** Writes each modifier to data/<modid>/loot_modifiers/<name>.json and lists them all in data/forge/loot_modifiers/global_loot_modifiers.json. */
    @Override
    public void run() {
        // Writes every file at once, with no cache argument and no future returned, unlike Forge's
        // run, which takes a CachedOutput and returns a CompletableFuture.
        start(registries.join());
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
        toSerialize.forEach((name, modifier) -> DataProvider.saveStable(modifier, paths.json(ResourceLocation.fromNamespaceAndPath(modid, name))));
        record Entries(boolean replace, List<String> entries) {
        }
        DataProvider.saveStable(new Entries(false, toSerialize.keySet().stream().map(name -> modid + ":" + name).toList()),
                paths.json(ResourceLocation.fromNamespaceAndPath("forge", "global_loot_modifiers")));
    }

    /** The modifiers by id, as the server reads back the files run() writes. */
    public Map<ResourceLocation, IGlobalLootModifier> load() {
        start(registries.join());
        Map<ResourceLocation, IGlobalLootModifier> loaded = new LinkedHashMap<>();
        toSerialize.forEach((name, modifier) -> loaded.put(ResourceLocation.fromNamespaceAndPath(modid, name), modifier));
        return loaded;
    }

    protected <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        toSerialize.put(modifier, instance);
    }
}
