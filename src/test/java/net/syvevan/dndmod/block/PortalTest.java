/*
 * Opens portals with the mod's igniters and checks their shape, when they break, and where they
 * send entities. ignite uses an igniter with no player, aimed at the top face of BASE. player puts
 * a new player in the first block above BASE, inside the column the igniter fills. Each trip is
 * set off by one tick of the entity standing in a portal, after which the test reads its level,
 * position and messages.
 */
package net.syvevan.dndmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.block.custom.FeywildPortalBlock;
import net.syvevan.dndmod.block.custom.ShadowfellPortalBlock;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PortalTest {
    private static final BlockPos BASE = new BlockPos(0, 64, 0);

    private static InteractionResult ignite(Item igniter, ServerLevel level) {
        // The player passed to UseOnContext is null, so the igniter is used without any user.
        return igniter.useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, new ItemStack(igniter),
                new BlockHitResult(Vec3.atCenterOf(BASE), Direction.UP, BASE, false)));
    }

    private static ServerPlayer player(TestWorld world, ServerLevel level) {
        ServerPlayer player = new ServerPlayer(world.server, level, "Tester");
        // At 0.5, 65, 0.5 the player stands inside the first portal block above BASE.
        player.setPos(0.5, 65, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    @Test
    void feywildIgniterOnLodestoneOpensAPortalThatBreaksBesideAnythingButItsFrame() {
        ServerLevel level = new TestWorld().level;
        level.setBlock(BASE, Blocks.STONE.defaultBlockState(), 3);
        // Only lodestone takes the Feywild igniter; on stone the igniter returns FAIL and the
        // space above stays empty.
        assertEquals(InteractionResult.FAIL, ignite(ModItems.FEYWILD_IGNITER.get(), level));
        assertTrue(level.getBlockState(BASE.above()).isAir());

        level.setBlock(BASE, Blocks.LODESTONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, ignite(ModItems.FEYWILD_IGNITER.get(), level));
        // The portal fills four blocks, y 65 to 68, and leaves air at y 69.
        for (int y = 1; y <= 4; y++) assertTrue(level.getBlockState(BASE.above(y)).is(ModBlocks.FEYWILD_PORTAL_BLOCK.get()));
        assertTrue(level.getBlockState(BASE.above(5)).isAir());

        FeywildPortalBlock portal = ModBlocks.FEYWILD_PORTAL_BLOCK.get();
        BlockPos pos = BASE.above();
        // A lodestone beside the portal leaves it standing, but any other block beside it breaks
        // it.
        level.setBlock(pos.offset(-1, 0, 0), Blocks.LODESTONE.defaultBlockState(), 3);
        assertTrue(level.getBlockState(pos).is(portal));
        level.setBlock(pos.offset(1, 0, 0), Blocks.STONE.defaultBlockState(), 3);
        assertTrue(level.getBlockState(pos).isAir());

        // The portal is lit again before the base is removed, because the step before broke it.
        ignite(ModItems.FEYWILD_IGNITER.get(), level);
        level.removeBlock(BASE, false);
        for (int y = 1; y <= 4; y++) assertTrue(level.getBlockState(BASE.above(y)).isAir(), "breaking the lodestone breaks the portal");
    }

    @Test
    void feywildPortalTakesPlayersAndVehiclesWithRidersToTheFeywildAndBack() {
        TestWorld world = new TestWorld();
        ServerLevel overworld = world.level;
        ServerLevel feywild = world.server.getLevel(ModDimensions.FEYWILD_LEVEL_KEY);
        FeywildPortalBlock portal = ModBlocks.FEYWILD_PORTAL_BLOCK.get();
        BlockState state = portal.defaultBlockState();
        overworld.setBlock(BASE, Blocks.LODESTONE.defaultBlockState(), 3);
        ignite(ModItems.FEYWILD_IGNITER.get(), overworld);
        ServerPlayer player = player(world, overworld);

        // One player tick inside the portal is enough to move the player.
        player.tick();
        assertSame(feywild, player.level());
        // The arrival keeps x and z at the block centre 0.5 and puts the player at y 71.5, the
        // height this Feywild gives at the origin.
        assertEquals(new Vec3(0.5, 71.5, 0.5), player.position(), "no elderwood tree placed: the surface at the origin");
        assertEquals(List.of("message.dndmod.enter_feywild"), player.getReceivedMessages().stream().map(m -> m.getString()).toList());

        // Grass at 2, 64, 0 on top of stone gives the return trip somewhere to land: the player
        // arrives at 2.5, 65.5, 0.5, on top of it.
        overworld.setBlock(new BlockPos(2, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        overworld.setBlock(new BlockPos(2, 64, 0), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        // A portal block placed at the player's own feet in the Feywild starts the trip back.
        feywild.setBlock(player.blockPosition(), state, 3);
        player.tick();
        assertSame(overworld, player.level());
        assertEquals(new Vec3(2.5, 65.5, 0.5), player.position(), "on the grass nearest the player's column");

        Sheep sheep = world.spawn(EntityType.SHEEP, 0.5, 65, 0.5);
        player.setPos(0.5, 65, 0.5);
        player.startRiding(sheep);
        player.tick();
        // A rider's own tick does not move it; the sheep's tick carries both the sheep and its
        // rider.
        assertSame(overworld, player.level(), "a rider is not moved on its own");
        sheep.tick();
        assertSame(feywild, sheep.level());
        assertSame(feywild, player.level());
        // By now there are two messages, one for each entry into the Feywild.
        assertEquals(2, player.getReceivedMessages().size());
    }

    @Test
    void shadowfellIgniterOnCryingObsidianOpensAPortalBetweenTheEndAndTheShadowfell() {
        TestWorld world = new TestWorld();
        ServerLevel end = world.server.getLevel(Level.END);
        ServerLevel shadowfell = world.server.getLevel(ModDimensions.SHADOWFELL_LEVEL_KEY);
        end.setBlock(BASE, Blocks.CRYING_OBSIDIAN.defaultBlockState(), 3);
        // Stone at y 67 caps the column, so the fill can be seen to stop early with two portal
        // blocks.
        end.setBlock(BASE.above(3), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, ignite(ModItems.SHADOWFELL_IGNITER.get(), end));
        ShadowfellPortalBlock portal = ModBlocks.SHADOWFELL_PORTAL_BLOCK.get();
        assertTrue(end.getBlockState(BASE.above(1)).is(portal));
        assertTrue(end.getBlockState(BASE.above(2)).is(portal));
        assertTrue(end.getBlockState(BASE.above(3)).is(Blocks.STONE), "filling stops at the first block");

        ServerPlayer player = player(world, end);
        player.tick();
        assertSame(shadowfell, player.level());
        // Arriving from the End puts the player at x 100.5, not in the entry column at 0.5.
        assertEquals(new Vec3(100.5, 61.5, 0.5), player.position(), "no portal tree placed: the surface at x 100");
        assertEquals("message.dndmod.enter_shadowfell", player.getReceivedMessages().get(0).getString());

        shadowfell.setBlock(player.blockPosition(), portal.defaultBlockState(), 3);
        player.tick();
        assertSame(end, player.level());
        // The return to the End lands at the same coordinates the Shadowfell arrival used and adds
        // no message.
        assertEquals(new Vec3(100.5, 61.5, 0.5), player.position());
        assertEquals(1, player.getReceivedMessages().size());

        end.removeBlock(BASE, false);
        assertTrue(end.getBlockState(BASE.above(2)).isAir(), "breaking the crying obsidian breaks the portal");
    }
}
