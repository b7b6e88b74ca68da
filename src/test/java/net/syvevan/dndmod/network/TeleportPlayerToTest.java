/*
 * Sends TeleportPlayerTo through the mod channel on the player's own connection and checks where
 * the player ends up. Only an operator is moved, to the target dimension and to the block's
 * centre. An unknown dimension leaves the player where it is.
 */
package net.syvevan.dndmod.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.syvevan.dndmod.DNDMod;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TeleportPlayerToTest {
    @Test
    void packetSentToTheServerMovesAnOperatorToTheDimensionAndPosition() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0, 64, 0);
        // The player is not yet an operator, so the packet must leave its level and position
        // unchanged.
        DNDMod.CHANNEL.send(new TeleportPlayerTo(ModDimensions.HELL_LEVEL_KEY, new BlockPos(10, 80, -5)), player.connection.getConnection());
        assertSame(world.level, player.level(), "only an operator may teleport");
        assertEquals(new Vec3(0, 64, 0), player.position());

        world.server.getPlayerList().op(player);
        DNDMod.CHANNEL.send(new TeleportPlayerTo(ModDimensions.HELL_LEVEL_KEY, new BlockPos(10, 80, -5)), player.connection.getConnection());
        assertSame(world.server.getLevel(ModDimensions.HELL_LEVEL_KEY), player.level());
        // The block (10, 80, -5) plus 0.5 on each axis gives its centre, (10.5, 80.5, -4.5).
        assertEquals(new Vec3(10.5, 80.5, -4.5), player.position());

        // a dimension the server doesn't have leaves the player where it is
        DNDMod.CHANNEL.send(new TeleportPlayerTo(ResourceKey.create(Registries.DIMENSION,
                ResourceLocation.fromNamespaceAndPath("dndmod", "nowhere")), 0, 0, 0), player.connection.getConnection());
        assertEquals(new Vec3(10.5, 80.5, -4.5), player.position());
    }
}
