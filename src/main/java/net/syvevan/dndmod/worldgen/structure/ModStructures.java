/*
 * Creates four structure keys in the "dndmod" namespace and registers each one during bootstrap as
 * a jigsaw structure whose start pool is the empty template pool. The keys are built when the
 * class loads, through createKey. Bootstrap then needs a template pool lookup that already holds
 * Pools.EMPTY.
 */
package net.syvevan.dndmod.worldgen.structure;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.ConstantHeight;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

public class ModStructures {
    public static final ResourceKey<Structure> FORGOTTEN_PORTAL_TREE = createKey("dndmod", "forgotten_portal_tree");
    public static final ResourceKey<Structure> END_FORGOTTEN_PORTAL_TREE = createKey("dndmod", "end_forgotten_portal_tree");
    public static final ResourceKey<Structure> MAGIC_BLOCK_ELDERWOOD_TREE = createKey("dndmod", "magic_block_elderwood_tree");
    public static final ResourceKey<Structure> OVERWORLD_ELDERWOOD_TREE = createKey("dndmod", "overworld_elderwood_tree");

    /**
     * The trees' templates are not in the project, so each is a blank placeholder: a jigsaw structure that starts
     * from the empty pool and builds nothing, and the portals land their entities on the surface.
     */
    public static void bootstrap(BootstrapContext<Structure> context) {
        // getOrThrow throws if the empty pool is not registered in the context's lookup, so
        // bootstrap fails before any structure is registered.
        Holder<StructureTemplatePool> empty = context.lookup(Registries.TEMPLATE_POOL).getOrThrow(Pools.EMPTY);
        for (ResourceKey<Structure> key : List.of(FORGOTTEN_PORTAL_TREE, END_FORGOTTEN_PORTAL_TREE, MAGIC_BLOCK_ELDERWOOD_TREE, OVERWORLD_ELDERWOOD_TREE)) {
            // HolderSet.direct() with no arguments gives an empty biome set, so no biome matches
            // these structures. The depth of 1 caps jigsaw expansion, and ConstantHeight keeps the
            // start at absolute Y 0.
            context.register(key, new JigsawStructure(new Structure.StructureSettings(HolderSet.direct()), empty, 1,
                    ConstantHeight.of(VerticalAnchor.absolute(0)), false));
        }
    }

    /**
     * Pairs modId as the namespace with name as the path under the structure registry.
     */
    private static ResourceKey<Structure> createKey(String modId, String name) {
        return ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath(modId, name));
    }
}
