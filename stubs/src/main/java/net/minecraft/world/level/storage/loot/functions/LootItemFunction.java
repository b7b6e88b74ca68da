// Stand-in for Minecraft's LootItemFunction: a change a loot table makes to its items, kept as data; its Builder makes one.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
