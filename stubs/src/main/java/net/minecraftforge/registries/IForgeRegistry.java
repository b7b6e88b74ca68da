// Stand-in for Forge's IForgeRegistry: only the members dndmod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.Collection;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation location);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation location);

    Collection<V> getValues();
}
