// Stand-in for Minecraft's RecipeType: the kind of recipe (named by Forge's fuel hook).
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}
