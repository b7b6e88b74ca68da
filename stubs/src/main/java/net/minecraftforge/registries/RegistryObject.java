// Stand-in for Forge's RegistryObject: filled when its DeferredRegister's registry event fires.
package net.minecraftforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * Forge's version compares by name, but here equals and hashCode are plain Object identity.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    private Holder<T> holder;

    RegistryObject(ResourceKey<T> key) {
        this.key = key;
    }

    void bind(Holder<T> holder) {
        this.holder = holder;
    }

    @Override
    public T get() {
        if (holder == null) throw new NullPointerException("Registry Object not present: " + key.location());
        return holder.value();
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }

    public boolean isPresent() {
        return holder != null;
    }
}
