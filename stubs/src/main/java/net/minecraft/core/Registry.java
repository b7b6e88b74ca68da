// Stand-in for Minecraft's Registry: keeps what was registered, by location and by value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public static <T> T register(Registry<? super T> registry, String name, T value) {
        register(registry, ResourceLocation.withDefaultNamespace(name), value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation location, T value) {
        registerForHolder(registry, location, value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation location, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, location), value);
        // Registering a location again silently replaces its holder here; Minecraft's registry
        // throws on a duplicate key.
        registry.byLocation.put(location, holder);
        registry.byValue.put(value, holder);
        return holder;
    }

    /** Puts each registered holder into its tag (added to the tags it already has). */
    public void bindTags(Map<net.minecraft.tags.TagKey<T>, List<Holder<T>>> tags) {
        // Adds to each holder's existing tags; Minecraft's tag binding replaces every holder's tag
        // set instead.
        tags.forEach((tag, holders) -> holders.forEach(holder -> {
            if (holder instanceof Holder.Reference<T> reference) reference.bindTag(tag);
        }));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation location) {
        return Optional.ofNullable(byLocation.get(location));
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key.location()).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location()));
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public T getValue(ResourceLocation location) {
        Holder.Reference<T> holder = byLocation.get(location);
        return holder == null ? null : holder.value();
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public boolean containsKey(ResourceLocation location) {
        return byLocation.containsKey(location);
    }

    @Override
    public Collection<T> getValues() {
        // Order follows the IdentityHashMap, not registration order as in Minecraft's registry;
        // keySet does keep registration order.
        return List.copyOf(byValue.keySet());
    }

    public Collection<ResourceLocation> keySet() {
        return List.copyOf(byLocation.keySet());
    }
}
