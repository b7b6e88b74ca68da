// Stand-in for Minecraft's LootTableSubProvider: hands each loot table it builds, by key, to the output.
package net.minecraft.data.loot;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

import java.util.function.BiConsumer;

@FunctionalInterface
public interface LootTableSubProvider {
    void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output);
}
