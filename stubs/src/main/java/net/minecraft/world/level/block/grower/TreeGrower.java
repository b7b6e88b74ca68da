// Stand-in for Minecraft's TreeGrower: the configured features a sapling grows into.
package net.minecraft.world.level.block.grower;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import java.util.Optional;

public final class TreeGrower {
    /**
     * OAK here names no features, so tree() is empty; Minecraft's OAK has oak tree features.
     */
    public static final TreeGrower OAK = new TreeGrower("oak", Optional.empty(), Optional.empty(), Optional.empty());

    private final String name;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers;

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.name = name;
        this.megaTree = megaTree;
        this.tree = tree;
        this.flowers = flowers;
    }

    public String name() {
        return name;
    }

    public Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree() {
        return tree;
    }
}
