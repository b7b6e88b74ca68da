/*
 * Builds the mod's eight armour materials and places each in the game's armour material registry,
 * keeping the returned holders as static fields for armour items to refer to. Every field goes
 * through register, which turns the five per-slot protection numbers into an EnumMap, names the
 * material under the dndmod namespace and pairs it with the netherite equip sound, a single
 * texture layer and a repair ingredient taken from an item supplier.
 */
package net.syvevan.dndmod.item;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Each material is registered when this class loads, which happens while ModItems' armour
 * suppliers run. Protection per piece is given as boots, leggings, chestplate, helmet, and body
 * (the horse armour). The repair item is read only when a repair is attempted, after registration.
 */
public class ModArmourMaterials {
    /**
     * A full set gives 2+5+6+2 = 15 armour points, with no toughness or knockback resistance.
     */
    public static final Holder<ArmorMaterial> MYTHRIL_ARMOUR_MATERIAL = register("mythril",
            2, 5, 6, 2, 5, 10, 0f, 0f, ModItems.MYTHRIL);

    /**
     * A full set gives 3+6+7+3 = 19 points, with 1 toughness per piece.
     */
    public static final Holder<ArmorMaterial> ADAMANTIUM_ARMOUR_MATERIAL = register("adamantium",
            3, 6, 7, 3, 7, 8, 1f, 0f, ModItems.ADAMANTIUM);

    /**
     * Enchantability 30 is the highest here, shared only with the infused aurelia; the set gives
     * 3+6+8+3 = 20 points.
     */
    public static final Holder<ArmorMaterial> AURELIA_ARMOUR_MATERIAL = register("aurelia",
            3, 6, 8, 3, 11, 30, 2f, 0f, ModItems.AURELIA);

    /**
     * Knockback resistance is added per worn piece, so a full set of four gives 0.05 times 4 =
     * 0.2.
     */
    public static final Holder<ArmorMaterial> DRAGON_STEEL_ARMOUR_MATERIAL = register("dragon_steel",
            3, 6, 8, 3, 11, 20, 2.5f, 0.05f, ModItems.DRAGON_STEEL);

    /**
     * Like the netherite-infused tool tiers, these repair with the base metal, not netherite.
     */
    public static final Holder<ArmorMaterial> NETHERITE_INFUSED_MYTHRIL_ARMOUR_MATERIAL = register("netherite_infused_mythril",
            3, 6, 8, 3, 11, 20, 3f, 0.1f, ModItems.MYTHRIL);

    /**
     * Differs from infused mythril only in leggings and horse armour, one point higher each, for
     * 21 on a full set.
     */
    public static final Holder<ArmorMaterial> NETHERITE_INFUSED_ADAMANTIUM_ARMOUR_MATERIAL = register("netherite_infused_adamantium",
            3, 7, 8, 3, 12, 20, 3f, 0.1f, ModItems.ADAMANTIUM);

    /**
     * 4+7+9+4 = 24 points, the same as infused dragon steel, which has 5 less enchantability and
     * 0.5 more toughness.
     */
    public static final Holder<ArmorMaterial> NETHERITE_INFUSED_AURELIA_ARMOUR_MATERIAL = register("netherite_infused_aurelia",
            4, 7, 9, 4, 13, 30, 3.5f, 0.1f, ModItems.AURELIA);

    public static final Holder<ArmorMaterial> NETHERITE_INFUSED_DRAGON_STEEL_ARMOUR_MATERIAL = register("netherite_infused_dragon_steel",
            4, 7, 9, 4, 13, 25, 4f, 0.1f, ModItems.DRAGON_STEEL);

    /**
     * Arguments follow slot order, then enchantability, toughness and knockback resistance per
     * piece; registering the same name twice fails, as the registry refuses duplicate keys.
     */
    private static Holder<ArmorMaterial> register(String name, int boots, int leggings, int chestplate, int helmet, int body,
                                                  int enchantability, float toughness, float knockbackResistance,
                                                  Supplier<Item> repairItem) {
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("dndmod", name);
        // All five armour types get a value, so the material has a protection number for any slot
        // it is asked about.
        EnumMap<ArmorItem.Type, Integer> protection = new EnumMap<>(ArmorItem.Type.class);
        protection.put(ArmorItem.Type.BOOTS, boots);
        protection.put(ArmorItem.Type.LEGGINGS, leggings);
        protection.put(ArmorItem.Type.CHESTPLATE, chestplate);
        protection.put(ArmorItem.Type.HELMET, helmet);
        protection.put(ArmorItem.Type.BODY, body);

        // The layer's texture follows the material name: textures/models/armor/<name>_layer_1.png.
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, location,
                new ArmorMaterial(protection, enchantability, SoundEvents.ARMOR_EQUIP_NETHERITE,
                        () -> Ingredient.of(repairItem.get()), List.of(new ArmorMaterial.Layer(location)),
                        toughness, knockbackResistance));
    }
}
