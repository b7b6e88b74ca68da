/*
 * Builds the one surface rule tree that picks which block replaces the top layers of terrain in
 * the mod's biomes. makeRules returns a single ordered sequence. For each block the game tries its
 * entries from top to bottom and places the state from the first entry that yields one, so earlier
 * entries shadow later ones. The static fields hold single-block rules that makeStateRule builds
 * when the class loads, and the biome checks use keys from ModBiomes. A catch-all at the end gives
 * the floor of any biome not matched above grass where the water check passes and dirt otherwise.
 */
package net.syvevan.dndmod.worldgen.biome.surface;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.worldgen.biome.ModBiomes;

/**
 * Tracing the sequence gives these layers. Both Shadowfell biomes get bedrock near y -64, sand on
 * floors at y 35 or higher, and Shadowfell stone elsewhere on and under the floor. Blessed,
 * Voidbloom and Cursed Forest get grass on floors at y 62 or higher, and Mushroom Forest gets
 * mycelium there instead. Below that those forests get stone on floors that pass the water check
 * and the y 0 check, and stone or deepslate under the floor, split at y 0. Hell Wastes gets grass
 * on floors that pass the water check and stone on ceilings.
 */
public class ModSurfaceRules {
    /**
     * These three are shared by the Hell Wastes rules and the final fallback, and each places the
     * block's default state.
     */
    private static final SurfaceRules.RuleSource DIRT = makeStateRule(Blocks.DIRT);
    private static final SurfaceRules.RuleSource GRASS_BLOCK = makeStateRule(Blocks.GRASS_BLOCK);
    private static final SurfaceRules.RuleSource STONE = makeStateRule(Blocks.STONE);

    private static final SurfaceRules.RuleSource SHADOWFELL_SANDS = makeStateRule(ModBlocks.SHADOWFELL_SAND.get());
    /**
     * Despite its name this places SHADOWFELL_STONE, on and under the floor of both Shadowfell
     * biomes. The .get() calls in these two initializers run when the class is initialized, so
     * loading this class depends on those block entries already being available.
     */
    private static final SurfaceRules.RuleSource SHADOWFELL_GROUND = makeStateRule(ModBlocks.SHADOWFELL_STONE.get());
    

    /**
     * The order of entries carries the logic. The bedrock gradient comes first so nothing later
     * can override it near the bottom. It is solid at -64, absent from -62 upward, and random in
     * between. Each biome's high-floor rule comes before that biome's general floor rule: sand at
     * y 35 or above, or grass or mycelium at y 62 or above. A nested ifTrue whose inner check
     * fails yields nothing, so the sequence moves on to the next entry. For example, a Blessed
     * Forest floor block at y 70 gets grass, while one at y 40 that passes the water check skips
     * the grass rule and gets stone.
     */
    public static SurfaceRules.RuleSource makeRules() {
        //create surface rules for certain biomes
        SurfaceRules.ConditionSource isAboveWater = SurfaceRules.waterBlockCheck(-1, 0);
        //create a surface rule for bedrock min altitude
        return SurfaceRules.sequence(

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.SHADOWFELL_PLAINS),
                SurfaceRules.ifTrue(SurfaceRules.verticalGradient("bedrock_layer", 
                VerticalAnchor.absolute(-64), VerticalAnchor.absolute(-62)),
                    SurfaceRules.state(Blocks.BEDROCK.defaultBlockState()))),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.FORGOTTEN_FOREST),
                SurfaceRules.ifTrue(SurfaceRules.verticalGradient("bedrock_layer", 
                VerticalAnchor.absolute(-64), VerticalAnchor.absolute(-62)),
                    SurfaceRules.state(Blocks.BEDROCK.defaultBlockState()))),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.SHADOWFELL_PLAINS),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                SurfaceRules.ifTrue(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(35), 0),
                    SurfaceRules.state(ModBlocks.SHADOWFELL_SAND.get().defaultBlockState())
                    ))),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.FORGOTTEN_FOREST),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                SurfaceRules.ifTrue(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(35), 0),
                    SurfaceRules.state(ModBlocks.SHADOWFELL_SAND.get().defaultBlockState())
                    ))),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.BLESSED_FOREST),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                SurfaceRules.ifTrue(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(62), 0),
                    SurfaceRules.state(Blocks.GRASS_BLOCK.defaultBlockState())
                    ))),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.VOIDBLOOM_FOREST),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                SurfaceRules.ifTrue(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(62), 0),
                    SurfaceRules.state(Blocks.GRASS_BLOCK.defaultBlockState())
                    ))),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.MUSHROOM_FOREST),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                SurfaceRules.ifTrue(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(62), 0),
                    SurfaceRules.state(Blocks.MYCELIUM.defaultBlockState())
                    ))),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CURSED_FOREST),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                SurfaceRules.ifTrue(SurfaceRules.yBlockCheck(VerticalAnchor.absolute(62), 0),
                    SurfaceRules.state(Blocks.GRASS_BLOCK.defaultBlockState())
                    ))),
                    
            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.HELL_WASTES),
                SurfaceRules.sequence(
                    SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.ifTrue(isAboveWater, GRASS_BLOCK)),
                    SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, STONE)
            )),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CURSED_FOREST),
                SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                    SurfaceRules.ifTrue(isAboveWater, SurfaceRules.ifTrue(
                    SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())
                    ))),

                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.sequence(
                    SurfaceRules.ifTrue(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())),
                    SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0)), SurfaceRules.state(Blocks.DEEPSLATE.defaultBlockState())
                    )))

            )),
        

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.BLESSED_FOREST),
                SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                    SurfaceRules.ifTrue(isAboveWater, SurfaceRules.ifTrue(
                    SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())
                    ))),

                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.sequence(
                    SurfaceRules.ifTrue(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())),
                    SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0)), SurfaceRules.state(Blocks.DEEPSLATE.defaultBlockState())
                    )))

            )),


            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.MUSHROOM_FOREST),
                SurfaceRules.sequence(
                
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                    SurfaceRules.ifTrue(isAboveWater, SurfaceRules.ifTrue(
                    SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())
                    ))),

                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.sequence(
                    SurfaceRules.ifTrue(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())),
                    SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0)), SurfaceRules.state(Blocks.DEEPSLATE.defaultBlockState())
                    )))
                                
            )),


            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.SHADOWFELL_PLAINS),
                SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                    SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.hole()), SHADOWFELL_GROUND)),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SHADOWFELL_GROUND)
            )),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.FORGOTTEN_FOREST),
                SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                    SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.hole()), SHADOWFELL_GROUND)),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SHADOWFELL_GROUND)
            )),

            SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.VOIDBLOOM_FOREST),
                SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                    SurfaceRules.ifTrue(isAboveWater, SurfaceRules.ifTrue(
                    SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())
                    ))),

                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.sequence(
                    SurfaceRules.ifTrue(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0), SurfaceRules.state(Blocks.STONE.defaultBlockState())),
                    SurfaceRules.ifTrue(SurfaceRules.not(SurfaceRules.yStartCheck(VerticalAnchor.absolute(0), 0)), SurfaceRules.state(Blocks.DEEPSLATE.defaultBlockState())
                    )))
            )),
                    
                    
            SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, 
                SurfaceRules.sequence(
                    SurfaceRules.ifTrue(isAboveWater, GRASS_BLOCK),
                    DIRT
                )
            )
            );
    }

    /**
     * Wraps a block's default state as a constant rule. Only the static fields above use it.
     */
    private static SurfaceRules.RuleSource makeStateRule(Block block) {
        return SurfaceRules.state(block.defaultBlockState());
    }
}
