// Stand-in for Minecraft's TrimMaterials: the keys of the vanilla trim materials.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TrimMaterials {
    public static final ResourceKey<TrimMaterial> QUARTZ = key("quartz");
    public static final ResourceKey<TrimMaterial> IRON = key("iron");
    public static final ResourceKey<TrimMaterial> NETHERITE = key("netherite");
    public static final ResourceKey<TrimMaterial> REDSTONE = key("redstone");
    public static final ResourceKey<TrimMaterial> COPPER = key("copper");
    public static final ResourceKey<TrimMaterial> GOLD = key("gold");
    public static final ResourceKey<TrimMaterial> EMERALD = key("emerald");
    public static final ResourceKey<TrimMaterial> DIAMOND = key("diamond");
    public static final ResourceKey<TrimMaterial> LAPIS = key("lapis");
    public static final ResourceKey<TrimMaterial> AMETHYST = key("amethyst");

    private static ResourceKey<TrimMaterial> key(String name) {
        return ResourceKey.create(Registries.TRIM_MATERIAL, ResourceLocation.withDefaultNamespace(name));
    }
}
