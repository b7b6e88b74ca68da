// Stand-in for Minecraft's RegistryAccess: a level's registries, its own (data-pack) ones first, then the built-in ones.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess(List.of());

    private final Collection<? extends Registry<?>> registries;

    public RegistryAccess(Collection<? extends Registry<?>> registries) {
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) Stream.concat(registries.stream(), BuiltInRegistries.REGISTRIES.stream())
                .filter(r -> r.key().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalStateException("Missing registry: " + key.location()));
    }
}
