/*
 * Walks one player through the pact altar: a refused set, a warning, the oath that swaps each
 * dragon steel piece for its pact-empowered form, and then mending with essence. click uses the
 * altar with an empty hand and removes the newest message the player received. Each call therefore
 * sees only the reply to that click, or null when none came. The steps share one player and one
 * world and depend on the order they run in.
 */
package net.syvevan.dndmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class NightfatherPactBlockTest {
    private static final BlockPos ALTAR = new BlockPos(0, 64, 0);
    /**
     * The order FEET, LEGS, CHEST, HEAD matches wear's parameters, which start with the boots.
     */
    private static final List<EquipmentSlot> ARMOR = List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD);

    private static String click(ServerLevel level, ServerPlayer player) {
        level.getBlockState(ALTAR).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(ALTAR), Direction.UP, ALTAR, false));
        List<Component> messages = player.getReceivedMessages();
        return messages.isEmpty() ? null : messages.remove(messages.size() - 1).getString();
    }

    private static void wear(ServerPlayer player, Item boots, Item leggings, Item chestplate, Item helmet) {
        List<Item> items = List.of(boots, leggings, chestplate, helmet);
        for (int i = 0; i < 4; i++) player.setItemSlot(ARMOR.get(i), new ItemStack(items.get(i)));
    }

    @Test
    void fullDragonSteelSetIsSwornToThePactOnTheSecondClickAndEssenceMendsIt() {
        TestWorld world = new TestWorld();
        ServerLevel level = world.level;
        for (int i = 0; i < 100; i++) level.tick(() -> true); // a world that has run a while
        level.setBlock(ALTAR, ModBlocks.NIGHTFATHER_PACT_BLOCK.get().defaultBlockState(), 3);
        ServerPlayer player = world.player(0, 65, 1);
        wear(player, ModItems.DRAGON_STEEL_BOOTS.get(), ModItems.DRAGON_STEEL_LEGGINGS.get(),
                ModItems.DRAGON_STEEL_CHESTPLATE.get(), ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HELMET.get());
        // With the netherite-infused helmet instead of the plain dragon steel one, the set counts
        // as incomplete.
        assertEquals("message.dndmod.pact_missing_pieces", click(level, player));

        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.DRAGON_STEEL_HELMET.get()));
        // The helmet, chestplate, leggings and boots each get a different component (enchantments,
        // trim, name, damage), so the swap can be checked to carry over each kind.
        ItemEnchantments.Mutable enchanting = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchanting.set(Holder.direct(new Enchantment()), 4);
        ItemEnchantments enchantments = enchanting.toImmutable();
        player.getItemBySlot(EquipmentSlot.HEAD).set(DataComponents.ENCHANTMENTS, enchantments);
        ArmorTrim trim = new ArmorTrim(Holder.direct(new TrimMaterial("gold")), Holder.direct(new TrimPattern(ResourceLocation.withDefaultNamespace("coast"))));
        player.getItemBySlot(EquipmentSlot.CHEST).set(DataComponents.TRIM, trim);
        Component name = Component.literal("Scales");
        player.getItemBySlot(EquipmentSlot.LEGS).set(DataComponents.CUSTOM_NAME, name);
        // Boots with 100 damage come out at 0, so the oath also repairs what it converts.
        player.getItemBySlot(EquipmentSlot.FEET).setDamageValue(100);

        assertEquals("message.dndmod.pact_prompt", click(level, player));
        // The first click with a full set gives a prompt; the pieces are swapped only on the
        // second click.
        assertSame(ModItems.DRAGON_STEEL_HELMET.get(), player.getItemBySlot(EquipmentSlot.HEAD).getItem(), "only warned");
        assertEquals("message.dndmod.pact_sworn", click(level, player));
        assertSame(ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get(), player.getItemBySlot(EquipmentSlot.FEET).getItem());
        assertSame(ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get(), player.getItemBySlot(EquipmentSlot.LEGS).getItem());
        assertSame(ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get(), player.getItemBySlot(EquipmentSlot.CHEST).getItem());
        assertSame(ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get(), player.getItemBySlot(EquipmentSlot.HEAD).getItem());
        // assertSame shows that the components are carried over as the same objects, not rebuilt.
        assertSame(enchantments, player.getItemBySlot(EquipmentSlot.HEAD).get(DataComponents.ENCHANTMENTS));
        assertSame(trim, player.getItemBySlot(EquipmentSlot.CHEST).get(DataComponents.TRIM));
        assertSame(name, player.getItemBySlot(EquipmentSlot.LEGS).get(DataComponents.CUSTOM_NAME));
        assertEquals(0, player.getItemBySlot(EquipmentSlot.FEET).getDamageValue());

        // All four pieces are at 150 damage. Two uncommon essence in hand mend each piece by 10,
        // to 140, and use up one essence.
        for (EquipmentSlot slot : ARMOR) player.getItemBySlot(slot).setDamageValue(150);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 2));
        assertEquals("message.dndmod.pact_mends_armor", click(level, player));
        for (EquipmentSlot slot : ARMOR) assertEquals(140, player.getItemBySlot(slot).getDamageValue());
        assertEquals(1, player.getMainHandItem().getCount());
        // A second click right away does nothing and sends no message, as the helmet's unchanged
        // damage below confirms.
        assertNull(click(level, player), "one mending a second");
        assertEquals(140, player.getItemBySlot(EquipmentSlot.HEAD).getDamageValue());

        // Twenty level ticks, one second at 20 ticks a second, let the next mend through.
        for (int i = 0; i < 20; i++) level.tick(() -> true);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.LEGENDARY_ESSENCE.get()));
        assertEquals("message.dndmod.pact_mends_armor", click(level, player));
        // One legendary essence takes the chestplate from 140 to 0.
        assertEquals(0, player.getItemBySlot(EquipmentSlot.CHEST).getDamageValue());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.COMMON_ESSENCE.get()));
        // This reply means the armor is already repaired, and the essence in hand is not used up.
        assertEquals("message.dndmod.armor_fully_repaired", click(level, player));
        assertEquals(1, player.getMainHandItem().getCount());
    }
}
