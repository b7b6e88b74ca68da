/*
 * Tests the effects of worn gear by ticking a server player, and where needed its level, one step
 * at a time. The cloak test checks that invisibility follows crouching. The stealth boots test
 * follows a white wool block that replaces the block underfoot, moves with the wearer and cannot
 * be mined. It also checks that a block holding data is skipped, and that the old block returns
 * when the boots come off, on a dimension change and when the server stops. The levitation test
 * times a one-second crouch and the cooldown after it, and the horse test checks each body
 * armour's effects and their removal.
 */
package net.syvevan.dndmod.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class GearEventsTest {
    /**
     * Each step ticks the level before the player, so handlers on both run once per step.
     */
    private static void tick(ServerPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ((ServerLevel) player.level()).tick(() -> true);
            player.tick();
        }
    }

    @Test
    void cloakHidesACrouchingWearerAndBootsOfStealthLayUnbreakableWoolUnderfoot() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0.5, 65, 0.5);
        // Armour index 2 is the chest slot.
        player.getInventory().armor.set(2, new ItemStack(ModItems.CLOAK_OF_STEALTH.get()));
        player.setShiftKeyDown(true);
        tick(player, 1);
        assertTrue(player.hasEffect(MobEffects.INVISIBILITY));
        player.setShiftKeyDown(false);
        tick(player, 1);
        assertFalse(player.hasEffect(MobEffects.INVISIBILITY));

        // Two blocks of different kinds show that each spot gets back its own block.
        BlockPos first = new BlockPos(0, 64, 0), second = new BlockPos(2, 64, 0);
        world.level.setBlock(first, Blocks.STONE.defaultBlockState(), 3);
        world.level.setBlock(second, Blocks.DIRT.defaultBlockState(), 3);
        player.getInventory().armor.set(0, new ItemStack(ModItems.BOOTS_OF_STEALTH.get()));
        tick(player, 1);
        // The stone under the player became wool, and a game-mode break of that wool must fail.
        assertSame(Blocks.WHITE_WOOL, world.level.getBlockState(first).getBlock());
        assertFalse(player.gameMode.destroyBlock(first));
        // Moving two blocks along shifts the wool: the old spot goes back to stone and the new one
        // turns to wool.
        player.setPos(2.5, 65, 0.5);
        tick(player, 1);
        assertSame(Blocks.STONE, world.level.getBlockState(first).getBlock());
        assertSame(Blocks.WHITE_WOOL, world.level.getBlockState(second).getBlock());
        // With the boots taken off, the dirt returns after one tick.
        player.getInventory().armor.set(0, ItemStack.EMPTY);
        tick(player, 1);
        assertSame(Blocks.DIRT, world.level.getBlockState(second).getBlock());

        // a block with data is left as it is; a dimension change and a server stop put the last block back
        BlockPos spawner = new BlockPos(4, 64, 0);
        world.level.setBlock(spawner, ModBlocks.BEHOLDER_SPAWNER_BLOCK.get().defaultBlockState(), 3);
        // The block entity is kept so the test can later check it is the same object, untouched.
        BlockEntity data = world.level.getBlockEntity(spawner);
        player.getInventory().armor.set(0, new ItemStack(ModItems.BOOTS_OF_STEALTH.get()));
        player.setPos(4.5, 65, 0.5);
        tick(player, 1);
        player.setPos(2.5, 65, 0.5);
        tick(player, 1);
        assertSame(data, world.level.getBlockEntity(spawner));
        // The nether uses the same coordinates, and netherrack is placed at the first spot, which
        // will be under the player after the teleport.
        ServerLevel nether = world.server.getLevel(Level.NETHER);
        nether.setBlock(first, Blocks.NETHERRACK.defaultBlockState(), 3);
        player.teleportTo(nether, 0.5, 65, 0.5, 0, 0);
        tick(player, 1);
        // Leaving the overworld restores its dirt, and the second spot in the nether stays air, so
        // nothing was copied across dimensions.
        assertSame(Blocks.DIRT, world.level.getBlockState(second).getBlock());
        assertSame(Blocks.AIR, nether.getBlockState(second).getBlock());
        // Stopping the server while the player stands on nether wool must bring back the
        // netherrack.
        world.server.stopServer();
        assertSame(Blocks.NETHERRACK, nether.getBlockState(first).getBlock());
    }

    @Test
    void bootsOfLevitationLiftAfterAOneSecondCrouchThenCoolDown() {
        ServerPlayer player = new TestWorld().player(0.5, 65, 0.5);
        Item boots = ModItems.BOOTS_OF_LEVITATION.get();
        player.getInventory().armor.set(0, new ItemStack(boots));
        player.setShiftKeyDown(true);
        // Twenty crouching ticks are not enough; the twenty-first gives levitation at amplifier 1,
        // level II.
        tick(player, 20);
        assertFalse(player.hasEffect(MobEffects.LEVITATION));
        tick(player, 1);
        assertEquals(1, player.getEffect(MobEffects.LEVITATION).getAmplifier());

        player.setShiftKeyDown(false);
        // Letting go of crouch ends levitation at once and puts the boots on an item cooldown.
        tick(player, 1);
        assertFalse(player.hasEffect(MobEffects.LEVITATION));
        assertTrue(player.getCooldowns().isOnCooldown(boots));
        player.setShiftKeyDown(true);
        // Forty more crouching ticks, twice the charge time, still give no lift, so the cooldown
        // lasts longer than that.
        tick(player, 40);
        assertFalse(player.hasEffect(MobEffects.LEVITATION), "still cooling down");
    }

    @Test
    void horseArmourGivesItsBuffsAndTakingItOffRemovesThem() {
        AbstractHorse horse = new TestWorld().spawn(EntityType.HORSE, 0, 64, 0);
        // Each armour maps to the effects it must give and their amplifiers. Health boost 9 is
        // level X.
        Map<RegistryObject<Item>, Map<Holder<MobEffect>, Integer>> buffs = Map.of(
                ModItems.MYTHRIL_HORSE_ARMOR, Map.of(MobEffects.MOVEMENT_SPEED, 1),
                ModItems.NETHERITE_INFUSED_MYTHRIL_HORSE_ARMOR, Map.of(MobEffects.MOVEMENT_SPEED, 2),
                ModItems.NETHERITE_INFUSED_ADAMANTIUM_HORSE_ARMOR, Map.of(MobEffects.DAMAGE_RESISTANCE, 1, MobEffects.FIRE_RESISTANCE, 0),
                ModItems.DRAGON_STEEL_HORSE_ARMOR, Map.of(MobEffects.JUMP, 1),
                ModItems.NETHERITE_INFUSED_AURELIA_HORSE_ARMOR, Map.of(MobEffects.HEALTH_BOOST, 9, MobEffects.REGENERATION, 1));
        // Map.of has no set iteration order, so each piece is checked right after its own tick,
        // and only its listed effects are asserted.
        for (var armour : buffs.entrySet()) {
            horse.setItemSlot(EquipmentSlot.BODY, new ItemStack(armour.getKey().get()));
            horse.tick();
            armour.getValue().forEach((effect, amplifier) ->
                    assertEquals(amplifier, horse.getEffect(effect).getAmplifier(), armour.getKey().getId().toString()));
        }
        // One tick with an empty body slot must clear every effect that any piece gave.
        horse.setItemSlot(EquipmentSlot.BODY, ItemStack.EMPTY);
        horse.tick();
        for (Holder<MobEffect> effect : List.of(MobEffects.MOVEMENT_SPEED, MobEffects.DAMAGE_RESISTANCE,
                MobEffects.FIRE_RESISTANCE, MobEffects.JUMP, MobEffects.HEALTH_BOOST, MobEffects.REGENERATION))
            assertFalse(horse.hasEffect(effect));
    }
}
