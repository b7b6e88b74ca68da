/*
 * Declares the mod's tag keys, all in the dndmod namespace: block tags for tool tiers, one item
 * tag and entity-type tags, plus two block tags at the outer level. A key only names a tag; which
 * blocks, items or entity types it holds comes from tag data, and a tag with no data holds
 * nothing. Each nested class has its own createTag, so every key is typed for the registry it
 * belongs to.
 */
package net.syvevan.dndmod.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {

    /**
     * Block tags come in pairs, a needs tag and an incorrect-for tag, with one pair per material
     * or tier.
     */
    public static class Blocks {

        /**
         * createTag turns "needs_mythril_tool" into the key dndmod:needs_mythril_tool in the block
         * registry.
         */
        public static final TagKey<Block> NEEDS_MYTHRIL_TOOL = createTag("needs_mythril_tool");
        public static final TagKey<Block> INCORRECT_FOR_MYTHRIL_TOOL = createTag("incorrect_for_mythril_tool");


        public static final TagKey<Block> NEEDS_ADAMANTIUM_TOOL = createTag("needs_adamantium_tool");
        public static final TagKey<Block> INCORRECT_FOR_ADAMANTIUM_TOOL = createTag("incorrect_for_adamantium_tool");

        public static final TagKey<Block> NEEDS_AURELIA_TOOL = createTag("needs_aurelia_tool");
        public static final TagKey<Block> INCORRECT_FOR_AURELIA_TOOL = createTag("incorrect_for_aurelia_tool");

        public static final TagKey<Block> NEEDS_DRAGON_STEEL_TOOL = createTag("needs_dragon_steel_tool");
        public static final TagKey<Block> INCORRECT_FOR_DRAGON_STEEL_TOOL = createTag("incorrect_for_dragon_steel_tool");



        /**
         * Netherite-infused variants have their own pairs, separate from the plain metal tags
         * above.
         */
        public static final TagKey<Block> NEEDS_NETHERITE_INFUSED_MYTHRIL_TOOL = createTag("needs_netherite_infused_mythril_tool");
        public static final TagKey<Block> INCORRECT_FOR_NETHERITE_INFUSED_MYTHRIL_TOOL = createTag("incorrect_for_netherite_infused_mythril_tool");

        public static final TagKey<Block> NEEDS_NETHERITE_INFUSED_ADAMANTIUM_TOOL = createTag("needs_netherite_infused_adamantium_tool");
        public static final TagKey<Block> INCORRECT_FOR_NETHERITE_INFUSED_ADAMANTIUM_TOOL = createTag("incorrect_for_netherite_infused_adamantium_tool");

        public static final TagKey<Block> NEEDS_NETHERITE_INFUSED_AURELIA_TOOL = createTag("needs_netherite_infused_aurelia_tool");
        public static final TagKey<Block> INCORRECT_FOR_NETHERITE_INFUSED_AURELIA_TOOL = createTag("incorrect_for_netherite_infused_aurelia_tool");

        public static final TagKey<Block> NEEDS_NETHERITE_INFUSED_DRAGON_STEEL_TOOL = createTag("needs_netherite_infused_dragon_steel_tool");
        public static final TagKey<Block> INCORRECT_FOR_NETHERITE_INFUSED_DRAGON_STEEL_TOOL = createTag("incorrect_for_netherite_infused_dragon_steel_tool");



        /**
         * Rarity tiers, from common up to the two legendary kinds, use the same needs and
         * incorrect-for pairing.
         */
        public static final TagKey<Block> NEEDS_COMMON_TOOL = createTag("needs_common_tool");
        public static final TagKey<Block> INCORRECT_FOR_COMMON_TOOL = createTag("incorrect_for_common_tool");

        public static final TagKey<Block> NEEDS_UNCOMMON_TOOL = createTag("needs_uncommon_tool");
        public static final TagKey<Block> INCORRECT_FOR_UNCOMMON_TOOL = createTag("incorrect_for_uncommon_tool");

        public static final TagKey<Block> NEEDS_RARE_TOOL = createTag("needs_rare_tool");
        public static final TagKey<Block> INCORRECT_FOR_RARE_TOOL = createTag("incorrect_for_rare_tool");

        public static final TagKey<Block> NEEDS_VERY_RARE_TOOL = createTag("needs_very_rare_tool");
        public static final TagKey<Block> INCORRECT_FOR_VERY_RARE_TOOL = createTag("incorrect_for_very_rare_tool");

        public static final TagKey<Block> NEEDS_GOOD_LEGENDARY_TOOL = createTag("needs_good_legendary_tool");
        public static final TagKey<Block> INCORRECT_FOR_GOOD_LEGENDARY_TOOL = createTag("incorrect_for_good_legendary_tool");

        public static final TagKey<Block> NEEDS_EVIL_LEGENDARY_TOOL = createTag("needs_evil_legendary_tool");
        public static final TagKey<Block> INCORRECT_FOR_EVIL_LEGENDARY_TOOL = createTag("incorrect_for_evil_legendary_tool");


        private static TagKey<Block> createTag(String name) {
            // BlockTags.create only builds the key; it does not check that matching tag data
            // exists.
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("dndmod", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> TRANSFORMABLE_ITEMS = createTag("transformable_items");


        /**
         * Same pattern as Blocks.createTag but keyed to the item registry, so the same name used
         * in both classes gives two different tags.
         */
        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("dndmod", name));
        }

    }

    /**
     * Tags over entity types, so a check tests an entity's type rather than the entity itself.
     */
    public static class Mobs {
        public static final TagKey<EntityType<?>> UNDEAD_MOBS = createTag("undead_mobs");
        public static final TagKey<EntityType<?>> DEMON_MOBS = createTag("demon_mobs");
        public static final TagKey<EntityType<?>> DRAGONS = createTag("dragons");


        /**
         * Keyed to the entity-type registry, so these keys cannot be mixed up with block or item
         * tags of the same name.
         */
        private static TagKey<EntityType<?>> createTag(String name) {
            return EntityTypeTags.create(ResourceLocation.fromNamespaceAndPath("dndmod", name));
        }
    }

    /**
     * Outer-level block tags made by register, which builds exactly the same kind of key as
     * Blocks.createTag.
     */
    public static final TagKey<Block> SHADOWFELL_TELEPORTABLE = register("shadowfell_teleportable");

    public static final TagKey<Block> HELL_TELEPORTABLE = register("hell_teleportable");

    /**
     * TagKey equality goes by registry and location, so a name repeated here and in Blocks would
     * give the same tag, not a second one.
     */
    private static TagKey<Block> register(String name)
    {
        return BlockTags.create(ResourceLocation.fromNamespaceAndPath("dndmod", name));
    }

}
