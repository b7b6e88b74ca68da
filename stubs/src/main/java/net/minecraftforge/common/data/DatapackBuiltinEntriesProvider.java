// Stand-in for Forge's DatapackBuiltinEntriesProvider: the data-pack registries to fill and write for the given mods.
package net.minecraftforge.common.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    public RegistrySetBuilder getDatapackEntriesBuilder() {
        return datapackEntriesBuilder;
    }

    /** Fills the registries from their bootstraps and writes each entry of the given mods to data/<namespace>/<registry>/<path>.json. */
    @Override
    public void run() {
        // Builds the entries on their own and never reads the registries future, where Forge's
        // provider patches them onto it.
        for (Registry<?> registry : datapackEntriesBuilder.build()) {
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.elementsDirPath(registry.key()));
            for (ResourceLocation id : registry.keySet()) {
                if (modIds.contains(id.getNamespace())) DataProvider.saveStable(registry.getValue(id), paths.json(id));
            }
        }
    }
}
