// Stand-in for Minecraft's ItemTags: only the members dndmod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> TRIMMABLE_ARMOR = create(ResourceLocation.withDefaultNamespace("trimmable_armor"));
    public static final TagKey<Item> TRIM_MATERIALS = create(ResourceLocation.withDefaultNamespace("trim_materials"));
    public static final TagKey<Item> TRIM_TEMPLATES = create(ResourceLocation.withDefaultNamespace("trim_templates"));

    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.create(Registries.ITEM, location);
    }
}
