/*
 * Starts a test server and checks that all three of the mod's extra levels are loaded, then that
 * its setup added an overworld region and surface rules through TerraBlender.
 */
package net.syvevan.dndmod.worldgen;

import net.minecraft.server.MinecraftServer;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.worldgen.biome.ModOverworldRegion;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;
import org.junit.jupiter.api.Test;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

import static org.junit.jupiter.api.Assertions.*;

class DimensionsTest {
    @Test
    void serverStartsWithTheModsDimensionsAndSetupRegistersRegionAndSurfaceRules() {
        MinecraftServer server = new TestWorld().server;
        assertNotNull(server.getLevel(ModDimensions.FEYWILD_LEVEL_KEY));
        assertNotNull(server.getLevel(ModDimensions.SHADOWFELL_LEVEL_KEY));
        assertNotNull(server.getLevel(ModDimensions.HELL_LEVEL_KEY));
        // Other overworld regions may be listed too; the check passes as long as one is a
        // ModOverworldRegion.
        assertTrue(Regions.get(RegionType.OVERWORLD).stream().anyMatch(ModOverworldRegion.class::isInstance));
        // Non-null means surface rules were registered under the dndmod namespace for the
        // overworld category.
        assertNotNull(SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "dndmod"));
    }
}
