/*
 * Declares resource keys for two structures in the "dndmod" namespace. The keys only name registry
 * entries and do not create any structure.
 */
package net.syvevan.dndmod.worldgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ModStructures {

    public static final ResourceKey<Structure> FORGOTTEN_PORTAL_TREE = createKey("dndmod", "forgotten_portal_tree");
    public static final ResourceKey<Structure> MAGIC_BLOCK_ELDERWOOD_TREE = createKey("dndmod", "magic_block_elderwood_tree");

    /**
     * Joins the namespace and path into a location such as dndmod:forgotten_portal_tree and ties
     * it to the structure registry.
     */
    private static ResourceKey<Structure> createKey(String mod_id, String name) {
        return ResourceKey.create(
                Registries.STRUCTURE,
                ResourceLocation.fromNamespaceAndPath(mod_id, name));
    }
}
