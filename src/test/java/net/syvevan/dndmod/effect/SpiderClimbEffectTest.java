/*
 * Pushes a sheep against a stone block for five ticks, once without and once with the spider-climb
 * effect, and compares the height it ends at. Each run builds its own world, so the two runs share
 * no state.
 */
package net.syvevan.dndmod.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.block.Blocks;
import net.syvevan.dndmod.TestWorld;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SpiderClimbEffectTest {
    /**
     * The stone sits at x=1 at the sheep's foot level. The sheep is pushed 0.6 along x on each
     * tick while its current vertical speed is kept, so any upward motion from the effect builds
     * up from tick to tick.
     */
    private static double heightAfterWalkingIntoWall(boolean climbing) {
        ServerLevel level = new TestWorld().level;
        level.setBlock(new BlockPos(1, 64, 0), Blocks.STONE.defaultBlockState(), 3);
        Sheep sheep = EntityType.SHEEP.create(level);
        sheep.setPos(0.5, 64, 0.5);
        // The effect lasts 200 ticks, far longer than the five ticks run here.
        if (climbing) sheep.addEffect(new MobEffectInstance(ModEffects.SPIDER_CLIMB_EFFECT.getHolder().get(), 200));
        for (int i = 0; i < 5; i++) {
            sheep.setDeltaMovement(0.6, sheep.getDeltaMovement().y, 0);
            sheep.tick();
        }
        // This checks that the wall, not something else, held the sheep back in both runs, so a
        // change in height is due to climbing alone.
        assertEquals(0.5, sheep.getX(), 1e-9, "the wall stops it");
        return sheep.getY();
    }

    @Test
    void mobWithTheEffectClimbsTheWallItWalksInto() {
        assertEquals(64, heightAfterWalkingIntoWall(false), 1e-9);
        // Without the effect, the sheep stays at exactly 64. With it, the sheep must have risen
        // more than half a block within the five ticks.
        assertTrue(heightAfterWalkingIntoWall(true) > 64.5);
    }
}
