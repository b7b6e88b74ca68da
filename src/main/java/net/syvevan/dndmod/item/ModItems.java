/*
 * Registers every item of the mod in Forge's item registry under the dndmod namespace, through one
 * DeferredRegister. Each public field is a RegistryObject handle whose supplier builds its item
 * only when the registry event fires. That event only reaches these suppliers once
 * register(IEventBus) has attached ITEMS to the mod event bus, and calling get() on a handle
 * before then fails. Stats come from ModToolTiers, ModArmourMaterials, ModFoodProperties and
 * ModSounds. The crop and bush items call ModBlocks handles inside their suppliers, so those
 * blocks must already be registered when the items are built. Most tools and armour are anonymous
 * subclasses whose appendHoverText picks a short or a detailed translatable tooltip depending on
 * whether Shift is held.
 */
package net.syvevan.dndmod.item;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AnimalArmorItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.entity.custom.EthanDaggerProjectileEntity;
import net.syvevan.dndmod.item.custom.ChiselItem;
import net.syvevan.dndmod.item.custom.ExcavatorItem;
import net.syvevan.dndmod.item.custom.FeywildIgniter;
import net.syvevan.dndmod.item.custom.FireAxeItem;
import net.syvevan.dndmod.item.custom.FuelItem;
import net.syvevan.dndmod.item.custom.HammerItem;
import net.syvevan.dndmod.item.custom.IceAxeItem;
import net.syvevan.dndmod.item.custom.ModArmourItem;
import net.syvevan.dndmod.item.custom.MythrilShieldItem;
import net.syvevan.dndmod.item.custom.ShadowfellIgniter;
import net.syvevan.dndmod.sound.ModSounds;

/**
 * All members are static, so the class holds no per-instance state and is used only through its
 * fields and register. Loading the class runs the field initializers from top to bottom. Each one
 * queues a supplier with ITEMS but constructs no item at that point.
 */
public class ModItems {
    /**
     * Must stay declared above every item field. Static initializers run in source order, and each
     * field below calls ITEMS.register while the class loads, so declaring this later would leave
     * those calls working on a null register. Every name passed in becomes a path under dndmod;
     * for example "aurelia" becomes dndmod:aurelia. Names must therefore be valid lowercase
     * resource paths and unique within this register.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dndmod");

    /**
     * The anonymous subclass overrides only appendHoverText; everything else is a plain Item with
     * default properties. It therefore stacks to 64 and has no durability.
     */
    public static final RegistryObject<Item> AURELIA = ITEMS.register("aurelia",
            () -> new Item(new Item.Properties()) {
                // A tooltip is assembled by appending to one shared list. This override writes its
                // own line first and then lets the base class append its lines below it.
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    // Component.translatable stores only the key. The text is looked up in the
                    // client language file when the tooltip is drawn, and a key missing from that
                    // file is shown literally. Keys in this class follow the form
                    // tooltip.dndmod.<registry name>.
                    pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia"));
                    // Delegating after the add keeps the inherited tooltip content below the
                    // custom line. Without this call, the custom line would be the only thing this
                    // override contributes.
                    super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
                }
            });

    /**
     * No override, so the raw form shows only its name; the tooltip belongs to the refined AURELIA
     * above.
     */
    public static final RegistryObject<Item> RAW_AURELIA = ITEMS.register("raw_aurelia",
            () -> new Item(new Item.Properties()));

    /**
     * Same add-then-delegate tooltip as AURELIA, keyed tooltip.dndmod.blood_iron, so the custom
     * line sits above any inherited lines.
     */
    public static final RegistryObject<Item> BLOOD_IRON = ITEMS.register("blood_iron",
            () -> new Item(new Item.Properties()) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    pTooltipComponents.add(Component.translatable("tooltip.dndmod.blood_iron"));
                    super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
                }
            });

    /**
     * Refined mythril carries the tooltip, while RAW_MYTHRIL below stays a plain item with default
     * properties.
     */
    public static final RegistryObject<Item> MYTHRIL = ITEMS.register("mythril",
            () -> new Item(new Item.Properties()) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril"));
                    super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
                }
            });

    /**
     * Plain raw mythril with no override; it shares nothing with MYTHRIL beyond the name prefix.
     */
    public static final RegistryObject<Item> RAW_MYTHRIL = ITEMS.register("raw_mythril",
            () -> new Item(new Item.Properties()));

    /**
     * Dragon steel follows the same pattern: a tooltip on the refined item keyed
     * tooltip.dndmod.dragon_steel, followed by a plain raw item.
     */
    public static final RegistryObject<Item> DRAGON_STEEL = ITEMS.register("dragon_steel",
            () -> new Item(new Item.Properties()) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel"));
                    super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
                }
            });

    public static final RegistryObject<Item> RAW_DRAGON_STEEL = ITEMS.register("raw_dragon_steel",
            () -> new Item(new Item.Properties()));

    /**
     * Adamantium repeats the refined-with-tooltip pattern; renaming the registry name here also
     * means renaming the tooltip key, because the key is spelled out separately.
     */
    public static final RegistryObject<Item> ADAMANTIUM = ITEMS.register("adamantium",
            () -> new Item(new Item.Properties()) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium"));
                    super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
                }
            });

    public static final RegistryObject<Item> RAW_ADAMANTIUM = ITEMS.register("raw_adamantium",
            () -> new Item(new Item.Properties()));

    /**
     * Elderwood repeats the refined/raw pairing used for the metals, with a tooltip only on the
     * refined item.
     */
    public static final RegistryObject<Item> ELDERWOOD = ITEMS.register("elderwood",
            () -> new Item(new Item.Properties()) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    pTooltipComponents.add(Component.translatable("tooltip.dndmod.elderwood"));
                    super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
                }
            });

    public static final RegistryObject<Item> RAW_ELDERWOOD = ITEMS.register("raw_elderwood",
            () -> new Item(new Item.Properties()));

    /**
     * The gems and rods from here through LEGENDARY_ESSENCE are plain Items with default
     * properties and no override, so this class gives them no behaviour of their own.
     */
    public static final RegistryObject<Item> RUBY = ITEMS.register("ruby",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> TOPAZ = ITEMS.register("topaz",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SAPPHIRE = ITEMS.register("sapphire",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ENDER_ROD = ITEMS.register("ender_rod",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> FROST_ROD = ITEMS.register("frost_rod",
            () -> new Item(new Item.Properties()));

    /**
     * Five essence tiers, common through legendary, are separate plain items. Each tier has a
     * matching seeds item further down that plants a crop block of the same tier.
     */
    public static final RegistryObject<Item> COMMON_ESSENCE = ITEMS.register("common_essence",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> UNCOMMON_ESSENCE = ITEMS.register("uncommon_essence",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RARE_ESSENCE = ITEMS.register("rare_essence",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> VERY_RARE_ESSENCE = ITEMS.register("very_rare_essence",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LEGENDARY_ESSENCE = ITEMS.register("legendary_essence",
            () -> new Item(new Item.Properties()));

    /**
     * durability(160) sets the maximum damage to 160 and also caps the stack at one, so each
     * chisel wears on its own. How much wear each use costs is not decided here.
     */
    public static final RegistryObject<Item> CHISEL = ITEMS.register("chisel",
            () -> new ChiselItem(new Item.Properties().durability(160)));

    /**
     * At a furnace's standard cook time of 200 ticks per item, 1200 ticks of fuel smelts six items
     * per ash.
     */
    public static final RegistryObject<Item> AURORA_ASHES = ITEMS.register("aurora_ashes",
            () -> new FuelItem(new Item.Properties(), 1200)); // 1200 ticks = 60 seconds of smelting

    /**
     * createAttributes adds 3 to the tier's attack damage bonus to form the damage modifier, and
     * adds -2.0 to the player's base attack speed of 4.0, giving 2.0 swings per second. For
     * example, with a tier bonus of 3 the tooltip shows 1 + 3 + 3 = 7 attack damage. Most swords
     * in this class use -2.4, or 1.6 swings per second. Durability, enchantability and the repair
     * ingredient come from ModToolTiers.MYTHRIL.
     */
    public static final RegistryObject<Item> MYTHRIL_SWORD = ITEMS.register("mythril_sword",
            () -> new SwordItem(ModToolTiers.MYTHRIL, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.MYTHRIL, 3, -2.0f))) {
                // Unlike the material items above, this override does not call super, so its lines
                // are the only ones it contributes to the tooltip.
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    // Screen.hasShiftDown reports whether either Shift key is down at the moment
                    // the tooltip is built. The tooltip is rebuilt while it is on screen, so
                    // pressing or releasing Shift swaps the text at once.
                    if (Screen.hasShiftDown()) {
                        // Shift shows the detailed key, which is the base key with .shift_down
                        // appended. Each tool therefore needs two language entries, one for each
                        // branch.
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_sword.shift_down"));
                    } else {
                        // Without Shift, the short entry is the only line this override adds.
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_sword"));
                    }
                }
            }
    );

    /**
     * Pickaxe attributes are damage 1 plus the tier bonus, and 4.0 - 2.4 = 1.6 swings per second.
     * Mining speed and which blocks drop when mined come from the tier, not from this line.
     */
    public static final RegistryObject<Item> MYTHRIL_PICKAXE = ITEMS.register("mythril_pickaxe",
            () -> new PickaxeItem(ModToolTiers.MYTHRIL, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.MYTHRIL, 1, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_pickaxe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_pickaxe"));
                    }
                }
            }
    );

    /**
     * Axe attributes are 6 plus the tier bonus at 4.0 - 2.7 = 1.3 swings per second. As an AxeItem
     * it also strips logs on use, as vanilla axes do.
     */
    public static final RegistryObject<Item> MYTHRIL_AXE = ITEMS.register("mythril_axe",
            () -> new AxeItem(ModToolTiers.MYTHRIL, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.MYTHRIL, 6, -2.7f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_axe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_axe"));
                    }
                }
            }
    );

    /**
     * Shovel attributes are 1.5 plus the tier bonus at 4.0 - 2.6 = 1.4 swings per second. As a
     * ShovelItem it keeps the vanilla path-making use on grass.
     */
    public static final RegistryObject<Item> MYTHRIL_SHOVEL = ITEMS.register("mythril_shovel",
            () -> new ShovelItem(ModToolTiers.MYTHRIL, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.MYTHRIL, 1.5f, -2.6f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_shovel.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_shovel"));
                    }
                }
            }
    );

    /**
     * A negative damage argument offsets the tier bonus. For example, a bonus of 3 gives a
     * modifier of -2.0 + 3 = 1.0. The speed is 4.0 - 0.6 = 3.4 swings per second, the fastest of
     * the mythril tools, and HoeItem keeps vanilla tilling on use.
     */
    public static final RegistryObject<Item> MYTHRIL_HOE = ITEMS.register("mythril_hoe",
            () -> new HoeItem(ModToolTiers.MYTHRIL, new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.MYTHRIL, -2.0f, -0.6f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_hoe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_hoe"));
                    }
                }
            }
    );

    /**
     * HammerItem is given pickaxe attributes: 7.0 plus the tier bonus at 4.0 - 3.0 = 1.0 swing per
     * second, trading speed for damage. It is the only mythril tool whose properties also carry an
     * explicit durability(1000).
     */
    public static final RegistryObject<Item> MYTHRIL_HAMMER = ITEMS.register("mythril_hammer",
            () -> new HammerItem(ModToolTiers.MYTHRIL, new Item.Properties().durability(1000).attributes(PickaxeItem.createAttributes(ModToolTiers.MYTHRIL, 7.0f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_hammer.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_hammer"));
                    }
                }
            }
    );

    /**
     * ExcavatorItem is given shovel attributes: 2.0 plus the tier bonus at 4.0 - 2.9 = 1.1 swings
     * per second.
     */
    public static final RegistryObject<Item> MYTHRIL_EXCAVATOR = ITEMS.register("mythril_excavator",
            () -> new ExcavatorItem(ModToolTiers.MYTHRIL, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.MYTHRIL, 2.0f, -2.9f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_excavator.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_excavator"));
                    }
                }
            }
    );

    /**
     * ArmorItem.Type.getDurability multiplies the slot's base durability by the factor passed in,
     * so the helmet's base of 11 times 12 gives 132. Protection and toughness come from
     * MYTHRIL_ARMOUR_MATERIAL; the factor only scales wear.
     */
    public static final RegistryObject<Item> MYTHRIL_HELMET = ITEMS.register("mythril_helmet",
            () -> new ModArmourItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(12))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    // Shift adds three detailed lines in the order .shift_down, .shift_down.line2
                    // and .shift_down.line3, so they display top to bottom in that sequence, and
                    // each needs its own language entry.
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_helmet.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_helmet.shift_down.line3"));
                    } else {
                        // Without Shift, armour shows a single summary line, the same as the
                        // tools.
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate's base of 16 times 12 gives 192 durability, with the same three-line Shift
     * tooltip as the helmet.
     */
    public static final RegistryObject<Item> MYTHRIL_CHESTPLATE = ITEMS.register("mythril_chestplate",
            () -> new ArmorItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(12))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_chestplate.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_chestplate.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings' base of 15 times 12 gives 180 durability.
     */
    public static final RegistryObject<Item> MYTHRIL_LEGGINGS = ITEMS.register("mythril_leggings",
            () -> new ArmorItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(12))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_leggings.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_leggings.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_leggings"));
                    }
                }
            }
    );

    /**
     * The boots' base of 13 times 12 gives 156 durability, the lowest of the four mythril pieces.
     */
    public static final RegistryObject<Item> MYTHRIL_BOOTS = ITEMS.register("mythril_boots",
            () -> new ArmorItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(12))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_boots.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_boots.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.mythril_boots"));
                    }
                }
            }
    );

    /**
     * The damage argument of 3 matches the mythril sword's, but at -2.4 the speed is 4.0 - 2.4 =
     * 1.6 swings per second. Any difference in damage between the two swords comes from the
     * ADAMANTIUM tier's bonus.
     */
    public static final RegistryObject<Item> ADAMANTIUM_SWORD = ITEMS.register("adamantium_sword",
            () -> new SwordItem(ModToolTiers.ADAMANTIUM, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.ADAMANTIUM, 3, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_sword.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_sword"));
                    }
                }
            }
    );

    /**
     * Pickaxe at -2.8 gives 4.0 - 2.8 = 1.2 swings per second, slower than the mythril pickaxe's
     * 1.6.
     */
    public static final RegistryObject<Item> ADAMANTIUM_PICKAXE = ITEMS.register("adamantium_pickaxe",
            () -> new PickaxeItem(ModToolTiers.ADAMANTIUM, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.ADAMANTIUM, 1, -2.8f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_pickaxe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_pickaxe"));
                    }
                }
            }
    );

    /**
     * Axe damage is 6 plus the tier bonus at 4.0 - 3.1 = 0.9 swings per second. Every axe in this
     * class uses this speed except the two mythril axes, which use -2.7.
     */
    public static final RegistryObject<Item> ADAMANTIUM_AXE = ITEMS.register("adamantium_axe",
            () -> new AxeItem(ModToolTiers.ADAMANTIUM, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.ADAMANTIUM, 6, -3.1f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_axe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_axe"));
                    }
                }
            }
    );

    /**
     * Shovel damage is 1.5 plus the tier bonus at 4.0 - 3.0 = 1.0 swing per second.
     */
    public static final RegistryObject<Item> ADAMANTIUM_SHOVEL = ITEMS.register("adamantium_shovel",
            () -> new ShovelItem(ModToolTiers.ADAMANTIUM, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.ADAMANTIUM, 1.5f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_shovel.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_shovel"));
                    }
                }
            }
    );

    /**
     * Hoe damage is -2.0 plus the tier bonus at 4.0 - 1.0 = 3.0 swings per second.
     */
    public static final RegistryObject<Item> ADAMANTIUM_HOE = ITEMS.register("adamantium_hoe",
            () -> new HoeItem(ModToolTiers.ADAMANTIUM, new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.ADAMANTIUM, -2.0f, -1.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_hoe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_hoe"));
                    }
                }
            }
    );

    /**
     * Hammer damage is 7.0 plus the tier bonus at 4.0 - 3.4 = 0.6 swings per second. Unlike
     * MYTHRIL_HAMMER, no explicit durability is set on these properties.
     */
    public static final RegistryObject<Item> ADAMANTIUM_HAMMER = ITEMS.register("adamantium_hammer",
            () -> new HammerItem(ModToolTiers.ADAMANTIUM, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.ADAMANTIUM, 7.0f, -3.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_hammer.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_hammer"));
                    }
                }
            }
    );

    /**
     * Excavator damage is 2.0 plus the tier bonus at 4.0 - 3.3 = 0.7 swings per second.
     */
    public static final RegistryObject<Item> ADAMANTIUM_EXCAVATOR = ITEMS.register("adamantium_excavator",
            () -> new ExcavatorItem(ModToolTiers.ADAMANTIUM, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.ADAMANTIUM, 2.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_excavator.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_excavator"));
                    }
                }
            }
    );

    /**
     * Adamantium armour uses a factor of 18, so the helmet has 11 × 18 = 198 durability, with
     * protection taken from ADAMANTIUM_ARMOUR_MATERIAL.
     */
    public static final RegistryObject<Item> ADAMANTIUM_HELMET = ITEMS.register("adamantium_helmet",
            () -> new ModArmourItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(18))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_helmet.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_helmet.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate has 16 × 18 = 288 durability.
     */
    public static final RegistryObject<Item> ADAMANTIUM_CHESTPLATE = ITEMS.register("adamantium_chestplate",
            () -> new ArmorItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(18))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_chestplate.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_chestplate.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings have 15 × 18 = 270 durability.
     */
    public static final RegistryObject<Item> ADAMANTIUM_LEGGINGS = ITEMS.register("adamantium_leggings",
            () -> new ArmorItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(18))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_leggings.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_leggings.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_leggings"));
                    }
                }
            }
    );

    /**
     * The boots have 13 × 18 = 234 durability; the three-line Shift tooltip matches the other
     * adamantium pieces.
     */
    public static final RegistryObject<Item> ADAMANTIUM_BOOTS = ITEMS.register("adamantium_boots",
            () -> new ArmorItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(18))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_boots.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_boots.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.adamantium_boots"));
                    }
                }
            }
    );

    /**
     * Aurelia swords add 4 rather than 3 to the tier bonus, at 4.0 - 2.4 = 1.6 swings per second.
     */
    public static final RegistryObject<Item> AURELIA_SWORD = ITEMS.register("aurelia_sword",
            () -> new SwordItem(ModToolTiers.AURELIA, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.AURELIA, 4, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_sword.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_sword"));
                    }
                }
            }
    );

    /**
     * Pickaxe damage argument is 2 rather than 1, at 1.2 swings per second.
     */
    public static final RegistryObject<Item> AURELIA_PICKAXE = ITEMS.register("aurelia_pickaxe",
            () -> new PickaxeItem(ModToolTiers.AURELIA, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.AURELIA, 2, -2.8f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_pickaxe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_pickaxe"));
                    }
                }
            }
    );

    /**
     * Axe damage argument is 6, at 0.9 swings per second.
     */
    public static final RegistryObject<Item> AURELIA_AXE = ITEMS.register("aurelia_axe",
            () -> new AxeItem(ModToolTiers.AURELIA, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.AURELIA, 6, -3.1f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_axe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_axe"));
                    }
                }
            }
    );

    /**
     * Shovel damage argument is 2.5, one point above the 1.5 of the mythril and adamantium
     * shovels, at 1.0 swing per second.
     */
    public static final RegistryObject<Item> AURELIA_SHOVEL = ITEMS.register("aurelia_shovel",
            () -> new ShovelItem(ModToolTiers.AURELIA, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.AURELIA, 2.5f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_shovel.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_shovel"));
                    }
                }
            }
    );

    /**
     * Hoe damage argument is -1.0, one point less negative than the adamantium hoe, at 3.0 swings
     * per second.
     */
    public static final RegistryObject<Item> AURELIA_HOE = ITEMS.register("aurelia_hoe",
            () -> new HoeItem(ModToolTiers.AURELIA, new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.AURELIA, -1.0f, -1.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_hoe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_hoe"));
                    }
                }
            }
    );

    /**
     * Hammer damage argument is 7.0, at 4.0 - 3.4 = 0.6 swings per second.
     */
    public static final RegistryObject<Item> AURELIA_HAMMER = ITEMS.register("aurelia_hammer",
            () -> new HammerItem(ModToolTiers.AURELIA, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.AURELIA, 7.0f, -3.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_hammer.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_hammer"));
                    }
                }
            }
    );

    /**
     * Excavator damage argument is 3.0, at 0.7 swings per second.
     */
    public static final RegistryObject<Item> AURELIA_EXCAVATOR = ITEMS.register("aurelia_excavator",
            () -> new ExcavatorItem(ModToolTiers.AURELIA, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.AURELIA, 3.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_excavator.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_excavator"));
                    }
                }
            }
    );

    /**
     * Aurelia armour uses a factor of 33, so the helmet has 11 × 33 = 363 durability.
     */
    public static final RegistryObject<Item> AURELIA_HELMET = ITEMS.register("aurelia_helmet",
            () -> new ModArmourItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_helmet.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_helmet.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate has 16 × 33 = 528 durability.
     */
    public static final RegistryObject<Item> AURELIA_CHESTPLATE = ITEMS.register("aurelia_chestplate",
            () -> new ArmorItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_chestplate.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_chestplate.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings have 15 × 33 = 495 durability.
     */
    public static final RegistryObject<Item> AURELIA_LEGGINGS = ITEMS.register("aurelia_leggings",
            () -> new ArmorItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_leggings.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_leggings.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_leggings"));
                    }
                }
            }
    );

    /**
     * The boots have 13 × 33 = 429 durability.
     */
    public static final RegistryObject<Item> AURELIA_BOOTS = ITEMS.register("aurelia_boots",
            () -> new ArmorItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_boots.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_boots.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.aurelia_boots"));
                    }
                }
            }
    );

    /**
     * The dragon steel tools pass exactly the same attribute numbers as the aurelia tools above.
     * The two sets therefore differ only through their tiers and tooltip keys.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_SWORD = ITEMS.register("dragon_steel_sword",
            () -> new SwordItem(ModToolTiers.DRAGON_STEEL, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.DRAGON_STEEL, 4, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_sword.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_sword"));
                    }
                }
            }
    );

    /**
     * Damage argument 2 at 1.2 swings per second, the same as the aurelia pickaxe.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_PICKAXE = ITEMS.register("dragon_steel_pickaxe",
            () -> new PickaxeItem(ModToolTiers.DRAGON_STEEL, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.DRAGON_STEEL, 2, -2.8f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_pickaxe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_pickaxe"));
                    }
                }
            }
    );

    /**
     * Damage argument 6 at 0.9 swings per second.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_AXE = ITEMS.register("dragon_steel_axe",
            () -> new AxeItem(ModToolTiers.DRAGON_STEEL, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.DRAGON_STEEL, 6, -3.1f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_axe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_axe"));
                    }
                }
            }
    );

    /**
     * Damage argument 2.5 at 1.0 swing per second.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_SHOVEL = ITEMS.register("dragon_steel_shovel",
            () -> new ShovelItem(ModToolTiers.DRAGON_STEEL, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.DRAGON_STEEL, 2.5f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_shovel.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_shovel"));
                    }
                }
            }
    );

    /**
     * Damage argument -1.0 at 3.0 swings per second.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_HOE = ITEMS.register("dragon_steel_hoe",
            () -> new HoeItem(ModToolTiers.DRAGON_STEEL, new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.DRAGON_STEEL, -1.0f, -1.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_hoe.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_hoe"));
                    }
                }
            }
    );

    /**
     * Damage argument 7.0 at 0.6 swings per second.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_HAMMER = ITEMS.register("dragon_steel_hammer",
            () -> new HammerItem(ModToolTiers.DRAGON_STEEL, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.DRAGON_STEEL, 7.0f, -3.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_hammer.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_hammer"));
                    }
                }
            }
    );

    /**
     * Damage argument 3.0 at 0.7 swings per second.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_EXCAVATOR = ITEMS.register("dragon_steel_excavator",
            () -> new ExcavatorItem(ModToolTiers.DRAGON_STEEL, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.DRAGON_STEEL, 3.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_excavator.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_excavator"));
                    }
                }
            }
    );

    /**
     * Dragon steel armour uses the same factor of 33 as aurelia, so its pieces have 363, 528, 495
     * and 429 durability. Protection can differ only through the two materials.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_HELMET = ITEMS.register("dragon_steel_helmet",
            () -> new ModArmourItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_helmet.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_helmet.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate has 528 durability and the usual three detailed lines under Shift.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_CHESTPLATE = ITEMS.register("dragon_steel_chestplate",
            () -> new ArmorItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_chestplate.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_chestplate.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings have 495 durability.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_LEGGINGS = ITEMS.register("dragon_steel_leggings",
            () -> new ArmorItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_leggings.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_leggings.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_leggings"));
                    }
                }
            }
    );

    /**
     * The boots have 429 durability.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_BOOTS = ITEMS.register("dragon_steel_boots",
            () -> new ArmorItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(33))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_boots.shift_down.line2"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_boots.shift_down.line3"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dragon_steel_boots"));
                    }
                }
            }
    );

    /**
     * AnimalArmorItem takes its protection from the armour material. EQUESTRIAN fits it to horses,
     * and false turns off the separate overlay layer that dyeable horse armour uses. No durability
     * is set, only a stack size of one.
     */
    public static final RegistryObject<Item> MYTHRIL_HORSE_ARMOR = ITEMS.register("mythril_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    /**
     * Same construction with the adamantium material; only the protection it grants changes.
     */
    public static final RegistryObject<Item> ADAMANTIUM_HORSE_ARMOR = ITEMS.register("adamantium_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    /**
     * Same construction with the aurelia material.
     */
    public static final RegistryObject<Item> AURELIA_HORSE_ARMOR = ITEMS.register("aurelia_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    /**
     * Same construction with the dragon steel material.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_HORSE_ARMOR = ITEMS.register("dragon_steel_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    /**
     * The stages of the angel reaper all sit on the EVIL_LEGENDARY tier at 1.6 swings per second.
     * Each stage is its own registered item, so a stack of one stage never turns into another by
     * itself.
     */
    public static final RegistryObject<Item> DORMANT_ANGEL_REAPER = ITEMS.register("dormant_angel_reaper",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 1, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    // The dormant stage has one detailed line; the awakened and empowered stages
                    // below add a second line.
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dormant_angel_reaper.shift_down"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.dormant_angel_reaper"));
                    }
                }
            }
    );

    /**
     * The awakened stage keeps the dormant stage's tier and speed.
     */
    public static final RegistryObject<Item> AWAKENED_ANGEL_REAPER = ITEMS.register("awakened_angel_reaper",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 2, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.awakened_angel_reaper.shift_down"));
                        // The second detailed line, .shift_down.line2, is added after the first,
                        // so it displays beneath it.
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.awakened_angel_reaper.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.awakened_angel_reaper"));
                    }
                }
            }
    );

    /**
     * The empowered stage keeps the same tier and speed, with a two-line detailed tooltip.
     */
    public static final RegistryObject<Item> EMPOWERED_ANGEL_REAPER = ITEMS.register("empowered_angel_reaper",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 4, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.empowered_angel_reaper.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.empowered_angel_reaper.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.empowered_angel_reaper"));
                    }
                }
            }
    );

    /**
     * The vorpal sword passes the same tier, damage argument 2 and speed as the awakened reaper;
     * only its tooltip keys and registry name differ in this class.
     */
    public static final RegistryObject<Item> VORPAL_SWORD = ITEMS.register("vorpal_sword",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 2, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.vorpal_sword.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.vorpal_sword.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.vorpal_sword"));
                    }
                }
            }
    );

    /**
     * durability(1500) allows 1500 uses and caps the stack at one. fireResistant stops the dropped
     * item from burning in fire or lava. As a BowItem it keeps vanilla drawing and arrow firing.
     */
    public static final RegistryObject<Item> OATHBOW = ITEMS.register("oathbow",
            () -> new BowItem(new Item.Properties().durability(1500).fireResistant()) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.oathbow.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.oathbow.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.oathbow"));
                    }
                }
            }
    );

    /**
     * The food component alone makes this item edible; nutrition, eating behaviour and any effects
     * all come from ModFoodProperties.AURELIA_APPLE.
     */
    public static final RegistryObject<Item> AURELIA_APPLE = ITEMS.register("aurelia_apple",
            () -> new Item(new Item.Properties().food(ModFoodProperties.AURELIA_APPLE)));

    /**
     * Each metal apple reads its own ModFoodProperties entry, so two apples can differ only
     * through those entries.
     */
    public static final RegistryObject<Item> MYTHRIL_APPLE = ITEMS.register("mythril_apple",
            () -> new Item(new Item.Properties().food(ModFoodProperties.MYTHRIL_APPLE)));

    /**
     * The adamantium apple reads ModFoodProperties.ADAMANTIUM_APPLE.
     */
    public static final RegistryObject<Item> ADAMANTIUM_APPLE = ITEMS.register("adamantium_apple",
            () -> new Item(new Item.Properties().food(ModFoodProperties.ADAMANTIUM_APPLE)));

    /**
     * The dragon steel apple reads ModFoodProperties.DRAGON_STEEL_APPLE.
     */
    public static final RegistryObject<Item> DRAGON_STEEL_APPLE = ITEMS.register("dragon_steel_apple",
            () -> new Item(new Item.Properties().food(ModFoodProperties.DRAGON_STEEL_APPLE)));

    /**
     * The elderwood apple reads ModFoodProperties.ELDERWOOD_APPLE.
     */
    public static final RegistryObject<Item> ELDERWOOD_APPLE = ITEMS.register("elderwood_apple",
            () -> new Item(new Item.Properties().food(ModFoodProperties.ELDERWOOD_APPLE)));

    /**
     * The blood iron apple reads ModFoodProperties.BLOOD_IRON_APPLE; none of the apples has a
     * tooltip override.
     */
    public static final RegistryObject<Item> BLOOD_IRON_APPLE = ITEMS.register("blood_iron_apple",
            () -> new Item(new Item.Properties().food(ModFoodProperties.BLOOD_IRON_APPLE)));

    /**
     * ItemNameBlockItem places the bush block when used on a block but keeps this item's own name,
     * and the food component also lets it be eaten. ModBlocks.RASPBERRY_BUSH.get() runs inside the
     * supplier, so that block must already be registered when items are built.
     */
    public static final RegistryObject<Item> RASPBERRY_BERRIES = ITEMS.register("raspberry_berries",
            () -> new ItemNameBlockItem(ModBlocks.RASPBERRY_BUSH.get(),
                    new Item.Properties().food(ModFoodProperties.RASPBERRY)));

    /**
     * Planting places the common essence crop. Unlike the berries, these seeds have no food
     * component, so planting is their only use.
     */
    public static final RegistryObject<Item> COMMON_ESSENCE_SEEDS = ITEMS.register("common_essence_seeds",
            () -> new ItemNameBlockItem(ModBlocks.COMMON_ESSENCE_CROP.get(), new Item.Properties()));

    /**
     * Places the uncommon essence crop; like every seeds item here, it resolves its block only
     * when the supplier runs.
     */
    public static final RegistryObject<Item> UNCOMMON_ESSENCE_SEEDS = ITEMS.register("uncommon_essence_seeds",
            () -> new ItemNameBlockItem(ModBlocks.UNCOMMON_ESSENCE_CROP.get(), new Item.Properties()));

    /**
     * Places the rare essence crop.
     */
    public static final RegistryObject<Item> RARE_ESSENCE_SEEDS = ITEMS.register("rare_essence_seeds",
            () -> new ItemNameBlockItem(ModBlocks.RARE_ESSENCE_CROP.get(), new Item.Properties()));

    /**
     * Places the very rare essence crop.
     */
    public static final RegistryObject<Item> VERY_RARE_ESSENCE_SEEDS = ITEMS.register("very_rare_essence_seeds",
            () -> new ItemNameBlockItem(ModBlocks.VERY_RARE_ESSENCE_CROP.get(), new Item.Properties()));

    /**
     * Places the legendary essence crop, completing one seeds item for each of the five essence
     * tiers.
     */
    public static final RegistryObject<Item> LEGENDARY_ESSENCE_SEEDS = ITEMS.register("legendary_essence_seeds",
            () -> new ItemNameBlockItem(ModBlocks.LEGENDARY_ESSENCE_CROP.get(), new Item.Properties()));

    // ========== CUSTOM MUSIC DISCS ==========

    public static final RegistryObject<Item> LUMINAS_GHOST_MUSIC_DISC = ITEMS.register("luminas_ghost_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.LUMINAS_GHOST_KEY)
                    .stacksTo(1)));

    /**
     * jukeboxPlayable links the disc to a jukebox song key from ModSounds; the sound and length
     * belong to that song entry, not to this item. stacksTo(1) keeps it unstackable, like vanilla
     * discs.
     */
    public static final RegistryObject<Item> FEED_THE_THORT_MUSIC_DISC = ITEMS.register("feed_the_thort_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.FEED_THE_THORT_KEY)
                    .stacksTo(1)));

    /**
     * Same disc construction, linked to ModSounds.PARTY_1_KEY.
     */
    public static final RegistryObject<Item> PARTY_1_MUSIC_DISC = ITEMS.register("party_1_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.PARTY_1_KEY)
                    .stacksTo(1)));

    /**
     * Same disc construction, linked to ModSounds.ROCK_SONG_1_KEY.
     */
    public static final RegistryObject<Item> ROCK_SONG_1_MUSIC_DISC = ITEMS.register("rock_song_1_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.ROCK_SONG_1_KEY)
                    .stacksTo(1)));

    /**
     * createArmorTrimTemplate builds a smithing template whose descriptions are derived from the
     * location dndmod:kaupen, which names the trim pattern it applies.
     */
    public static final RegistryObject<Item> KAUPEN_SMITHING_TEMPLATE = ITEMS.register("kaupen_armor_trim_smithing_template",
            () -> SmithingTemplateItem.createArmorTrimTemplate(
                    ResourceLocation.fromNamespaceAndPath("dndmod", "kaupen")
            ));

    /**
     * Netherite-infused armour uses a factor of 50, so the helmet has 11 × 50 = 550 durability.
     * These tooltips have two detailed lines instead of three.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_HELMET = ITEMS.register("netherite_infused_dragon_steel_helmet",
            () -> new ModArmourItem(ModArmourMaterials.NETHERITE_INFUSED_DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_helmet.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate has 16 × 50 = 800 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_CHESTPLATE = ITEMS.register("netherite_infused_dragon_steel_chestplate",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_chestplate.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings have 15 × 50 = 750 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_LEGGINGS = ITEMS.register("netherite_infused_dragon_steel_leggings",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_leggings.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_leggings"));
                    }
                }
            }
    );

    /**
     * The boots have 13 × 50 = 650 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_BOOTS = ITEMS.register("netherite_infused_dragon_steel_boots",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_boots.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_boots"));
                    }
                }
            }
    );

    /**
     * The aurelia infusion uses the same factor of 50, so this set also has 550, 800, 750 and 650
     * durability; only the material and tooltip keys differ.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_HELMET = ITEMS.register("netherite_infused_aurelia_helmet",
            () -> new ModArmourItem(ModArmourMaterials.NETHERITE_INFUSED_AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_helmet.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate has 800 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_CHESTPLATE = ITEMS.register("netherite_infused_aurelia_chestplate",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_chestplate.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings have 750 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_LEGGINGS = ITEMS.register("netherite_infused_aurelia_leggings",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_leggings.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_leggings"));
                    }
                }
            }
    );

    /**
     * The boots have 650 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_BOOTS = ITEMS.register("netherite_infused_aurelia_boots",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_boots.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_boots"));
                    }
                }
            }
    );

    /**
     * The adamantium infusion again uses a factor of 50 with its own infused material.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_HELMET = ITEMS.register("netherite_infused_adamantium_helmet",
            () -> new ModArmourItem(ModArmourMaterials.NETHERITE_INFUSED_ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_helmet.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate has 800 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_CHESTPLATE = ITEMS.register("netherite_infused_adamantium_chestplate",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_chestplate.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings have 750 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_LEGGINGS = ITEMS.register("netherite_infused_adamantium_leggings",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_leggings.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_leggings"));
                    }
                }
            }
    );

    /**
     * The boots have 650 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_BOOTS = ITEMS.register("netherite_infused_adamantium_boots",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_boots.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_boots"));
                    }
                }
            }
    );

    /**
     * The mythril infusion uses a factor of 50 as well, so all four infused sets share the same
     * durability per slot.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_HELMET = ITEMS.register("netherite_infused_mythril_helmet",
            () -> new ModArmourItem(ModArmourMaterials.NETHERITE_INFUSED_MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_helmet.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_helmet.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_helmet"));
                    }
                }
            }
    );

    /**
     * The chestplate has 800 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_CHESTPLATE = ITEMS.register("netherite_infused_mythril_chestplate",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_chestplate.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_chestplate.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_chestplate"));
                    }
                }
            }
    );

    /**
     * The leggings have 750 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_LEGGINGS = ITEMS.register("netherite_infused_mythril_leggings",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_leggings.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_leggings.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_leggings"));
                    }
                }
            }
    );

    /**
     * The boots have 650 durability.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_BOOTS = ITEMS.register("netherite_infused_mythril_boots",
            () -> new ArmorItem(ModArmourMaterials.NETHERITE_INFUSED_MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(50))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_boots.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_boots.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_boots"));
                    }
                }
            }
    );

    /**
     * The infused mythril sword adds 4 to its tier bonus at 4.0 - 2.0 = 2.0 swings per second,
     * keeping the plain mythril sword's faster swing.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_SWORD = ITEMS.register("netherite_infused_mythril_sword",
            () -> new SwordItem(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, new Item.Properties()
                    .attributes(SwordItem.createAttributes(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, 4, -2.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_sword.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_sword.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_sword"));
                    }
                }
            }
    );

    /**
     * Pickaxe damage argument 1 at 1.6 swings per second, the same numbers as the plain mythril
     * pickaxe.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_PICKAXE = ITEMS.register("netherite_infused_mythril_pickaxe",
            () -> new PickaxeItem(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, new Item.Properties()
                    .attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, 1, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_pickaxe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_pickaxe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_pickaxe"));
                    }
                }
            }
    );

    /**
     * Axe damage argument 6 at 1.3 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_AXE = ITEMS.register("netherite_infused_mythril_axe",
            () -> new AxeItem(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, new Item.Properties()
                    .attributes(AxeItem.createAttributes(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, 6, -2.7f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_axe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_axe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_axe"));
                    }
                }
            }
    );

    /**
     * Shovel damage argument 1.5 at 1.4 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_SHOVEL = ITEMS.register("netherite_infused_mythril_shovel",
            () -> new ShovelItem(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, new Item.Properties()
                    .attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, 1.5f, -2.6f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_shovel.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_shovel.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_shovel"));
                    }
                }
            }
    );

    /**
     * Hoe damage argument -1.0 at 3.4 swings per second, one point less negative than the plain
     * mythril hoe.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_HOE = ITEMS.register("netherite_infused_mythril_hoe",
            () -> new HoeItem(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, new Item.Properties()
                    .attributes(HoeItem.createAttributes(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, -1.0f, -0.6f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_hoe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_hoe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_hoe"));
                    }
                }
            }
    );

    /**
     * Hammer damage argument 7.0 at 1.0 swing per second. This one sets no explicit durability,
     * unlike the plain mythril hammer.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_HAMMER = ITEMS.register("netherite_infused_mythril_hammer",
            () -> new HammerItem(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, new Item.Properties()
                    .attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, 7.0f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_hammer.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_hammer.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_hammer"));
                    }
                }
            }
    );

    /**
     * Excavator damage argument 1.0, half the plain mythril excavator's 2.0, at 1.1 swings per
     * second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_EXCAVATOR = ITEMS.register("netherite_infused_mythril_excavator",
            () -> new ExcavatorItem(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, new Item.Properties()
                    .attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_MYTHRIL_INFUSED_TOOL, 1.0f, -2.9f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_excavator.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_excavator.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_mythril_excavator"));
                    }
                }
            }
    );

    /**
     * The infused adamantium sword has damage argument 4 at 1.6 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_SWORD = ITEMS.register("netherite_infused_adamantium_sword",
            () -> new SwordItem(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL, 4, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_sword.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_sword.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_sword"));
                    }
                }
            });

    /**
     * Pickaxe damage argument 1 at 1.2 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_PICKAXE = ITEMS.register("netherite_infused_adamantium_pickaxe",
            () -> new PickaxeItem(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL, 1, -2.8f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_pickaxe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_pickaxe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_pickaxe"));
                    }
                }
            });

    /**
     * Axe damage argument 6 at 0.9 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_AXE = ITEMS.register("netherite_infused_adamantium_axe",
            () -> new AxeItem(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL,
                    new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL, 6, -3.1f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_axe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_axe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_axe"));
                    }
                }
            });

    /**
     * Shovel damage argument 1.5 at 1.0 swing per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_SHOVEL = ITEMS.register("netherite_infused_adamantium_shovel",
            () -> new ShovelItem(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL, 1.5f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_shovel.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_shovel.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_shovel"));
                    }
                }
            });

    /**
     * Hoe damage argument -2.0 at 3.0 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_HOE = ITEMS.register("netherite_infused_adamantium_hoe",
            () -> new HoeItem(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL,
                    new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL, -2.0f, -1.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_hoe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_hoe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_hoe"));
                    }
                }
            });

    /**
     * Hammer damage argument 7.0 at 4.0 - 3.3 = 0.7 swings per second, a little faster than the
     * plain adamantium hammer's 0.6.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_HAMMER = ITEMS.register("netherite_infused_adamantium_hammer",
            () -> new HammerItem(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL, 7.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_hammer.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_hammer.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_hammer"));
                    }
                }
            });

    /**
     * Excavator damage argument 1.0 at 0.7 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_EXCAVATOR = ITEMS.register("netherite_infused_adamantium_excavator",
            () -> new ExcavatorItem(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_ADAMANTIUM_TOOL, 1.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_excavator.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_excavator.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_adamantium_excavator"));
                    }
                }
            });

    /**
     * The infused aurelia tools pass the same numbers as the infused adamantium tools; here,
     * damage argument 4 at 1.6 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_SWORD = ITEMS.register("netherite_infused_aurelia_sword",
            () -> new SwordItem(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL, 4, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_sword.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_sword.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_sword"));
                    }
                }
            });

    /**
     * Pickaxe damage argument 1, one less than the plain aurelia pickaxe's 2, at 1.2 swings per
     * second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_PICKAXE = ITEMS.register("netherite_infused_aurelia_pickaxe",
            () -> new PickaxeItem(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL, 1, -2.8f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_pickaxe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_pickaxe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_pickaxe"));
                    }
                }
            });

    /**
     * Axe damage argument 6 at 0.9 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_AXE = ITEMS.register("netherite_infused_aurelia_axe",
            () -> new AxeItem(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL,
                    new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL, 6, -3.1f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_axe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_axe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_axe"));
                    }
                }
            });

    /**
     * Shovel damage argument 1.5, one less than the plain aurelia shovel's 2.5, at 1.0 swing per
     * second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_SHOVEL = ITEMS.register("netherite_infused_aurelia_shovel",
            () -> new ShovelItem(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL, 1.5f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_shovel.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_shovel.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_shovel"));
                    }
                }
            });

    /**
     * Hoe damage argument -2.0 at 3.0 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_HOE = ITEMS.register("netherite_infused_aurelia_hoe",
            () -> new HoeItem(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL,
                    new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL, -2.0f, -1.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_hoe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_hoe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_hoe"));
                    }
                }
            });

    /**
     * Hammer damage argument 7.0 at 0.7 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_HAMMER = ITEMS.register("netherite_infused_aurelia_hammer",
            () -> new HammerItem(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL, 7.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_hammer.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_hammer.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_hammer"));
                    }
                }
            });

    /**
     * Excavator damage argument 1.0 at 0.7 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_EXCAVATOR = ITEMS.register("netherite_infused_aurelia_excavator",
            () -> new ExcavatorItem(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_AURELIA_TOOL, 1.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_excavator.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_excavator.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_aurelia_excavator"));
                    }
                }
            });

    /**
     * The infused dragon steel sword has damage argument 4 at 1.6 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_SWORD = ITEMS.register("netherite_infused_dragon_steel_sword",
            () -> new SwordItem(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL,
                    new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL, 4, -2.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_sword.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_sword.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_sword"));
                    }
                }
            });

    /**
     * Pickaxe damage argument 1 at 1.2 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_PICKAXE = ITEMS.register("netherite_infused_dragon_steel_pickaxe",
            () -> new PickaxeItem(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL, 1, -2.8f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_pickaxe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_pickaxe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_pickaxe"));
                    }
                }
            });

    /**
     * Axe damage argument 6 at 0.9 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_AXE = ITEMS.register("netherite_infused_dragon_steel_axe",
            () -> new AxeItem(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL,
                    new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL, 6, -3.1f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_axe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_axe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_axe"));
                    }
                }
            });

    /**
     * Shovel damage argument 1.5 at 1.0 swing per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_SHOVEL = ITEMS.register("netherite_infused_dragon_steel_shovel",
            () -> new ShovelItem(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL, 1.5f, -3.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_shovel.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_shovel.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_shovel"));
                    }
                }
            });

    /**
     * Hoe damage argument -2.0 at 3.0 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_HOE = ITEMS.register("netherite_infused_dragon_steel_hoe",
            () -> new HoeItem(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL,
                    new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL, -2.0f, -1.0f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_hoe.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_hoe.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_hoe"));
                    }
                }
            });

    /**
     * Hammer at -3.4 gives 0.6 swings per second, slower than the infused adamantium and aurelia
     * hammers at 0.7.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_HAMMER = ITEMS.register("netherite_infused_dragon_steel_hammer",
            () -> new HammerItem(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL, 7.0f, -3.4f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_hammer.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_hammer.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_hammer"));
                    }
                }
            });

    /**
     * Excavator damage argument 1.0 at 0.7 swings per second.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_EXCAVATOR = ITEMS.register("netherite_infused_dragon_steel_excavator",
            () -> new ExcavatorItem(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL,
                    new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.NETHERITE_INFUSED_DRAGON_STEEL_TOOL, 1.0f, -3.3f))) {
                @Override
                public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
                    if (Screen.hasShiftDown()) {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_excavator.shift_down"));
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_excavator.shift_down.line2"));
                    } else {
                        pTooltipComponents.add(Component.translatable("tooltip.dndmod.netherite_infused_dragon_steel_excavator"));
                    }
                }
            });

    /**
     * The charged gems are plain items with default properties; rarity appears only in their
     * registry names, not in any property set here.
     */
    public static final RegistryObject<Item> LEGENDARY_CHARGED_RUBY_GEM = ITEMS.register("legendary_charged_ruby_gem",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item with default properties, stacking to 64.
     */
    public static final RegistryObject<Item> VERY_RARE_CHARGED_RUBY_GEM = ITEMS.register("very_rare_charged_ruby_gem",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item with default properties.
     */
    public static final RegistryObject<Item> LEGENDARY_CHARGED_SAPPHIRE_GEM = ITEMS.register("legendary_charged_sapphire_gem",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> VERY_RARE_CHARGED_SAPPHIRE_GEM = ITEMS.register("very_rare_charged_sapphire_gem",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item; the charged diamond exists in very rare and rare forms.
     */
    public static final RegistryObject<Item> VERY_RARE_CHARGED_DIAMOND_GEM = ITEMS.register("very_rare_charged_diamond_gem",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RARE_CHARGED_DIAMOND_GEM = ITEMS.register("rare_charged_diamond_gem",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item; the charged emerald exists in rare and uncommon forms.
     */
    public static final RegistryObject<Item> RARE_CHARGED_EMERALD_GEM = ITEMS.register("rare_charged_emerald_gem",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> UNCOMMON_CHARGED_EMERALD_GEM = ITEMS.register("uncommon_charged_emerald_gem",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item; the charged topaz exists in rare, uncommon and common forms.
     */
    public static final RegistryObject<Item> RARE_CHARGED_TOPAZ_GEM = ITEMS.register("rare_charged_topaz_gem",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> UNCOMMON_CHARGED_TOPAZ_GEM = ITEMS.register("uncommon_charged_topaz_gem",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COMMON_CHARGED_TOPAZ_GEM = ITEMS.register("common_charged_topaz_gem",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item; the charged amethyst exists in uncommon and common forms.
     */
    public static final RegistryObject<Item> UNCOMMON_CHARGED_AMETHYST_GEM = ITEMS.register("uncommon_charged_amethyst_gem",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COMMON_CHARGED_AMETHYST_GEM = ITEMS.register("common_charged_amethyst_gem",
            () -> new Item(new Item.Properties()));

    // ========== MORE MUSIC DISCS ==========

    public static final RegistryObject<Item> AMBIENT_SONG_MUSIC_DISC = ITEMS.register("ambient_song_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.AMBIENT_SONG_KEY)
                    .stacksTo(1)));

    /**
     * Same disc construction as the others, linked to ModSounds.NIGHTCLUB_SONG_KEY and limited to
     * a stack of one.
     */
    public static final RegistryObject<Item> NIGHTCLUB_SONG_MUSIC_DISC = ITEMS.register("nightclub_song_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.NIGHTCLUB_SONG_KEY)
                    .stacksTo(1)));

    // ========== LEVELLING WEAPONS ==========

    /**
     * The three Blightstar stages are plain bows; what each stage does to its arrows lives in
     * ModEvents. Durability as the Oathbow's.
     */
    public static final RegistryObject<Item> DORMANT_BLIGHTSTAR = ITEMS.register("dormant_blightstar",
            () -> new BowItem(new Item.Properties().durability(1500)));

    /**
     * Built identically to DORMANT_BLIGHTSTAR, so only the registry name separates the stages in
     * this class.
     */
    public static final RegistryObject<Item> AWAKENED_BLIGHTSTAR = ITEMS.register("awakened_blightstar",
            () -> new BowItem(new Item.Properties().durability(1500)));

    /**
     * Built identically again; none of the three stages has a tooltip override.
     */
    public static final RegistryObject<Item> EMPOWERED_BLIGHTSTAR = ITEMS.register("empowered_blightstar",
            () -> new BowItem(new Item.Properties().durability(1500)));

    /**
     * The limbs are plain items with default properties, so they stack to 64 and have no behaviour
     * of their own in this class.
     */
    public static final RegistryObject<Item> LEFT_LIMB_BLIGHTSTAR = ITEMS.register("left_limb_blightstar",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RIGHT_LIMB_BLIGHTSTAR = ITEMS.register("right_limb_blightstar",
            () -> new Item(new Item.Properties()));

    /**
     * Same tier, damage argument 2 and 1.6 swings per second as AWAKENED_DEMON_REAPER, but
     * registered under its own name and with no tooltip override.
     */
    public static final RegistryObject<Item> DEMON_REAPER = ITEMS.register("demon_reaper",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 2, -2.4f))));

    /**
     * Like the angel reaper, the three stages share one tier and differ only in damage bonus: 1, 2
     * and 4.
     */
    public static final RegistryObject<Item> DORMANT_DEMON_REAPER = ITEMS.register("dormant_demon_reaper",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 1, -2.4f))));

    /**
     * The awakened stage's damage argument of 2 matches the awakened angel reaper.
     */
    public static final RegistryObject<Item> AWAKENED_DEMON_REAPER = ITEMS.register("awakened_demon_reaper",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 2, -2.4f))));

    /**
     * The empowered stage's damage argument of 4 matches the empowered angel reaper.
     */
    public static final RegistryObject<Item> EMPOWERED_DEMON_REAPER = ITEMS.register("empowered_demon_reaper",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 4, -2.4f))));

    // ========== LEGENDARY WEAPONS ==========

    public static final RegistryObject<Item> FLAME_TONGUE = ITEMS.register("flame_tongue",
            () -> new SwordItem(ModToolTiers.GOOD_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.GOOD_LEGENDARY, 2, -2.4f))));

    /**
     * Same GOOD_LEGENDARY tier, damage argument 2 and 1.6 swings per second as the flame tongue;
     * nothing in this class tells the blades apart except their names.
     */
    public static final RegistryObject<Item> FROSTBRAND = ITEMS.register("frostbrand",
            () -> new SwordItem(ModToolTiers.GOOD_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.GOOD_LEGENDARY, 2, -2.4f))));

    /**
     * Identical construction to FROSTBRAND.
     */
    public static final RegistryObject<Item> MOONBLADE = ITEMS.register("moonblade",
            () -> new SwordItem(ModToolTiers.GOOD_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.GOOD_LEGENDARY, 2, -2.4f))));

    /**
     * Same damage and speed as the good-tier blades, but on the EVIL_LEGENDARY tier, so its
     * durability and damage bonus follow that tier.
     */
    public static final RegistryObject<Item> LIFEDRINKER = ITEMS.register("lifedrinker",
            () -> new SwordItem(ModToolTiers.EVIL_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.EVIL_LEGENDARY, 2, -2.4f))));

    /**
     * Used, it is thrown the way the player looks; the projectile drops it again where it hits.
     */
    public static final RegistryObject<Item> ETHAN_DAGGER = ITEMS.register("ethan_dagger",
            () -> new SwordItem(ModToolTiers.GOOD_LEGENDARY, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.GOOD_LEGENDARY, 1, -2.0f))) {
                // use runs on both client and server when the item is used in the air. The
                // projectile is created only on the server, while the stack change happens on both
                // sides.
                @Override
                public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
                    // The held stack is fetched before the side check because both sides shrink it
                    // below.
                    ItemStack itemStack = pPlayer.getItemInHand(pHand);
                    // Only the server creates the projectile. A copy spawned on the client would
                    // not be tracked by the server and would show as a stray duplicate.
                    if (!pLevel.isClientSide) {
                        // The projectile is built with the level and the throwing player.
                        EthanDaggerProjectileEntity dagger = new EthanDaggerProjectileEntity(pLevel, pPlayer);
                        // The projectile is handed the held stack before consume below shrinks it.
                        dagger.setItem(itemStack);
                        // The player's look pitch and yaw set the direction. 0.0 adds no pitch
                        // offset, 1.5 is the launch speed and 1.0 the random spread, the values
                        // vanilla snowballs use. The shooter's own motion is added to the launch.
                        dagger.shootFromRotation(pPlayer, pPlayer.getXRot(), pPlayer.getYRot(), 0.0F, 1.5F, 1.0F);
                        // Adding the entity on the server makes it tick and syncs it to the
                        // clients.
                        pLevel.addFreshEntity(dagger);
                    }
                    // Runs on both sides so the client's hand updates at once. A sword stacks to
                    // one, so this empties the hand, except for a player with infinite materials,
                    // as in creative mode, who keeps it.
                    itemStack.consume(1, pPlayer);
                    // sidedSuccess returns SUCCESS on the client, which plays the arm swing, and
                    // CONSUME on the server.
                    return InteractionResultHolder.sidedSuccess(itemStack, pLevel.isClientSide());
                }
            }
    );

    /**
     * Using the orb and the mirror is handled in ModEvents. The mirror loses one durability per
     * use there, so it needs durability.
     */
    public static final RegistryObject<Item> ORB_OF_SCRYING = ITEMS.register("orb_of_scrying",
            () -> new Item(new Item.Properties()));

    /**
     * With durability 100 and one point of wear per use, the mirror breaks on its hundredth use.
     * durability also caps the stack at one, while the orb above stacks to 64.
     */
    public static final RegistryObject<Item> MAGIC_MIRROR = ITEMS.register("magic_mirror",
            () -> new Item(new Item.Properties().durability(100)));

    // ========== MAGIC ARMOUR ==========

    /**
     * ModEvents reads the cloak from the chest slot and the boots from the feet slot.
     */
    public static final RegistryObject<Item> CLOAK_OF_STEALTH = ITEMS.register("cloak_of_stealth",
            () -> new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(15))));

    /**
     * ArmorMaterials.LEATHER supplies leather's protection, but a factor of 15 triples leather's
     * usual 5: boots get 13 × 15 = 195 instead of 65.
     */
    public static final RegistryObject<Item> BOOTS_OF_STEALTH = ITEMS.register("boots_of_stealth",
            () -> new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(15))));

    /**
     * Same leather material and 195 durability as the stealth boots; the two boot items differ
     * only in name here.
     */
    public static final RegistryObject<Item> BOOTS_OF_LEVITATION = ITEMS.register("boots_of_levitation",
            () -> new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(15))));

    /**
     * The empowered sets keep the material and durability of the set they are made from; their
     * full-set abilities live in ModEvents. As with the other sets, only the helmet is a
     * ModArmourItem.
     */
    public static final RegistryObject<Item> OATH_EMPOWERED_AURELIA_HELMET = ITEMS.register("oath_empowered_aurelia_helmet",
            () -> new ModArmourItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(33))));

    /**
     * The chestplate of this set has 528 durability, built like AURELIA_CHESTPLATE but with no
     * tooltip override.
     */
    public static final RegistryObject<Item> OATH_EMPOWERED_AURELIA_CHESTPLATE = ITEMS.register("oath_empowered_aurelia_chestplate",
            () -> new ArmorItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(33))));

    /**
     * The leggings have 495 durability.
     */
    public static final RegistryObject<Item> OATH_EMPOWERED_AURELIA_LEGGINGS = ITEMS.register("oath_empowered_aurelia_leggings",
            () -> new ArmorItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(33))));

    /**
     * The boots have 429 durability.
     */
    public static final RegistryObject<Item> OATH_EMPOWERED_AURELIA_BOOTS = ITEMS.register("oath_empowered_aurelia_boots",
            () -> new ArmorItem(ModArmourMaterials.AURELIA_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(33))));

    /**
     * The dragon steel version uses a factor of 33, so the helmet has 363 durability, as
     * DRAGON_STEEL_HELMET does.
     */
    public static final RegistryObject<Item> PACT_EMPOWERED_DRAGON_STEEL_HELMET = ITEMS.register("pact_empowered_dragon_steel_helmet",
            () -> new ModArmourItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(33))));

    /**
     * The chestplate has 528 durability.
     */
    public static final RegistryObject<Item> PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE = ITEMS.register("pact_empowered_dragon_steel_chestplate",
            () -> new ArmorItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(33))));

    /**
     * The leggings have 495 durability.
     */
    public static final RegistryObject<Item> PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS = ITEMS.register("pact_empowered_dragon_steel_leggings",
            () -> new ArmorItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(33))));

    /**
     * The boots have 429 durability.
     */
    public static final RegistryObject<Item> PACT_EMPOWERED_DRAGON_STEEL_BOOTS = ITEMS.register("pact_empowered_dragon_steel_boots",
            () -> new ArmorItem(ModArmourMaterials.DRAGON_STEEL_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(33))));

    /**
     * The adamantium version uses a factor of 18, so the helmet has 198 durability.
     */
    public static final RegistryObject<Item> TURTLE_MASTER_ADAMANTIUM_HELMET = ITEMS.register("turtle_master_adamantium_helmet",
            () -> new ModArmourItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(18))));

    /**
     * The chestplate has 288 durability.
     */
    public static final RegistryObject<Item> TURTLE_MASTER_ADAMANTIUM_CHESTPLATE = ITEMS.register("turtle_master_adamantium_chestplate",
            () -> new ArmorItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(18))));

    /**
     * The leggings have 270 durability.
     */
    public static final RegistryObject<Item> TURTLE_MASTER_ADAMANTIUM_LEGGINGS = ITEMS.register("turtle_master_adamantium_leggings",
            () -> new ArmorItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(18))));

    /**
     * The boots have 234 durability.
     */
    public static final RegistryObject<Item> TURTLE_MASTER_ADAMANTIUM_BOOTS = ITEMS.register("turtle_master_adamantium_boots",
            () -> new ArmorItem(ModArmourMaterials.ADAMANTIUM_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(18))));

    /**
     * The mythril version uses a factor of 12, so the helmet has 132 durability.
     */
    public static final RegistryObject<Item> SWIFT_SPEED_MYTHRIL_HELMET = ITEMS.register("swift_speed_mythril_helmet",
            () -> new ModArmourItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(12))));

    /**
     * The chestplate has 192 durability.
     */
    public static final RegistryObject<Item> SWIFT_SPEED_MYTHRIL_CHESTPLATE = ITEMS.register("swift_speed_mythril_chestplate",
            () -> new ArmorItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(12))));

    /**
     * The leggings have 180 durability.
     */
    public static final RegistryObject<Item> SWIFT_SPEED_MYTHRIL_LEGGINGS = ITEMS.register("swift_speed_mythril_leggings",
            () -> new ArmorItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(12))));

    /**
     * The boots have 156 durability.
     */
    public static final RegistryObject<Item> SWIFT_SPEED_MYTHRIL_BOOTS = ITEMS.register("swift_speed_mythril_boots",
            () -> new ArmorItem(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(12))));

    /**
     * Infused horse armour follows the same construction as the plain horse armour, swapping in
     * the infused material for its protection.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_MYTHRIL_HORSE_ARMOR = ITEMS.register("netherite_infused_mythril_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.NETHERITE_INFUSED_MYTHRIL_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    /**
     * Uses the infused adamantium material, with no overlay layer and a stack of one.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_ADAMANTIUM_HORSE_ARMOR = ITEMS.register("netherite_infused_adamantium_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.NETHERITE_INFUSED_ADAMANTIUM_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    /**
     * Uses the infused aurelia material.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_AURELIA_HORSE_ARMOR = ITEMS.register("netherite_infused_aurelia_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.NETHERITE_INFUSED_AURELIA_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    /**
     * Uses the infused dragon steel material.
     */
    public static final RegistryObject<Item> NETHERITE_INFUSED_DRAGON_STEEL_HORSE_ARMOR = ITEMS.register("netherite_infused_dragon_steel_horse_armor",
            () -> new AnimalArmorItem(ModArmourMaterials.NETHERITE_INFUSED_DRAGON_STEEL_ARMOUR_MATERIAL, AnimalArmorItem.BodyType.EQUESTRIAN,
                    false, new Item.Properties().stacksTo(1)));

    // ========== DROPS ==========

    public static final RegistryObject<Item> FIRE_CRYSTAL = ITEMS.register("fire_crystal",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item with default properties, like FIRE_CRYSTAL above.
     */
    public static final RegistryObject<Item> POISON_SACK = ITEMS.register("poison_sack",
            () -> new Item(new Item.Properties()));

    // ========== SPAWN EGGS ==========

    /**
     * The entity type is passed as its RegistryObject, so it is only resolved after entity
     * registration. The two ints are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> DEMONBRUTE_SPAWN_EGG = ITEMS.register("demonbrute_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DEMONBRUTE, 0x7A1010, 0x2B0A0A, new Item.Properties()));

    /**
     * Built the same way as the demonbrute egg, with its own colour pair and
     * ModEntities.LESSER_DEMON as the spawned type.
     */
    public static final RegistryObject<Item> LESSER_DEMON_SPAWN_EGG = ITEMS.register("lesser_demon_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.LESSER_DEMON, 0x4A1A1A, 0xE0572A, new Item.Properties()));

    // ========== PORTAL IGNITERS, AXES AND SHIELD ==========

    public static final RegistryObject<Item> FEYWILD_IGNITER = ITEMS.register("feywild_igniter",
            () -> new FeywildIgniter(new Item.Properties()));

    /**
     * Both igniters receive default properties, so they stack to 64 unless their own classes
     * change that.
     */
    public static final RegistryObject<Item> SHADOWFELL_IGNITER = ITEMS.register("shadowfell_igniter",
            () -> new ShadowfellIgniter(new Item.Properties()));

    /**
     * FireAxeItem gets axe attributes on the RARE tier: damage argument 6 at 4.0 - 3.1 = 0.9
     * swings per second.
     */
    public static final RegistryObject<Item> FIRE_AXE_ITEM = ITEMS.register("fire_axe_item",
            () -> new FireAxeItem(ModToolTiers.RARE, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.RARE, 6, -3.1f))));

    /**
     * IceAxeItem uses the same RARE tier and numbers as the fire axe, so any difference lies in
     * the two classes.
     */
    public static final RegistryObject<Item> ICE_AXE_ITEM = ITEMS.register("ice_axe_item",
            () -> new IceAxeItem(ModToolTiers.RARE, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.RARE, 6, -3.1f))));

    /**
     * A shield needs durability to take damage when it blocks; 500 matches the mythril tier.
     */
    public static final RegistryObject<Item> MYTHRIL_SHIELD_ITEM = ITEMS.register("mythril_shield_item",
            () -> new MythrilShieldItem(new Item.Properties().durability(500)));

    /**
     * Must be called once, with the mod event bus, while the mod is being constructed. Until then
     * the queued suppliers never run, and every handle in this class stays unresolved.
     */
    public static void register(IEventBus eventBus) {
        // Attaches the register to the bus so that Forge's item registry event creates each item
        // from its supplier.
        ITEMS.register(eventBus);
    }
}
