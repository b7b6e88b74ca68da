// Stand-in for Minecraft's HolderLookup: a HolderGetter over one registry, and a Provider giving one per registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);

        /** The registries, each looked up by its key; the tags of each are known by name only. */
        static Provider create(List<? extends Registry<?>> registries) {
            return new Provider() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
                    Registry<T> registry = (Registry<T>) registries.stream().filter(r -> r.key().equals(registryKey)).findFirst()
                            .orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found"));
                    return RegistryLookup.of(registry);
                }
            };
        }
    }

    interface RegistryLookup<T> extends HolderLookup<T> {
        static <T> RegistryLookup<T> of(Registry<T> registry) {
            return new RegistryLookup<>() {
                @Override
                public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
                    return registry.getHolder(key.location());
                }

                @Override
                public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
                    // Any tag, even one never defined, is found and empty; Minecraft's gives empty
                    // for an undefined tag.
                    return Optional.of(new HolderSet.Named<>(tag, List.of()));
                }
            };
        }
    }
}
