// Stand-in for Minecraft's BuiltinDimensionTypes: the names of the vanilla sky and fog effects.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public class BuiltinDimensionTypes {
    public static final ResourceLocation OVERWORLD_EFFECTS = ResourceLocation.withDefaultNamespace("overworld");
    public static final ResourceLocation NETHER_EFFECTS = ResourceLocation.withDefaultNamespace("the_nether");
    public static final ResourceLocation END_EFFECTS = ResourceLocation.withDefaultNamespace("the_end");
}
