// Stand-in for Minecraft's TagsProvider (with Forge's mod id and file helper): the tags a mod adds, with their values.
package net.minecraft.data.tags;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    protected final ExistingFileHelper existingFileHelper;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                           ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    /** Adds the tags, then writes each to data/<namespace>/tags/<registry>/<path>.json. */
    @Override
    public void run() {
        addTags(lookupProvider.join());
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.tagsDirPath(registryKey));
        // Unlike the game's provider, the stub writes the values without checking that each exists
        // in the registry, so an unknown value is not an error.
        builders.forEach((tag, values) -> DataProvider.saveStable(values, paths.json(tag.location())));
    }

    /** Binds the tags to the values of the built-in registry, as the server loads the tag files the provider writes. */
    public void bind() {
        addTags(lookupProvider.join());
        Registry<T> registry = BuiltInRegistries.byKey(registryKey);
        Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();
        builders.forEach((tag, appender) -> tags.put(tag, appender.values.stream().map(registry::wrapAsHolder).toList()));
        registry.bindTags(tags);
    }

    protected TagAppender<T> tag(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, key -> new TagAppender<>());
    }

    /** The tags as this provider has built them so far. */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        // This future is complete at once, unlike the game's, which completes only after this
        // provider's run has added its tags, so an earlier lookup here sees no tags.
        return CompletableFuture.completedFuture(tag -> Optional.ofNullable(builders.get(tag)));
    }

    @FunctionalInterface
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagAppender<T>>> {
    }

    public static class TagAppender<T> {
        private final List<T> values = new ArrayList<>();

        @SafeVarargs
        public final TagAppender<T> add(T... values) {
            this.values.addAll(List.of(values));
            return this;
        }
    }
}
