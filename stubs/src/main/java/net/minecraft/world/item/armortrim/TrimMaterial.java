// Stand-in for Minecraft's TrimMaterial: an armor trim material (its asset name).
package net.minecraft.world.item.armortrim;

public record TrimMaterial(String assetName) {
}
