// Stand-in for Minecraft's TrimPattern: an armor trim pattern (its asset id).
package net.minecraft.world.item.armortrim;

import net.minecraft.resources.ResourceLocation;

public record TrimPattern(ResourceLocation assetId) {
}
