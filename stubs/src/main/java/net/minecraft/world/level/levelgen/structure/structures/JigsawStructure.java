// Stand-in for Minecraft's JigsawStructure: a structure grown from a start pool, holding what it was given.
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class JigsawStructure extends Structure {
    private final Holder<StructureTemplatePool> startPool;
    private final int maxDepth;
    private final HeightProvider startHeight;
    private final boolean useExpansionHack;

    /**
     * It only stores its arguments; Minecraft's jigsaw structure assembles pieces from the start
     * pool up to maxDepth.
     */
    public JigsawStructure(StructureSettings settings, Holder<StructureTemplatePool> startPool, int maxDepth,
                           HeightProvider startHeight, boolean useExpansionHack) {
        super(settings);
        this.startPool = startPool;
        this.maxDepth = maxDepth;
        this.startHeight = startHeight;
        this.useExpansionHack = useExpansionHack;
    }
}
