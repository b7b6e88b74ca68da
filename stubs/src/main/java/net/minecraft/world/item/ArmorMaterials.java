// Stand-in for Minecraft's ArmorMaterials: the vanilla armor materials dndmod and the stand-in name, registered as holders.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = register("leather", 1, 2, 3, 1, 3, 15, SoundEvents.ARMOR_EQUIP_LEATHER, () -> Ingredient.of(Items.LEATHER));
    public static final Holder<ArmorMaterial> TURTLE = register("turtle", 2, 5, 6, 2, 5, 9, SoundEvents.ARMOR_EQUIP_TURTLE, () -> Ingredient.of(Items.TURTLE_SCUTE));

    /**
     * Every material here gets one plain layer named after it, while Minecraft's leather has a
     * dyeable layer and an overlay layer.
     */
    private static Holder<ArmorMaterial> register(String name, int boots, int leggings, int chestplate, int helmet, int body,
                                                  int enchantability, Holder<net.minecraft.sounds.SoundEvent> sound, Supplier<Ingredient> repair) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace(name);
        Map<ArmorItem.Type, Integer> defense = Map.of(ArmorItem.Type.BOOTS, boots, ArmorItem.Type.LEGGINGS, leggings,
                ArmorItem.Type.CHESTPLATE, chestplate, ArmorItem.Type.HELMET, helmet, ArmorItem.Type.BODY, body);
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, location,
                new ArmorMaterial(defense, enchantability, sound, repair, List.of(new ArmorMaterial.Layer(location)), 0f, 0f));
    }
}
