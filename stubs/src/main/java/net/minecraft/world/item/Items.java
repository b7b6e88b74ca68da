// Stand-in for Minecraft's Items: the vanilla items dndmod and the stand-in name or dndmod trades as blocks, registered in BuiltInRegistries.ITEM.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * Air is a BlockItem in this stub; in Minecraft it is an AirItem, which is not a BlockItem.
     */
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item AMETHYST_SHARD = register("amethyst_shard", new Item(new Item.Properties()));
    public static final Item BONE = register("bone", new Item(new Item.Properties()));
    /**
     * The mushrooms, mob heads, end rod, emerald block and turtle egg are plain items here, while
     * Minecraft makes each a block item that places its block.
     */
    public static final Item BROWN_MUSHROOM = register("brown_mushroom", new Item(new Item.Properties()));
    public static final Item BROWN_MUSHROOM_BLOCK = register("brown_mushroom_block", new BlockItem(Blocks.BROWN_MUSHROOM_BLOCK, new Item.Properties()));
    /**
     * Raw chicken has no FOOD component here, so it cannot be eaten, unlike Minecraft.
     */
    public static final Item CHICKEN = register("chicken", new Item(new Item.Properties()));
    public static final Item CREEPER_HEAD = register("creeper_head", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
    public static final Item EMERALD_BLOCK = register("emerald_block", new Item(new Item.Properties()));
    public static final Item END_ROD = register("end_rod", new Item(new Item.Properties()));
    public static final Item FEATHER = register("feather", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item LEATHER = register("leather", new Item(new Item.Properties()));
    public static final Item MOOSHROOM_SPAWN_EGG = register("mooshroom_spawn_egg", new Item(new Item.Properties()));
    public static final Item MUSHROOM_STEM = register("mushroom_stem", new BlockItem(Blocks.MUSHROOM_STEM, new Item.Properties()));
    public static final Item MYCELIUM = register("mycelium", new BlockItem(Blocks.MYCELIUM, new Item.Properties()));
    public static final Item RABBIT_FOOT = register("rabbit_foot", new Item(new Item.Properties()));
    public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
    public static final Item RED_MUSHROOM = register("red_mushroom", new Item(new Item.Properties()));
    public static final Item RED_MUSHROOM_BLOCK = register("red_mushroom_block", new BlockItem(Blocks.RED_MUSHROOM_BLOCK, new Item.Properties()));
    public static final Item SKELETON_SKULL = register("skeleton_skull", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item STRING = register("string", new Item(new Item.Properties()));
    public static final Item SUSPICIOUS_STEW = register("suspicious_stew", new Item(new Item.Properties().stacksTo(1)));
    public static final Item TURTLE_EGG = register("turtle_egg", new Item(new Item.Properties()));
    public static final Item TURTLE_SCUTE = register("turtle_scute", new Item(new Item.Properties()));
    public static final Item TURTLE_HELMET = register("turtle_helmet", new ArmorItem(ArmorMaterials.TURTLE, ArmorItem.Type.HELMET,
            new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(25))));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new ItemNameBlockItem(Blocks.WHEAT, new Item.Properties()));
    public static final Item WITHER_ROSE = register("wither_rose", new BlockItem(Blocks.WITHER_ROSE, new Item.Properties()));
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull", new Item(new Item.Properties()));
    public static final Item ZOMBIE_HEAD = register("zombie_head", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, name, item);
    }
}
