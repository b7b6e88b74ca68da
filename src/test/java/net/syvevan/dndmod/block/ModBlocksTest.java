/*
 * Checks the block registry and the planting and growth of the mod's crops and bush. PLANTS names
 * the blocks that have no item of their own, and the first test requires every other block to have
 * a BlockItem under the same id. The second test plants each seed or berry item through useOn,
 * then advances the plant with direct random ticks and reads its age after each one.
 */
package net.syvevan.dndmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class ModBlocksTest {
    private static final Set<RegistryObject<Block>> PLANTS = Set.of(ModBlocks.RASPBERRY_BUSH, ModBlocks.COMMON_ESSENCE_CROP,
            ModBlocks.UNCOMMON_ESSENCE_CROP, ModBlocks.RARE_ESSENCE_CROP, ModBlocks.VERY_RARE_ESSENCE_CROP, ModBlocks.LEGENDARY_ESSENCE_CROP);

    @Test
    void startRegistersEveryBlockUnderDndmodWithABlockItemOfTheSameNameButThePlants() {
        new TestWorld();
        // The count pins the registry at 116 blocks, so adding or removing a block must change
        // this number.
        assertEquals(116, ModBlocks.BLOCKS.getEntries().size());
        for (RegistryObject<Block> block : ModBlocks.BLOCKS.getEntries()) {
            assertEquals("dndmod", block.getId().getNamespace());
            // assertSame checks identity: the registry must hold the very object the
            // RegistryObject returns.
            assertSame(block.get(), BuiltInRegistries.BLOCK.getValue(block.getId()));
            Item item = BuiltInRegistries.ITEM.getValue(block.getId());
            if (PLANTS.contains(block)) assertNull(item, block.getId() + " is placed by its seeds or berries");
            else assertSame(block.get(), ((BlockItem) item).getBlock(), block.getId().toString());
        }
    }

    @Test
    void seedsAndRaspberriesPlantTheirPlantOnItsGroundWhichGrowsThroughItsAges() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0.5, 65, 3.5);
        Map<RegistryObject<Item>, RegistryObject<Block>> plantedBy = Map.of(ModItems.COMMON_ESSENCE_SEEDS, ModBlocks.COMMON_ESSENCE_CROP,
                ModItems.UNCOMMON_ESSENCE_SEEDS, ModBlocks.UNCOMMON_ESSENCE_CROP, ModItems.RARE_ESSENCE_SEEDS, ModBlocks.RARE_ESSENCE_CROP,
                ModItems.VERY_RARE_ESSENCE_SEEDS, ModBlocks.VERY_RARE_ESSENCE_CROP, ModItems.LEGENDARY_ESSENCE_SEEDS, ModBlocks.LEGENDARY_ESSENCE_CROP,
                ModItems.RASPBERRY_BERRIES, ModBlocks.RASPBERRY_BUSH);
        int x = 0;
        for (var entry : plantedBy.entrySet()) {
            // x += 2 gives each plant its own column (2, 4, 6 and so on), with a stone block two
            // further along z for the failing case.
            BlockPos ground = new BlockPos(x += 2, 64, 0), stone = ground.offset(0, 0, 2);
            Block crop = entry.getValue().get();
            // Only the bush gets grass; every crop gets farmland, which is where the planting
            // below must succeed.
            world.level.setBlock(ground, (crop == ModBlocks.RASPBERRY_BUSH.get() ? Blocks.GRASS_BLOCK : Blocks.FARMLAND).defaultBlockState(), 3);
            world.level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
            // Two items are given, so the single item left after planting proves that exactly one
            // was used.
            ItemStack stack = new ItemStack(entry.getKey().get(), 2);
            player.setItemSlot(EquipmentSlot.MAINHAND, stack);

            // The try on stone must fail without placing anything, so the count checked after the
            // ground try reflects only that planting.
            assertEquals(InteractionResult.FAIL, use(player, stone), "nothing grows on stone");
            assertTrue(world.level.getBlockState(stone.above()).isAir());
            assertTrue(use(player, ground).consumesAction());
            assertEquals(1, stack.getCount());

            List<Integer> ages = new ArrayList<>();
            // The age is read before each of the eight ticks, so the list starts at the planted
            // age of 0.
            for (int tick = 0; tick < 8; tick++) {
                BlockState state = world.level.getBlockState(ground.above());
                assertSame(crop, state.getBlock());
                ages.add(crop instanceof CropBlock c ? c.getAge(state) : state.getValue(SweetBerryBushBlock.AGE));
                // randomTick is called directly rather than waiting for the level to pick this
                // block. The expected lists show that each tick adds one age until the cap.
                state.randomTick(world.level, ground.above(), world.level.random);
            }
            // The bush stops at 3 and the crops at 6. For example, a crop reads 0 to 6 over seven
            // reads and stays at 6 on the eighth.
            assertEquals(crop == ModBlocks.RASPBERRY_BUSH.get() ? List.of(0, 1, 2, 3, 3, 3, 3, 3) : List.of(0, 1, 2, 3, 4, 5, 6, 6), ages, entry.getKey().getId().toString());
            BlockState grown = world.level.getBlockState(ground.above());
            // Using the item on the grown plant itself must fail and leave its state object
            // unchanged.
            assertEquals(InteractionResult.FAIL, use(player, ground.above()), "a grown plant is not replaced");
            assertSame(grown, world.level.getBlockState(ground.above()));
        }
    }

    private static InteractionResult use(ServerPlayer player, BlockPos pos) {
        // The hit targets the top face of pos, so a placing item puts its block at pos.above().
        return player.getMainHandItem().getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }
}
