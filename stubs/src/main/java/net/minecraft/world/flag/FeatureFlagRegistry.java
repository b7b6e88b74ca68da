// Stand-in for Minecraft's FeatureFlagRegistry: the known feature flags.
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
    FeatureFlagRegistry() {
    }

    public FeatureFlagSet allFlags() {
        return FeatureFlagSet.VANILLA;
    }
}
