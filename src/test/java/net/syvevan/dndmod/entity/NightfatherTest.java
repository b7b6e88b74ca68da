/*
 * Drives both Nightfather phases by calling tick, doHurtTarget and hurt directly in a test world,
 * then counting the entities they leave behind. Phase one is checked for melee damage, for extra
 * instant damage on a wearer of a full Oath-empowered Aurelia set, for its wither-cloud breath and
 * cooldown, for regeneration timing and how glowing stops it, and for the shadows it summons below
 * half health. A separate test kills phase one and waits in real time for phase two to appear in
 * the same place. The last test covers phase two's tail swipe, bite, breath and the darkness it
 * casts on nearby players.
 */
package net.syvevan.dndmod.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.custom.DemonBruteEntity;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseOneEntity;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseTwoEntity;
import net.syvevan.dndmod.entity.custom.ShadowEntity;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class NightfatherTest {
    /**
     * Every matching entity in the level is counted, so totals include anything spawned earlier in
     * the same test.
     */
    private static List<Entity> all(ServerLevel level, Class<? extends Entity> type) {
        return level.getEntities().stream().filter(type::isInstance).toList();
    }

    private static void tick(Entity entity, int times) {
        for (int i = 0; i < times; i++) entity.tick();
    }

    @Test
    void phaseOneHitsBreathesSummonsShadowsBelowHalfAndRegeneratesUnlessGlowing() {
        TestWorld world = new TestWorld();
        NightfatherPhaseOneEntity nightfather = world.spawn(ModEntities.NIGHTFATHER_PHASE_ONE.get(), 0, 64, 0);
        DemonBruteEntity brute = world.spawn(ModEntities.DEMONBRUTE.get(), -3, 64, 0);
        assertTrue(nightfather.doHurtTarget(brute));
        // The brute starts at 40, so one hit for 25 leaves 15.
        assertEquals(40 - 25, brute.getHealth());
        ServerPlayer oathbound = world.player(3, 64, 0);
        oathbound.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.OATH_EMPOWERED_AURELIA_HELMET.get()));
        oathbound.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get()));
        oathbound.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get()));
        oathbound.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get()));
        // The instant-damage check relies on all four pieces being worn.
        nightfather.doHurtTarget(oathbound);
        assertTrue(oathbound.hasEffect(MobEffects.HARM), "a full Oath-empowered Aurelia set draws instant damage");

        ServerPlayer target = world.player(0, 64, 6);
        nightfather.setTarget(target);
        nightfather.tick();
        // The clouds are gathered after the first tick with a target, when the breath fires. Each
        // cloud must be owned by the Nightfather and carry Wither as its first effect.
        List<Entity> clouds = all(world.level, AreaEffectCloud.class);
        assertTrue(clouds.size() > 243, "the beam's trail and the 243-cloud burst");
        for (Entity cloud : clouds) {
            assertSame(nightfather, ((AreaEffectCloud) cloud).getOwner());
            assertSame(MobEffects.WITHER, ((AreaEffectCloud) cloud).getEffects().get(0).getEffect());
        }
        nightfather.tick();
        // The next tick adds no clouds, so the breath can't fire on consecutive ticks.
        assertEquals(clouds.size(), all(world.level, AreaEffectCloud.class).size(), "the breath is cooling down");

        nightfather.setTarget(null);
        nightfather.setHealth(300);
        // Running up to tickCount 25 lets a regeneration step land, raising health from 300 to
        // 302.
        tick(nightfather, 25 - nightfather.tickCount);
        assertEquals(302, nightfather.getHealth());
        nightfather.addEffect(new MobEffectInstance(MobEffects.GLOWING, 1000));
        tick(nightfather, 25);
        // Under Glowing, 25 more ticks bring no healing. No shadows appear either, since 302 of
        // 400 is above half.
        assertEquals(302, nightfather.getHealth());
        assertTrue(all(world.level, ShadowEntity.class).isEmpty());

        // 199 of 400 is below half. One tick then brings three shadows, and a further tick adds
        // none, so the summon doesn't repeat each tick.
        nightfather.setHealth(199);
        nightfather.tick();
        assertEquals(3, all(world.level, ShadowEntity.class).size(), "two players near: three shadows");
        nightfather.tick();
        assertEquals(3, all(world.level, ShadowEntity.class).size());
    }

    @Test
    void phaseTwoRisesTwoSecondsAfterPhaseOneDies() throws InterruptedException {
        TestWorld world = new TestWorld();
        NightfatherPhaseOneEntity nightfather = world.spawn(ModEntities.NIGHTFATHER_PHASE_ONE.get(), 4, 64, 7);
        ServerPlayer player = world.player(0, 64, 0);
        // 1000 damage from a player attack kills phase one, yet phase two does not appear at once.
        nightfather.hurt(nightfather.damageSources().playerAttack(player), 1000);
        assertTrue(all(world.level, NightfatherPhaseTwoEntity.class).isEmpty());
        // No ticks run during the sleep, so phase two must be spawned by a delay outside this
        // level's tick. The sleep leaves half a second of margin over two seconds.
        Thread.sleep(2500);
        List<Entity> phaseTwo = all(world.level, NightfatherPhaseTwoEntity.class);
        assertEquals(1, phaseTwo.size());
        // Phase two appears at exactly phase one's position.
        assertEquals(new Vec3(4, 64, 7), phaseTwo.get(0).position());
    }

    @Test
    void phaseTwoSwipesBitesBreathesAndDarkensEveryoneNear() {
        TestWorld world = new TestWorld();
        NightfatherPhaseTwoEntity nightfather = world.spawn(ModEntities.NIGHTFATHER_PHASE_TWO.get(), 0, 64, 0);
        ServerPlayer target = world.player(0, 64, 6);
        ServerPlayer beside = world.player(2, 64, 6);
        ServerPlayer close = world.player(0, 64, -2);
        // The far player, 80 blocks away, shows how far the darkness reaches.
        ServerPlayer far = world.player(0, 64, 80);

        nightfather.setTarget(target);
        nightfather.tick();
        // Health 0 means the swipe killed the target, six blocks away, and threw it with velocity
        // (0, 0.5, 2), that is, up and further along plus z.
        assertEquals(0, target.getHealth(), "struck by the tail swipe");
        assertEquals(new Vec3(0, 0.5, 2), target.getDeltaMovement());
        assertEquals(0, beside.getHealth(), "and so is a player beside the target");
        assertEquals(0.5, beside.getDeltaMovement().y);
        // The player two blocks on the other side keeps its full 20 health, so the swipe reaches
        // only the target's side.
        assertEquals(20, close.getHealth());
        // The breath fired on the same tick as the swipe.
        assertTrue(all(world.level, AreaEffectCloud.class).size() > 2205, "the breath fired at the target too");
        for (ServerPlayer player : List.of(target, beside, close)) assertTrue(player.hasEffect(MobEffects.DARKNESS));
        assertFalse(far.hasEffect(MobEffects.DARKNESS));

        // Once the close player is the target, the next tick's attack is a bite, which kills it
        // but leaves it unmoved.
        nightfather.setTarget(close);
        nightfather.tick();
        assertEquals(0, close.getHealth(), "bitten");
        assertEquals(Vec3.ZERO, close.getDeltaMovement(), "a bite doesn't throw");
    }
}
