/*
 * Registers one TerraBlender overworld region named dndmod:overworld, passing 5 to
 * ModOverworldRegion.
 */
package net.syvevan.dndmod.worldgen.biome;

import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;

public class ModTerraBlender {
    public static void registerBiomes() {
        Regions.register(new ModOverworldRegion(
                ResourceLocation.fromNamespaceAndPath("dndmod", "overworld"), 5
        ));
    }
}
