// Stand-in for TerraBlender's Region: a named, weighted region whose addBiomes maps climate points to biomes.
package terrablender.api;

import com.mojang.datafixers.util.Pair;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import java.util.function.Consumer;

public abstract class Region {
    private final ResourceLocation name;
    private final RegionType type;
    private final int weight;

    public Region(ResourceLocation name, RegionType type, int weight) {
        this.name = name;
        this.type = type;
        this.weight = weight;
    }

    public RegionType getType() {
        return type;
    }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
    }

    /** Maps each vanilla overworld climate point to its biome or the builder's replacement; the stand-in has no such points. */
    protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
                                                     Consumer<ModifiedVanillaOverworldBuilder> onModify) {
        onModify.accept(new ModifiedVanillaOverworldBuilder());
    }
}
