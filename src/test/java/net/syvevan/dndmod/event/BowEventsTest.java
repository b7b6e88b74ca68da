/*
 * Drives the mod's bow handlers through the Forge event bus in a TestWorld, where each shot is an
 * owned arrow placed on its target and ticked once. The tests then read back chat message keys,
 * damage amounts and effects. The Oathbow test follows one sworn enemy at a time through being
 * marked, slain, escaping after 200 server ticks and being cleared by logout. The Blightstar test
 * checks what each bow tier does on a hit and how the empowered bow switches mode on a crouch. The
 * world, player and inbox are shared within a test, so messages() drains the inbox between steps
 * and each assertion sees only new keys.
 */
package net.syvevan.dndmod.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class BowEventsTest {
    /**
     * JUnit makes a new instance for each test by default, so every test gets its own world and
     * player.
     */
    private final TestWorld world = new TestWorld();
    private final ServerPlayer player = world.player(0.5, 64, 0.5);

    private void hold(RegistryObject<Item> item) {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
    }

    /** An arrow of the player's joins the level where the target stands and, on its tick, hits it. */
    private void shoot(Mob target) {
        // Putting the arrow at the target's own position lets a single tick() register the hit
        // without any flight.
        Arrow arrow = EntityType.ARROW.create(world.level);
        arrow.setOwner(player);
        arrow.setPos(target.getX(), target.getY(), target.getZ());
        world.level.addFreshEntity(arrow);
        arrow.tick();
        // The spent arrow is removed so it cannot hit anything again on later level ticks.
        arrow.discard();
    }

    private List<String> messages() {
        // The assertions compare these strings with translation keys.
        List<String> messages = player.getReceivedMessages().stream().map(m -> m.getString()).toList();
        // Clearing after reading means each call returns only the messages since the previous
        // call.
        player.getReceivedMessages().clear();
        return messages;
    }

    private float damage(Mob target, float amount) {
        // The damage event is posted directly rather than hurting the mob, so the returned amount
        // is whatever the listeners set and the mob itself is not harmed.
        LivingDamageEvent event = new LivingDamageEvent(target, player.damageSources().playerAttack(player), amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    private void serverTicks(int n) {
        for (int i = 0; i < n; i++) {
            // Both phases are posted for each tick, so a handler listening on either phase counts
            // n ticks.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, world.server));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, world.server));
        }
    }

    @Test
    void oathbowSwearsAnEnemyThatTakesMoreDamageUntilSlainEscapedOrLoggedOut() {
        hold(ModItems.OATHBOW);
        Mob zombie = world.spawn(EntityType.ZOMBIE, 8.5, 64, 0.5);
        Mob skeleton = world.spawn(EntityType.SKELETON, -8.5, 64, 0.5);
        shoot(zombie);
        shoot(zombie);
        // Two hits produce a single marked message.
        assertEquals(List.of("message.dndmod.oathbow_marked"), messages(), "a second hit only renews the mark");
        // The sworn zombie takes 12 from 10, a factor of 1.2, while the unmarked skeleton still
        // takes 10.
        assertEquals(12, damage(zombie, 10), 1e-5);
        assertEquals(10, damage(skeleton, 10), 1e-5);
        // A 1000-point player attack kills the zombie, which must report the sworn death.
        zombie.hurt(player.damageSources().playerAttack(player), 1000);
        assertEquals(List.of("message.dndmod.oathbow_sworn_death"), messages());

        shoot(skeleton);
        assertEquals(List.of("message.dndmod.oathbow_marked"), messages());
        // After 199 ticks the mark still holds, and the 200th tick ends it with the escape
        // message, so a mark lasts exactly 200 server ticks from the hit.
        serverTicks(199);
        assertEquals(12, damage(skeleton, 10), 1e-5);
        assertEquals(List.of(), messages());
        serverTicks(1);
        assertEquals(List.of("message.dndmod.oathbow_sworn_escape"), messages());
        assertEquals(10, damage(skeleton, 10), 1e-5);

        shoot(skeleton);
        // Drains the new marked message so the empty check at the end covers only what follows the
        // logout.
        messages();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertEquals(10, damage(skeleton, 10), 1e-5, "logging out clears the mark");
        // No escape message within 200 ticks after logout shows the mark was removed, not left to
        // expire.
        serverTicks(200);
        assertEquals(List.of(), messages());
    }

    @Test
    void blightstarsStrikeSlowOrTeleportByTierAndTheEmpoweredOneSwitchesOnCrouch() {
        hold(ModItems.DORMANT_BLIGHTSTAR);
        Mob mob = world.spawn(EntityType.ZOMBIE, 8.5, 64, 0.5);
        Set<String> seen = new HashSet<>();
        // Up to 300 shots are allowed until all three dormant outcomes have shown up, because one
        // shot gives only one outcome and the test does not rely on their order.
        for (int i = 0; i < 300 && seen.size() < 3; i++) {
            shoot(mob);
            seen.addAll(messages());
        }
        assertEquals(Set.of("message.dndmod.dormant_blightstar_teleport", "message.dndmod.dormant_blightstar_lightning",
                "message.dndmod.dormant_blightstar_slow"), seen);
        // The teleport outcome puts the player at the mob's exact position.
        assertEquals(mob.position(), player.position(), "teleported to the mob");
        assertTrue(world.level.getEntities().stream().anyMatch(e -> e instanceof LightningBolt && e.position().equals(mob.position())));
        // Slowness amplifier 9 is level X.
        assertEquals(9, mob.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());

        hold(ModItems.AWAKENED_BLIGHTSTAR);
        // The awakened bow follows a fixed cycle, lightning then slow then teleport, and the
        // fourth shot starts over with lightning.
        for (int i = 0; i < 4; i++) shoot(mob);
        assertEquals(List.of("message.dndmod.awakened_blightstar_lightning", "message.dndmod.awakened_blightstar_slow",
                "message.dndmod.awakened_blightstar_teleport", "message.dndmod.awakened_blightstar_lightning"), messages());

        hold(ModItems.EMPOWERED_BLIGHTSTAR);
        player.setShiftKeyDown(true);
        // The crouch is noticed on a player tick, and the first switch selects the slow mode.
        player.tick();
        assertEquals(List.of("message.dndmod.blightstar_mode_slow"), messages());
        Mob other = world.spawn(EntityType.ZOMBIE, -8.5, 64, 0.5);
        shoot(other);
        assertEquals(List.of("message.dndmod.empowered_blightstar_slow"), messages());
        // The empowered slow lasts 100 ticks.
        assertEquals(100, other.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration());
        // Twenty more crouching ticks give no switch and the twenty-first does, so a held crouch
        // toggles the mode again only after the cooldown.
        for (int i = 0; i < 20; i++) player.tick();
        assertEquals(List.of(), messages(), "still cooling down");
        player.tick();
        assertEquals(List.of("message.dndmod.blightstar_mode_teleport"), messages());
    }
}
