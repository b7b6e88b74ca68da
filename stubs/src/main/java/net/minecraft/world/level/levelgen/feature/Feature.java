// Stand-in for Minecraft's Feature: a kind of world feature, named by the configuration it takes; places nothing.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = new Feature<>("tree");
    public static final Feature<RandomPatchConfiguration> RANDOM_PATCH = new Feature<>("random_patch");
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = new Feature<>("simple_block");
    public static final Feature<HugeMushroomFeatureConfiguration> HUGE_RED_MUSHROOM = new Feature<>("huge_red_mushroom");
    public static final Feature<HugeMushroomFeatureConfiguration> HUGE_BROWN_MUSHROOM = new Feature<>("huge_brown_mushroom");
    public static final Feature<OreConfiguration> ORE = new Feature<>("ore");

    private final String name;

    /**
     * The constructor is private and takes only a name, so only these six features exist;
     * Minecraft's constructor is public and takes the configuration's codec.
     */
    private Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
