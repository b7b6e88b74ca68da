// Stand-in for Minecraft's MinecraftServer: the single-player server, its levels, registries and players.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.storage.loot.LootTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MinecraftServer {
    private static final List<RegistrySetBuilder> DATA_PACKS = new ArrayList<>();
    private static final Map<ResourceKey<LootTable>, LootTable> LOOT_TABLES = new HashMap<>();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess;
    private final PlayerList playerList = new PlayerList(this);

    /** A data pack every server loads at its start: the registries its bootstraps fill. */
    public static void addDataPack(RegistrySetBuilder entries) {
        DATA_PACKS.add(entries);
    }

    /** Loot tables every server loads at its start. */
    public static void addLootTables(Map<ResourceKey<LootTable>, LootTable> tables) {
        LOOT_TABLES.putAll(tables);
    }

    /** The loaded table under the key, or the empty table. */
    public LootTable getLootTable(ResourceKey<LootTable> key) {
        return LOOT_TABLES.getOrDefault(key, LootTable.EMPTY);
    }

    /**
     * Runs vanilla's enchantment bootstrap and the data packs' bootstraps into fresh registries, then makes vanilla's
     * levels, whose generators place nothing, and one level per level stem.
     */
    public MinecraftServer() {
        List<Registry<?>> registries = new ArrayList<>(new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap).build());
        DATA_PACKS.forEach(pack -> registries.addAll(pack.build()));
        registryAccess = new RegistryAccess(registries);
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(key, new ServerLevel(this, key, new NoiseBasedChunkGenerator(null, null)));
        }
        for (Registry<?> registry : registries) {
            if (!registry.key().equals(Registries.LEVEL_STEM)) continue;
            for (ResourceLocation location : registry.keySet()) {
                ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, location);
                levels.put(key, new ServerLevel(this, key, ((LevelStem) registry.getValue(location)).generator()));
            }
        }
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** Stopping logs every player out (before the worlds would be saved), as the host does. */
    public void stopServer() {
        playerList.removeAll();
    }

    /** The stand-in has one thread of play, so the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
