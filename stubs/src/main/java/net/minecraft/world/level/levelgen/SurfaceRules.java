// Stand-in for Minecraft's SurfaceRules: the rule and condition tree the mod builds, kept as records; never applied.
package net.minecraft.world.level.levelgen;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

public class SurfaceRules {
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck(0, false, false);
    public static final ConditionSource UNDER_FLOOR = new StoneDepthCheck(0, true, false);
    public static final ConditionSource ON_CEILING = new StoneDepthCheck(0, false, true);

    /**
     * Zero rules give an empty sequence here, unlike Minecraft, which throws
     * IllegalArgumentException. Minecraft also returns a single rule as itself, without wrapping
     * it. NoiseGeneratorSettings.overworld calls this with no rules, so it depends on the empty
     * case.
     */
    public static RuleSource sequence(RuleSource... rules) {
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
        return new TestRuleSource(condition, rule);
    }

    public static RuleSource state(BlockState state) {
        return new BlockRuleSource(state);
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        return new BiomeConditionSource(List.of(biomes));
    }

    public static ConditionSource verticalGradient(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) {
        return new VerticalGradientConditionSource(ResourceLocation.parse(randomName), trueAtAndBelow, falseAtAndAbove);
    }

    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, false);
    }

    public static ConditionSource yStartCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, true);
    }

    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) {
        return new WaterConditionSource(offset, surfaceDepthMultiplier, false);
    }

    public static ConditionSource not(ConditionSource target) {
        return new NotConditionSource(target);
    }

    public static ConditionSource hole() {
        return new Hole();
    }

    public interface RuleSource {
    }

    public interface ConditionSource {
    }

    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
    }

    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {
    }

    public record VerticalGradientConditionSource(ResourceLocation randomName, VerticalAnchor trueAtAndBelow,
                                                  VerticalAnchor falseAtAndAbove) implements ConditionSource {
    }

    public record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {
    }

    public record WaterConditionSource(int offset, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {
    }

    public record NotConditionSource(ConditionSource target) implements ConditionSource {
    }

    public record Hole() implements ConditionSource {
    }

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, boolean ceiling) implements ConditionSource {
    }
}
