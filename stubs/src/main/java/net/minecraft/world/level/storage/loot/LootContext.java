// Stand-in for Minecraft's LootContext: the loot table being rolled, its random source and its context values.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

import java.util.Map;

public class LootContext {
    private final ResourceLocation queriedLootTableId;
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params;

    public LootContext(ResourceLocation queriedLootTableId, RandomSource random, Map<LootContextParam<?>, Object> params) {
        this.queriedLootTableId = queriedLootTableId;
        this.random = random;
        this.params = Map.copyOf(params);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public RandomSource getRandom() {
        return random;
    }
}
