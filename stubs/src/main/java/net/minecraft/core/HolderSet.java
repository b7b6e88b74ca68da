// Stand-in for Minecraft's HolderSet: a list of holders, given directly or named by a tag.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

import java.util.List;

public interface HolderSet<T> {
    List<Holder<T>> contents();

    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }

    /** A tag's holders; the stand-in knows a tag by its key, its contents are whatever it was given. */
    record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
    }
}
