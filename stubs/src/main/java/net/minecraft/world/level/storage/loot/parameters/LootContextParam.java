// Stand-in for Minecraft's LootContextParam: the name of one value a loot context may carry.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation name) {
}
