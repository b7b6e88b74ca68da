/*
 * Tests the area-mining tools by breaking one block at the centre of a prepared floor and
 * recording every block break event fired. One listener, registered when the class loads, collects
 * break events into a shared static list, and mineFloor clears that list just before mining so it
 * holds only that mine. The test then checks which blocks of the 3x3 square were removed, that
 * none broke twice, and that blocks outside the square or below the mined face stay.
 */
package net.syvevan.dndmod.event;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ToolEventsTest {
    /**
     * The list is static because the listener is added only once for the class, and every test
     * shares it.
     */
    private static final List<BlockEvent.BreakEvent> BREAKS = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, BREAKS::add);
    }

    /** A 5x5 floor of the given block at y 64 with one dirt and one stone in the inner square; the player mines its middle from above. */
    private static ServerLevel mineFloor(RegistryObject<Item> tool, Block floor) {
        TestWorld world = new TestWorld();
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++) world.level.setBlock(new BlockPos(x, 64, z), floor.defaultBlockState(), 3);
        // One dirt and one stone sit in the inner square, so the hammer must leave the dirt and
        // the excavator the stone.
        world.level.setBlock(new BlockPos(1, 64, 1), Blocks.DIRT.defaultBlockState(), 3);
        world.level.setBlock(new BlockPos(-1, 64, -1), Blocks.STONE.defaultBlockState(), 3);
        // A block under the centre shows that mining spreads across the face and not into it.
        world.level.setBlock(new BlockPos(0, 63, 0), floor.defaultBlockState(), 3);
        ServerPlayer player = world.player(0.5, 65, 0.5);
        // A pitch of 90 looks straight down, so the mined face is the top.
        player.setXRot(90);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(tool.get()));
        // Clearing right before the break leaves only this mine's events in the list.
        BREAKS.clear();
        assertTrue(player.gameMode.destroyBlock(new BlockPos(0, 64, 0)));
        return world.level;
    }

    @Test
    void hammerAndExcavatorBreakTheSquareOnceEachOnlyWhatTheyHarvest() {
        ServerLevel level = mineFloor(ModItems.MYTHRIL_HAMMER, Blocks.STONE);
        // Eight breaks are the centre plus seven of the eight surrounding stones, skipping the
        // dirt. Eight distinct positions mean no block broke twice.
        assertEquals(8, BREAKS.size(), "the middle and seven stones, each once");
        assertEquals(8, BREAKS.stream().map(BlockEvent::getPos).distinct().count());
        // In the 3x3 square only the dirt at 1,1 is left.
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                assertEquals(x == 1 && z == 1, level.getBlockState(new BlockPos(x, 64, z)).is(Blocks.DIRT), x + "," + z);
        assertTrue(level.getBlockState(new BlockPos(2, 64, 0)).is(Blocks.STONE), "outside the square");
        assertTrue(level.getBlockState(new BlockPos(0, 63, 0)).is(Blocks.STONE), "behind the mined face");

        level = mineFloor(ModItems.MYTHRIL_EXCAVATOR, Blocks.DIRT);
        // The excavator also breaks eight blocks, leaving only the stone at -1,-1.
        assertEquals(8, BREAKS.size());
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                assertEquals(x == -1 && z == -1, level.getBlockState(new BlockPos(x, 64, z)).is(Blocks.STONE), x + "," + z);
        assertTrue(level.getBlockState(new BlockPos(0, 64, 2)).is(Blocks.DIRT));
    }
}
