// Stand-in for Minecraft's Holder: a value, and for registered values its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    /** Whether this value is in the tag; only registered values carry tags. */
    default boolean is(TagKey<T> tag) {
        return false;
    }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private final java.util.Set<TagKey<T>> tags = new java.util.HashSet<>();

        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }

        void bindTag(TagKey<T> tag) {
            tags.add(tag);
        }

        @Override
        public T value() {
            // This is null for a holder made without a value; Minecraft's throws for an unbound
            // holder.
            return value;
        }

        /** The game has one holder per key; the stand-in makes data-pack registries anew for each server and for data generation, so a holder is known by its key. */
        @Override
        public boolean equals(Object other) {
            return other instanceof Reference<?> reference && reference.key == key;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
