// Stand-in for Minecraft's Enchantments: the keys of the vanilla enchantments dndmod and the stand-in name, and their bootstrap.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.List;

public class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");

    /** Fills the (data-pack) enchantment registry with the vanilla enchantments above. */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        for (ResourceKey<Enchantment> key : List.of(PROTECTION, BINDING_CURSE, UNBREAKING, SILK_TOUCH, FORTUNE, VANISHING_CURSE)) {
            // Blank and only these six; Minecraft registers every vanilla enchantment fully.
            context.register(key, new Enchantment());
        }
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
