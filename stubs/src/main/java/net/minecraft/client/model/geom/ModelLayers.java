// Stand-in for Minecraft's ModelLayers: the vanilla layer names dndmod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation SHIELD = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("shield"), "main");
}
