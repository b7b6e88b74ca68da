// Stand-in for Minecraft's Structure: a kind of structure and its settings; nothing is generated, so it places no pieces.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public record StructureSettings(HolderSet<Biome> biomes) {
    }
}
