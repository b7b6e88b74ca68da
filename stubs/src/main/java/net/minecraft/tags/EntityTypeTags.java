// Stand-in for Minecraft's EntityTypeTags: only the members dndmod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
    public static TagKey<EntityType<?>> create(ResourceLocation location) {
        return TagKey.create(Registries.ENTITY_TYPE, location);
    }
}
