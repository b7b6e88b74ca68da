/*
 * Tests the Orb of Scrying and the Magic Mirror by posting main-hand right-click item events.
 * Before each click the level is advanced by a given number of ticks, so recharge times pass in
 * game time. Each player's messages build up and are compared as one list at the end, so the order
 * of uses matters.
 */
package net.syvevan.dndmod.event;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ScryingAndMirrorTest {
    private final TestWorld world = new TestWorld();

    private void use(ServerPlayer player, int ticksLater) {
        // Level ticks advance game time before the click, and the recharge checks measure that
        // time.
        for (int i = 0; i < ticksLater; i++) world.level.tick(() -> true);
        // The event names the main hand, which is the selected hotbar slot, slot 0 by default,
        // where the tests put their items.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
    }

    private static List<String> messages(ServerPlayer player) {
        return player.getReceivedMessages().stream().map(Component::getString).toList();
    }

    @Test
    void orbFindsAnotherPlayerThenRechargesForAMinute() {
        ServerPlayer seer = world.player(0.5, 65, 0.5);
        seer.getInventory().items.set(0, new ItemStack(ModItems.ORB_OF_SCRYING.get()));
        // Used alone, the orb reports that no players were found.
        use(seer, 100);
        world.player(300.5, 70, 0.5);
        // Once a second player has joined, the orb finds them. A use 20 ticks later is refused as
        // recharging, and one 1180 ticks after that, 1200 in all, works again.
        use(seer, 0);
        use(seer, 20);
        use(seer, 1180);
        assertEquals(List.of("message.dndmod.orb_of_scrying_no_players", "message.dndmod.orb_of_scrying",
                "message.dndmod.orb_recharging", "message.dndmod.orb_of_scrying"), messages(seer));
    }

    @Test
    void mirrorTakesYouToYourBedOrElseWorldSpawnThenRecharges() {
        BlockPos bed = new BlockPos(40, 64, 40);
        // A bed block is placed at the respawn point for the mirror to find.
        world.level.setBlock(bed, new BedBlock(DyeColor.RED, BlockBehaviour.Properties.of()).defaultBlockState(), 3);
        ServerPlayer sleeper = world.player(0.5, 65, 0.5), homeless = world.player(90.5, 65, 0.5);
        sleeper.setRespawnPosition(Level.OVERWORLD, bed, 0, false, false);
        ItemStack mirror = new ItemStack(ModItems.MAGIC_MIRROR.get());
        sleeper.getInventory().items.set(0, mirror);
        homeless.getInventory().items.set(0, new ItemStack(ModItems.MAGIC_MIRROR.get()));

        use(sleeper, 100);
        // The sleeper lands at 40.5, 65.5, 40.5, above the bed.
        assertEquals(new Vec3(40.5, 65.5, 40.5), sleeper.position());
        // A successful use costs one point of durability.
        assertEquals(1, mirror.getDamageValue());
        sleeper.setPos(0.5, 65, 0.5);
        use(sleeper, 20);
        // A use 20 ticks later is refused, and the player stays put.
        assertEquals(new Vec3(0.5, 65, 0.5), sleeper.position());
        assertEquals(List.of("message.dndmod.mirror_return", "message.dndmod.mirror_recharging"), messages(sleeper));

        use(homeless, 0);
        // With no respawn point set, the player goes to the centre of the world spawn block.
        assertEquals(Vec3.atCenterOf(world.level.getSharedSpawnPos()), homeless.position());
        assertEquals(List.of("message.dndmod.mirror_origin"), messages(homeless));

        ServerPlayer wanderer = world.player(90.5, 65, 0.5);
        // A player in the nether is brought back to the overworld, whose spawn point the mirror
        // uses.
        wanderer.teleportTo(world.server.getLevel(Level.NETHER), 90.5, 65, 0.5, 0, 0);
        wanderer.getInventory().items.set(0, new ItemStack(ModItems.MAGIC_MIRROR.get()));
        use(wanderer, 0);
        assertSame(world.level, wanderer.level(), "world spawn is the overworld's");
    }
}
