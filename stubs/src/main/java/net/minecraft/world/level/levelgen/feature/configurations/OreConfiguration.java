// Stand-in for Minecraft's OreConfiguration: which ore replaces which stone, and the vein size.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

import java.util.List;

/**
 * Minecraft's record also holds a chance to discard blocks exposed to air, which its short
 * constructors set to 0.
 */
public record OreConfiguration(List<TargetBlockState> targetStates, int size) implements FeatureConfiguration {
    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this(List.of(target(target, state)), size);
    }

    public static TargetBlockState target(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    public record TargetBlockState(RuleTest target, BlockState state) {
    }
}
