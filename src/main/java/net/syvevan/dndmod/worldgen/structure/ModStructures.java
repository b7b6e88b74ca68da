package net.syvevan.dndmod.worldgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Keys naming structures in the "dndmod" namespace; each path must match a structure definition
 * supplied under that namespace, or lookups by these keys find nothing.
 */
public class ModStructures {
    public static final ResourceKey<Structure> FORGOTTEN_PORTAL_TREE = createKey("dndmod", "forgotten_portal_tree");
    public static final ResourceKey<Structure> END_FORGOTTEN_PORTAL_TREE = createKey("dndmod", "end_forgotten_portal_tree");
    public static final ResourceKey<Structure> MAGIC_BLOCK_ELDERWOOD_TREE = createKey("dndmod", "magic_block_elderwood_tree");
    public static final ResourceKey<Structure> OVERWORLD_ELDERWOOD_TREE = createKey("dndmod", "overworld_elderwood_tree");

    /**
     * Builds a key in the structure registry, e.g. ("dndmod", "overworld_elderwood_tree") gives
     * dndmod:overworld_elderwood_tree.
     */
    private static ResourceKey<Structure> createKey(String modId, String name) {
        return ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath(modId, name));
    }
}
