// Stand-in for Minecraft's FeatureFlags: the feature flag registry and the vanilla set.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = FeatureFlagSet.VANILLA;
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();
}
