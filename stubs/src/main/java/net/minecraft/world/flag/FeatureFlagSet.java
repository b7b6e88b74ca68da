// Stand-in for Minecraft's FeatureFlagSet: a set of enabled feature flags (only vanilla here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    static final FeatureFlagSet VANILLA = new FeatureFlagSet();

    private FeatureFlagSet() {
    }
}
