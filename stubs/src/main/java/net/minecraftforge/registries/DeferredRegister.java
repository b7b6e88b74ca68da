// Stand-in for Forge's DeferredRegister: keeps suppliers and registers them when its registry's event fires.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>((Registry<B>) registry, modid);
    }

    /** A registry the game doesn't have (Forge's own, such as loot-modifier codecs) is made when first named. */
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        if (BuiltInRegistries.REGISTRIES.stream().noneMatch(r -> r.key().equals(key))) {
            BuiltInRegistries.REGISTRIES.add(new Registry<>(key));
        }
        return new DeferredRegister<>(BuiltInRegistries.byKey(key), modid);
    }

    /**
     * Forge's version throws on a name that is already registered and on any call made after the
     * registry's event has fired; this stub checks for neither.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(ResourceKey.create((ResourceKey<? extends Registry<I>>) (Object) registry.key(),
                ResourceLocation.fromNamespaceAndPath(modid, name)));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() != registry) return;
            entries.forEach((object, supplier) -> object.bind(
                    Registry.registerForHolder(registry, object.getId(), supplier.get())));
        });
    }

    /**
     * This returns a snapshot here, while Forge returns a live read-only view that also shows
     * entries added later.
     */
    public Collection<RegistryObject<T>> getEntries() {
        return List.copyOf(entries.keySet());
    }
}
