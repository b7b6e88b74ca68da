/*
 * Defines tool tiers in two groups: metal tiers with netherite-infused upgrades, and a rarity
 * ladder from COMMON up to two legendary tiers. Each ForgeTier takes durability, mining speed,
 * attack damage bonus, enchantability, a needs-tool block tag, a lazy repair ingredient and an
 * incorrect-for-drops block tag. The tags come from ModTags, and the repair items come from
 * ModItems or vanilla Items.
 */
package net.syvevan.dndmod.item;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.syvevan.dndmod.util.ModTags;

public class ModToolTiers {
    /**
     * The repair ingredient is a supplier, so ModItems.MYTHRIL.get() runs only when a repair is
     * checked. get() on an unregistered item throws, so it must not run while this class
     * initialises.
     */
    public static final Tier MYTHRIL = new ForgeTier(500, 7f, 2f, 10,
            ModTags.Blocks.NEEDS_MYTHRIL_TOOL, () -> Ingredient.of(ModItems.MYTHRIL.get()), ModTags.Blocks.INCORRECT_FOR_MYTHRIL_TOOL);

    public static final Tier ADAMANTIUM = new ForgeTier(1000, 6f, 2f, 8,
            ModTags.Blocks.NEEDS_ADAMANTIUM_TOOL, () -> Ingredient.of(ModItems.ADAMANTIUM.get()), ModTags.Blocks.INCORRECT_FOR_ADAMANTIUM_TOOL);

    public static final Tier AURELIA = new ForgeTier(1500, 8f, 2f, 30,
            ModTags.Blocks.NEEDS_AURELIA_TOOL, () -> Ingredient.of(ModItems.AURELIA.get()), ModTags.Blocks.INCORRECT_FOR_AURELIA_TOOL);

    public static final Tier DRAGON_STEEL = new ForgeTier(1500, 8f, 2f, 20,
            ModTags.Blocks.NEEDS_DRAGON_STEEL_TOOL, () -> Ingredient.of(ModItems.DRAGON_STEEL.get()), ModTags.Blocks.INCORRECT_FOR_DRAGON_STEEL_TOOL);

    /**
     * Each netherite-infused tier keeps its base metal as the repair item but raises the damage
     * bonus from 2 to 3 and the speed to 8. For mythril, durability goes from 500 to 1500 and
     * enchantability from 10 to 20.
     */
    public static final Tier NETHERITE_MYTHRIL_INFUSED_TOOL = new ForgeTier(1500, 8f, 3f, 20,
            ModTags.Blocks.NEEDS_NETHERITE_INFUSED_MYTHRIL_TOOL, () -> Ingredient.of(ModItems.MYTHRIL.get()), ModTags.Blocks.INCORRECT_FOR_NETHERITE_INFUSED_MYTHRIL_TOOL);

    public static final Tier NETHERITE_INFUSED_ADAMANTIUM_TOOL = new ForgeTier(2500, 8f, 3f, 20,
            ModTags.Blocks.NEEDS_NETHERITE_INFUSED_ADAMANTIUM_TOOL, () -> Ingredient.of(ModItems.ADAMANTIUM.get()), ModTags.Blocks.INCORRECT_FOR_NETHERITE_INFUSED_ADAMANTIUM_TOOL);

    public static final Tier NETHERITE_INFUSED_AURELIA_TOOL = new ForgeTier(2000, 8f, 3f, 30,
            ModTags.Blocks.NEEDS_NETHERITE_INFUSED_AURELIA_TOOL, () -> Ingredient.of(ModItems.AURELIA.get()), ModTags.Blocks.INCORRECT_FOR_NETHERITE_INFUSED_AURELIA_TOOL);

    public static final Tier NETHERITE_INFUSED_DRAGON_STEEL_TOOL = new ForgeTier(2250, 8f, 3f, 25,
            ModTags.Blocks.NEEDS_NETHERITE_INFUSED_DRAGON_STEEL_TOOL, () -> Ingredient.of(ModItems.DRAGON_STEEL.get()), ModTags.Blocks.INCORRECT_FOR_NETHERITE_INFUSED_DRAGON_STEEL_TOOL);


    /**
     * From COMMON to VERY_RARE the ladder raises every stat: durability 200, 500, 1500, 3000;
     * speed 4, 6, 8, 10; damage bonus 1, 2, 3, 4.
     */
    public static final Tier COMMON = new ForgeTier(200, 4f, 1f, 5,
            ModTags.Blocks.NEEDS_COMMON_TOOL, () -> Ingredient.of(Items.AMETHYST_SHARD), ModTags.Blocks.INCORRECT_FOR_COMMON_TOOL);

    public static final Tier UNCOMMON = new ForgeTier(500, 6f, 2f, 10,
            ModTags.Blocks.NEEDS_UNCOMMON_TOOL, () -> Ingredient.of(ModItems.TOPAZ.get()), ModTags.Blocks.INCORRECT_FOR_UNCOMMON_TOOL);

    public static final Tier RARE = new ForgeTier(1500, 8f, 3f, 15,
            ModTags.Blocks.NEEDS_RARE_TOOL, () -> Ingredient.of(Items.EMERALD), ModTags.Blocks.INCORRECT_FOR_RARE_TOOL);

    public static final Tier VERY_RARE = new ForgeTier(3000, 10f, 4f, 20,
            ModTags.Blocks.NEEDS_VERY_RARE_TOOL, () -> Ingredient.of(Items.DIAMOND), ModTags.Blocks.INCORRECT_FOR_VERY_RARE_TOOL);

    /**
     * GOOD_LEGENDARY and EVIL_LEGENDARY have identical numbers and differ only in their block tags
     * and repair gem.
     */
    public static final Tier GOOD_LEGENDARY = new ForgeTier(9000, 12f, 5f, 25,
            ModTags.Blocks.NEEDS_GOOD_LEGENDARY_TOOL, () -> Ingredient.of(ModItems.SAPPHIRE.get()), ModTags.Blocks.INCORRECT_FOR_GOOD_LEGENDARY_TOOL);

    public static final Tier EVIL_LEGENDARY = new ForgeTier(9000, 12f, 5f, 25,
            ModTags.Blocks.NEEDS_EVIL_LEGENDARY_TOOL, () -> Ingredient.of(ModItems.RUBY.get()), ModTags.Blocks.INCORRECT_FOR_EVIL_LEGENDARY_TOOL);


}
