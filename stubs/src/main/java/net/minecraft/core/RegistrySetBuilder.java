// Stand-in for Minecraft's RegistrySetBuilder: data-pack registries and the bootstraps that fill them, run in order.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.List;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    /** Fills a fresh registry per entry, in the order added; each bootstrap looks up the registries filled before it. */
    public List<Registry<?>> build() {
        // Minecraft's build takes a registry access and returns a lookup provider; this returns
        // the filled registries.
        List<Registry<?>> registries = new ArrayList<>();
        for (Entry<?> entry : entries) registries.add(entry.run(registries));
        return registries;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    /** A minecraft key the filled registries lack is vanilla's entry, which the stand-in does not load: a holder of that key with no value. */
    private static <S> HolderGetter<S> withVanilla(HolderGetter<S> getter) {
        return new HolderGetter<>() {
            @Override
            public java.util.Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
                return getter.get(key).or(() -> key.location().getNamespace().equals("minecraft")
                        ? java.util.Optional.of(new Holder.Reference<>(key, null)) : java.util.Optional.empty());
            }

            @Override
            public java.util.Optional<HolderSet.Named<S>> get(net.minecraft.tags.TagKey<S> tag) {
                return getter.get(tag);
            }
        };
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        Registry<T> run(List<Registry<?>> filled) {
            Registry<T> registry = new Registry<>(key);
            bootstrap.run(new BootstrapContext<>() {
                @Override
                public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                    if (registry.containsKey(key.location())) throw new IllegalStateException("Duplicate registration " + key);
                    return Registry.registerForHolder(registry, key.location(), value);
                }

                /** A registry not filled here is one of vanilla's that the stand-in does not load: empty but for vanilla's keys. */
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                    Registry<?> found = registryKey.equals(key) ? registry : filled.stream().filter(r -> r.key().equals(registryKey)).findFirst()
                            .orElseGet(() -> new Registry(registryKey));
                    return withVanilla(HolderLookup.RegistryLookup.of((Registry<S>) found));
                }
            });
            return registry;
        }
    }
}
