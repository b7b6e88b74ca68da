/*
 * Builds the mod's surface rule tree, which picks the block placed at each surface position during
 * terrain generation. makeRules nests SurfaceRules.sequence and ifTrue, so the first branch whose
 * condition holds supplies the block and later branches are not tried. Five biomes get their own
 * floor and below-floor blocks, and every other biome falls through to a grass-or-dirt floor.
 * Positions that match no branch are left as the generator already made them.
 */
package net.syvevan.dndmod.worldgen.biome.surface;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.worldgen.biome.ModBiomes;

public class ModSurfaceRules {
    /**
     * These rules are built once when the class loads, and the two ModBlocks entries are read with
     * get() at that moment, so this class must not be touched before those blocks exist.
     */
    private static final SurfaceRules.RuleSource DIRT = makeStateRule(Blocks.DIRT);
    private static final SurfaceRules.RuleSource GRASS_BLOCK = makeStateRule(Blocks.GRASS_BLOCK);
    private static final SurfaceRules.RuleSource STONE = makeStateRule(Blocks.STONE);
    private static final SurfaceRules.RuleSource SHADOWFELL_SANDS = makeStateRule(ModBlocks.SHADOWFELL_SAND.get());
    private static final SurfaceRules.RuleSource SHADOWFELL_GROUND = makeStateRule(ModBlocks.SHADOWFELL_STONE.get());

    public static SurfaceRules.RuleSource makeRules() {
        //At or above water level
        SurfaceRules.ConditionSource isAtOrAboveWaterLevel = SurfaceRules.waterBlockCheck(-1, 0);
        // Grass where the check holds, otherwise DIRT, so underwater floors turn to dirt.
        SurfaceRules.RuleSource grassSurface = SurfaceRules.sequence(
                SurfaceRules.ifTrue(isAtOrAboveWaterLevel, GRASS_BLOCK), DIRT);

        return SurfaceRules.sequence(
                //Ground blocks based on biomes
                SurfaceRules.ifTrue(SurfaceRules.isBiome(
                        ModBiomes.HELL_WASTES), SurfaceRules.sequence(
                        SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, GRASS_BLOCK),
                        SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, STONE))),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(
                        ModBiomes.CURSED_FOREST), SurfaceRules.sequence(
                        SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, GRASS_BLOCK),
                        SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, STONE))),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(
                        ModBiomes.BLESSED_FOREST), SurfaceRules.sequence(
                        SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, GRASS_BLOCK),
                        SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, STONE))),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(
                        ModBiomes.SHADOWFELL_PLAINS), SurfaceRules.sequence(
                        SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SHADOWFELL_SANDS),
                        SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SHADOWFELL_GROUND))),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(
                        ModBiomes.VOIDBLOOM_FOREST), SurfaceRules.sequence(
                        SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, GRASS_BLOCK),
                        SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, STONE))),

                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, grassSurface));
    }

    /**
     * Uses the block's default state, so no block properties are set.
     */
    private static SurfaceRules.RuleSource makeStateRule(Block block) {
        return SurfaceRules.state(block.defaultBlockState());
    }
}
