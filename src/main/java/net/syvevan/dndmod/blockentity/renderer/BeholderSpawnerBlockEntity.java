/*
 * Runs a mob spawner on the server that waits out a cooldown. On each tick it either counts the
 * cooldown down or, once it is zero, looks for an eligible player nearby and spawns one mob on top
 * of the block. Players with Bad Omen or Trial Omen get a Xanathar with ominous particles and
 * sound; otherwise a Beholder appears with the normal effects. The cooldown is the only state, and
 * it is saved to and loaded from NBT.
 */
package net.syvevan.dndmod.blockentity.renderer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.syvevan.dndmod.blockentity.BlockEntityRegistery;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.entity.custom.BeholderEntity;
import net.syvevan.dndmod.entity.custom.XanatharEntity;

public class BeholderSpawnerBlockEntity extends BlockEntity {

    /**
     * Half-width in blocks of the search box: inflating the one-block box by 16 on every side
     * gives a 33-block cube around the spawner.
     */
    private static final int RANGE = 16;

    /**
     * 20 ticks per second, times 60, times 15 gives 18000 ticks, which is fifteen minutes between
     * spawns.
     */
    private static final int COOLDOWN_TICKS = 20 * 60 * 15;


    private int cooldownTicks = 0;

    public BeholderSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityRegistery.BEHOLDER_SPAWNER_BLOCK_ENTITY.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BeholderSpawnerBlockEntity be) {
        if (level.isClientSide) return;

        // cooldown logic
        if (be.cooldownTicks > 0) {
            be.cooldownTicks--;

            // Marks the entity dirty every 200 ticks instead of every tick, so saved progress can
            // lag by up to 200 ticks. Reaching zero also lands here, and because of the return
            // below, the spawn happens on the following tick.
            if (be.cooldownTicks % 200 == 0) {
                be.setChanged();
            }

            return;
        }

        // find a player in range who is alive, not a spectator and not in creative
        List<Player> players = level.getEntitiesOfClass(
                Player.class,
                new AABB(pos).inflate(RANGE),
                p -> p.isAlive() && !p.isSpectator() && !p.getAbilities().instabuild
        );

        if (players.isEmpty()) return;

        // Only the first match is used; any other players in range cause nothing extra this tick.
        Player player = players.get(0);

        // The spawn point is the horizontal centre of the block, one block up, on its top face.
        double x = pos.getX() + 0.5, y = pos.getY() + 1, z = pos.getZ() + 0.5;

        boolean hasOmen = player.hasEffect(MobEffects.BAD_OMEN) || player.hasEffect(MobEffects.TRIAL_OMEN);

        if (hasOmen) {
            XanatharEntity xanathar = new XanatharEntity(ModEntities.XANATHAR.get(), level);
            xanathar.moveTo(x, y, z, level.getRandom().nextFloat()*360f, 0);
            level.addFreshEntity(xanathar);
            // These ServerLevel casts depend on the client-side return at the top of tick.
            spawnOminousFX((ServerLevel) level, pos);
        } else {
            BeholderEntity beholder = new BeholderEntity(ModEntities.BEHOLDER.get(), level);
            beholder.moveTo(x, y, z, level.getRandom().nextFloat()*360f, 0);
            level.addFreshEntity(beholder);
            spawnNormalTrialFX((ServerLevel) level, pos);
        }

        // The cooldown restarts only after a spawn. Ticks with no eligible player leave it at
        // zero, so the search repeats every tick.
        be.cooldownTicks = COOLDOWN_TICKS;
        be.setChanged();
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        // A missing CooldownTicks key reads as 0, so a spawner with no saved data starts ready to
        // spawn.
        cooldownTicks = tag.getInt("CooldownTicks");
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        tag.putInt("CooldownTicks", cooldownTicks);
    }

    // --- FX Helpers ---
    private static void spawnNormalTrialFX(ServerLevel level, BlockPos pos) {
        RandomSource r = level.random;
        // Each of the 16 points lies within one block of the block centre on every axis, because
        // (nextDouble() - 0.5) * 2 spans -1 to 1; for example, 0.75 gives +0.5.
        for (int i = 0; i < 16; i++) {
            double dx = pos.getX() + 0.5 + (r.nextDouble() - 0.5) * 2.0;
            double dy = pos.getY() + 0.5 + (r.nextDouble() - 0.5) * 2.0;
            double dz = pos.getZ() + 0.5 + (r.nextDouble() - 0.5) * 2.0;

            level.sendParticles(ParticleTypes.SMOKE, dx, dy, dz, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.FLAME, dx, dy, dz, 1, 0, 0, 0, 0);
        }

        // A null player means no listener is excluded. Pitch falls between 0.95 and 1.05.
        level.playSound(null, pos,
                SoundEvents.TRIAL_SPAWNER_AMBIENT,
                SoundSource.BLOCKS, 0.9f, 0.95f + level.random.nextFloat() * 0.1f);
    }
    private static void spawnOminousFX(ServerLevel level, BlockPos pos) {
        RandomSource r = level.random;
        for (int i = 0; i < 16; i++) {
            double dx = pos.getX() + 0.5 + (r.nextDouble() - 0.5) * 2.0;
            double dy = pos.getY() + 0.5 + (r.nextDouble() - 0.5) * 2.0;
            double dz = pos.getZ() + 0.5 + (r.nextDouble() - 0.5) * 2.0;

            // Gaussian values with standard deviation 0.02 go into the offset arguments, where the
            // normal effects pass zeros. The ominous sound below plays at full volume with pitch
            // 0.9 to 1.0.
            double vx = r.nextGaussian() * 0.02;
            double vy = r.nextGaussian() * 0.02;
            double vz = r.nextGaussian() * 0.02;

            level.sendParticles(ParticleTypes.TRIAL_OMEN, dx, dy, dz, 1, vx, vy, vz, 0);
            level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, dx, dy, dz, 1, vx, vy, vz, 0);
        }

        level.playSound(null, pos,
                SoundEvents.TRIAL_SPAWNER_AMBIENT_OMINOUS,
                SoundSource.BLOCKS, 1.0f, 0.9f + level.random.nextFloat() * 0.1f);
    }
}
