// Stand-in for Forge's GlobalLootModifierProvider: the loot modifiers a mod adds, by name.
package net.minecraftforge.common.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import java.util.LinkedHashMap;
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

    protected <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        toSerialize.put(modifier, instance);
    }
}
