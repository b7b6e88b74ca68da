/*
 * Drives the beholder spawner's block entity by hand and checks who triggers a spawn, where it
 * appears, and that its cooldown comes back after a save and load. tick looks up the block's
 * ticker on every call, so the spawner must already stand at POS. count scans every entity in the
 * level. The one test runs through no player, a creative player, a survival player, a reload and
 * Bad Omen in that order, and each step relies on the state the step before left.
 */
package net.syvevan.dndmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.custom.BeholderEntity;
import net.syvevan.dndmod.entity.custom.XanatharEntity;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class BeholderSpawnerTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private static void tick(ServerLevel level) {
        BlockState state = level.getBlockState(POS);
        // The cast to BlockEntityType<BlockEntity> is unchecked; it lets the ticker accept the
        // block entity fetched again below.
        BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) state.getBlock()).getTicker(level, state,
                (BlockEntityType<BlockEntity>) level.getBlockEntity(POS).getType());
        ticker.tick(level, POS, state, level.getBlockEntity(POS));
    }

    private static long count(ServerLevel level, Class<? extends Entity> type) {
        return level.getEntities().stream().filter(type::isInstance).count();
    }

    @Test
    void survivalPlayerInRangeGetsOneBeholderAndTheSavedCooldownBlocksTheNext() {
        TestWorld world = new TestWorld();
        ServerLevel level = world.level;
        level.setBlock(POS, ModBlocks.BEHOLDER_SPAWNER_BLOCK.get().defaultBlockState(), 3);
        tick(level);
        assertEquals(0, count(level, BeholderEntity.class), "nobody in range");

        ServerPlayer player = world.player(10, 64, 0);
        // instabuild is the creative ability, and setting it alone keeps this player from
        // triggering a spawn.
        player.getAbilities().instabuild = true;
        tick(level);
        assertEquals(0, count(level, BeholderEntity.class), "creative players don't count");

        player.getAbilities().instabuild = false;
        tick(level);
        assertEquals(1, count(level, BeholderEntity.class));
        BeholderEntity beholder = level.getEntitiesOfClass(BeholderEntity.class, player.getBoundingBox().inflate(20)).get(0);
        // The spawner is at y 64, so the beholder appears one block above it.
        assertEquals(65, beholder.getY());

        // the chunk is saved and loaded again: the cooldown comes back with the block entity
        HolderLookup.Provider registries = HolderLookup.Provider.create(List.of());
        // The block is set again and the saved tag is loaded into the block entity at POS, so the
        // cooldown checked next comes from the tag.
        CompoundTag saved = level.getBlockEntity(POS).saveWithoutMetadata(registries);
        level.setBlock(POS, ModBlocks.BEHOLDER_SPAWNER_BLOCK.get().defaultBlockState(), 3);
        level.getBlockEntity(POS).loadWithComponents(saved, registries);
        player.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 100000));
        // 20 * 60 * 15 is 18000 ticks, or fifteen minutes. Through all of them, beholders and
        // Xanathars together stay at one, so the restored cooldown still holds.
        for (int i = 0; i < 20 * 60 * 15; i++) tick(level);
        assertEquals(1, level.getEntities().stream().filter(e -> e instanceof BeholderEntity || e instanceof XanatharEntity).count());

        // One more tick gets past the cooldown. With the player under Bad Omen the new spawn is a
        // Xanathar, and the first beholder remains.
        tick(level);
        assertEquals(1, count(level, XanatharEntity.class), "with Bad Omen the next one is Xanathar");
        assertEquals(1, count(level, BeholderEntity.class));
    }
}
