// Stand-in for Forge's IForgeRegistry: only the members dndmod and the stand-in call.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation location);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation location);

    Collection<V> getValues();

    /** Writes a value as its registry name. */
    default Codec<V> getCodec() {
        // This codec only encodes; Forge's registry codec also decodes a name back to its value.
        return value -> getKey(value).toString();
    }
}
