/*
 * Ticks a beholder and a Xanathar beside a server player, then reads the outcome from the player's
 * received messages, effects and persistent data. Messages are compared as their translation keys.
 * The helper counts those starting with the beholder ray prefix, so every ray is counted whatever
 * its kind. The first tick fires both a ray and the anti-magic cone. The beholder test then counts
 * further ticks to pin down the ray period, and the Xanathar test checks that only projectiles
 * moving toward it are deflected.
 */
package net.syvevan.dndmod.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.custom.BeholderEntity;
import net.syvevan.dndmod.entity.custom.XanatharEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BeholderTest {
    private static long rays(ServerPlayer player) {
        return player.getReceivedMessages().stream().filter(m -> m.getString().startsWith("message.dndmod.beholder_ray_")).count();
    }

    @Test
    void beholderFiresAnEyeRayEvery120TicksAndItsAntiMagicConeStripsAllButTheHarmfulEffects() {
        TestWorld world = new TestWorld();
        BeholderEntity beholder = world.spawn(ModEntities.BEHOLDER.get(), 0, 64, 0);
        ServerPlayer player = world.player(0, 64, 6);
        world.level.setBlock(new BlockPos(0, 74, 6), Blocks.STONE.defaultBlockState(), 3); // no room to be lifted out of reach
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1000));
        player.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 1000));

        // On this first tick the ray's message arrives first, so the anti-magic message is the
        // second one received, at index 1.
        beholder.tick();
        assertEquals(1, rays(player));
        assertEquals("message.dndmod.beholder_antimagic", player.getReceivedMessages().get(1).getString());
        // Speed, a beneficial effect, is removed, while Bad Omen is kept.
        assertFalse(player.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(player.hasEffect(MobEffects.BAD_OMEN));
        // The level itself is never ticked here, so the game time read now is the one the beholder
        // saw. The lock is stamped as that time plus 100.
        assertEquals(world.level.getGameTime() + 100, player.getPersistentData().getLong("AntiMagicDisableUntil"));

        // After 119 more ticks there is still one ray, and the 120th brings the second. Rays
        // therefore come every 120 ticks, counted from the first.
        for (int i = 0; i < 119; i++) beholder.tick();
        assertEquals(1, rays(player));
        beholder.tick();
        assertEquals(2, rays(player));

        // addEffect returns false when the entity refuses an effect; Wither is still accepted.
        assertFalse(beholder.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100)), "immune to its own rays' weakness");
        assertTrue(beholder.addEffect(new MobEffectInstance(MobEffects.WITHER, 100)));
    }

    @Test
    void xanatharDeflectsProjectilesHeadingAtIt() {
        TestWorld world = new TestWorld();
        XanatharEntity xanathar = world.spawn(ModEntities.XANATHAR.get(), 0, 64, 0);
        ServerPlayer player = world.player(0, 64, 8);
        world.level.setBlock(new BlockPos(0, 74, 8), Blocks.STONE.defaultBlockState(), 3);
        // The incoming arrow starts at x=3 and moves in the minus-x direction, toward the Xanathar
        // at the origin, without gravity. The leaving arrow starts at x=-3 and moves the same way,
        // which takes it away.
        Arrow incoming = world.spawn(EntityType.ARROW, 3, 68, 0);
        incoming.setDeltaMovement(-1, 0.3, 0);
        incoming.setNoGravity(true);
        Arrow leaving = world.spawn(EntityType.ARROW, -3, 68, 0);
        leaving.setDeltaMovement(-1, 0, 0);

        xanathar.tick();
        // The deflected arrow loses its motion except for a small downward -0.05, and its gravity
        // is turned back on. The arrow moving away keeps its velocity unchanged.
        assertEquals(new Vec3(0, -0.05, 0), incoming.getDeltaMovement());
        assertFalse(incoming.isNoGravity());
        assertEquals(new Vec3(-1, 0, 0), leaving.getDeltaMovement());
        // The Xanathar also fires a ray and stamps the anti-magic lock on its first tick, as the
        // beholder does.
        assertEquals(1, rays(player));
        assertEquals(world.level.getGameTime() + 100, player.getPersistentData().getLong("AntiMagicDisableUntil"));
    }
}
