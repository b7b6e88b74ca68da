// Stand-in for Minecraft's BlockTags: only the members dndmod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_AXE = create(ResourceLocation.withDefaultNamespace("mineable/axe"));
    public static final TagKey<Block> MINEABLE_WITH_HOE = create(ResourceLocation.withDefaultNamespace("mineable/hoe"));
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create(ResourceLocation.withDefaultNamespace("mineable/pickaxe"));
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create(ResourceLocation.withDefaultNamespace("mineable/shovel"));
    public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = create(ResourceLocation.withDefaultNamespace("deepslate_ore_replaceables"));
    public static final TagKey<Block> INFINIBURN_OVERWORLD = create(ResourceLocation.withDefaultNamespace("infiniburn_overworld"));
    public static final TagKey<Block> STONE_ORE_REPLACEABLES = create(ResourceLocation.withDefaultNamespace("stone_ore_replaceables"));

    public static TagKey<Block> create(ResourceLocation location) {
        return TagKey.create(Registries.BLOCK, location);
    }
}
