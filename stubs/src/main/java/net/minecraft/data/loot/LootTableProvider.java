// Stand-in for Minecraft's LootTableProvider: the sub-providers whose loot tables it writes.
package net.minecraft.data.loot;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    /** Writes each table the sub-providers build to data/<namespace>/loot_table/<path>.json. */
    @Override
    public void run() {
        // Unlike the game's provider, the stub does not check the built tables against
        // requiredTables and does not validate them, so a missing or invalid table is written or
        // skipped without error.
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(registries.join()).generate((key, table) -> DataProvider.saveStable(table, paths.json(key.location())));
        }
    }

    /** The tables the sub-providers build, as the server loads them from the files this provider writes. */
    public Map<ResourceKey<LootTable>, LootTable> load() {
        Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(registries.join()).generate((key, table) -> tables.put(key, table.build()));
        }
        return tables;
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
