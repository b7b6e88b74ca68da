/*
 * Checks the mod's item setup: registration, creative tabs, tooltips, fuel, food and armour
 * values. Each test builds a TestWorld first, even when it keeps no reference to it. The tooltip
 * helper fakes the shift key around appendHoverText and always releases it, so one call's key
 * state never leaks into the next.
 */
package net.syvevan.dndmod.item;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.block.ModBlocks;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class ModItemsTest {
    @Test
    void startRegistersEveryItemUnderDndmodAndTheChainedTabsListModItems() {
        // Built only for its setup; the instance itself is never used.
        new TestWorld();
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            assertEquals("dndmod", item.getId().getNamespace());
            // Same object, not just an equal one, so each RegistryObject resolves to the item held
            // by the built-in registry.
            assertSame(item.get(), BuiltInRegistries.ITEM.getValue(item.getId()));
        }
        Set<Item> listed = new HashSet<>();
        RegistryObject<CreativeModeTab> before = null;
        for (RegistryObject<CreativeModeTab> tab : ModCreativeModeTabs.CREATIVE_MODE_TABS.getEntries()) {
            assertSame(tab.get(), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab.getId()));
            // Tabs must form a chain in registration order: the first tab lists no tab before it,
            // each later one lists exactly the tab before it.
            assertEquals(before == null ? List.of() : List.of(before.getId()), tab.get().getTabsBefore());
            // Contents are built with the vanilla feature set before being read; without this step
            // the display list would not be filled.
            tab.get().buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.VANILLA_SET, false, null));
            assertFalse(tab.get().getDisplayItems().isEmpty(), tab.getId().toString());
            tab.get().getDisplayItems().forEach(stack -> listed.add(stack.getItem()));
            before = tab;
        }
        // Exactly seven tabs are expected, and every listed item must belong to the mod's
        // namespace.
        assertEquals(7, ModCreativeModeTabs.CREATIVE_MODE_TABS.getEntries().size());
        listed.forEach(item -> assertEquals("dndmod", BuiltInRegistries.ITEM.getKey(item).getNamespace()));
        assertTrue(listed.containsAll(List.of(ModItems.KAUPEN_SMITHING_TEMPLATE.get(), ModItems.RARE_CHARGED_DIAMOND_GEM.get(),
                ModItems.COMMON_ESSENCE_SEEDS.get(), ModBlocks.MYTHRIL_ORE.get().asItem(), ModItems.LUMINAS_GHOST_MUSIC_DISC.get())));
    }

    private static List<String> tooltip(Item item, boolean shift) {
        // Sets the real key state that shift-aware tooltips read; the finally block clears it even
        // when appendHoverText throws.
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, shift);
        try {
            List<Component> lines = new ArrayList<>();
            item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
            return lines.stream().map(Component::getString).toList();
        } finally {
            InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        }
    }

    @Test
    void tooltipsNameTheirItemAndShiftShowsTheLongerOneWhereThereIsOne() {
        new TestWorld();
        assertEquals(List.of("tooltip.dndmod.mythril_helmet"), tooltip(ModItems.MYTHRIL_HELMET.get(), false));
        assertEquals(List.of("tooltip.dndmod.mythril_helmet.shift_down", "tooltip.dndmod.mythril_helmet.shift_down.line2",
                "tooltip.dndmod.mythril_helmet.shift_down.line3"), tooltip(ModItems.MYTHRIL_HELMET.get(), true));
        // Aurelia has no longer shift text, so holding shift gives its plain line.
        assertEquals(List.of("tooltip.dndmod.aurelia"), tooltip(ModItems.AURELIA.get(), true));
        // Every item must follow the key pattern: plain lines equal tooltip.dndmod.<path>, and
        // shift lines, where they differ, begin with that key plus .shift_down.
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            List<String> plain = tooltip(item.get(), false), shift = tooltip(item.get(), true);
            for (String line : plain) assertTrue(line.equals("tooltip.dndmod." + item.getId().getPath()), line);
            if (!shift.equals(plain))
                for (String line : shift) assertTrue(line.startsWith("tooltip.dndmod." + item.getId().getPath() + ".shift_down"), line);
        }
    }

    @Test
    void auroraAshesBurnAMinuteAndEatingAnAppleGivesItsEffects() {
        TestWorld world = new TestWorld();
        // 1200 ticks is one minute at 20 ticks a second; the ruby's -1 is the value Forge uses to
        // fall back on the default burn rules.
        assertEquals(1200, ModItems.AURORA_ASHES.get().getBurnTime(new ItemStack(ModItems.AURORA_ASHES.get()), null));
        assertEquals(-1, ModItems.RUBY.get().getBurnTime(new ItemStack(ModItems.RUBY.get()), null));

        ServerPlayer player = world.player(0.5, 64, 0.5);
        ItemStack apple = new ItemStack(ModItems.ELDERWOOD_APPLE.get(), 2);
        // Eating one of a stack of two must leave one.
        apple.getItem().finishUsingItem(apple, world.level, player);
        assertEquals(1, apple.getCount());
        // Weakness V for 2400 ticks and health boost X, plus an instant heal.
        assertEquals(4, player.getEffect(MobEffects.WEAKNESS).getAmplifier());
        assertEquals(2400, player.getEffect(MobEffects.WEAKNESS).getDuration());
        assertEquals(9, player.getEffect(MobEffects.HEALTH_BOOST).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.HEAL));
    }

    @Test
    void armourPiecesCarryTheirMaterialsProtection() {
        new TestWorld();
        List<Integer> defense = new ArrayList<>();
        // Listed as boots, leggings, chestplate, helmet, horse armour, which gives the order of
        // the defence list below.
        for (RegistryObject<Item> piece : List.of(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_BOOTS, ModItems.NETHERITE_INFUSED_DRAGON_STEEL_LEGGINGS,
                ModItems.NETHERITE_INFUSED_DRAGON_STEEL_CHESTPLATE, ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HELMET,
                ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HORSE_ARMOR)) {
            ArmorItem armor = (ArmorItem) piece.get();
            assertEquals(4f, armor.getToughness());
            defense.add(armor.getDefense());
        }
        assertEquals(List.of(4, 7, 9, 4, 13), defense);
        assertSame(ModArmourMaterials.MYTHRIL_ARMOUR_MATERIAL, ((ArmorItem) ModItems.SWIFT_SPEED_MYTHRIL_BOOTS.get()).getMaterial());
    }
}
