/*
 * Breaks and uses the mod's blocks through a survival player's game mode, then compares the item
 * entities left behind. Each test gets a fresh world and a player near the origin, both built as
 * fields. breakWith places a block, equips a tool and breaks the block. dropsAt then gathers the
 * items inside that one block's box, sums them by item and discards them, so the next break at the
 * same spot starts empty. silkTouch builds an enchanted tool from the level's enchantment
 * registry.
 */
package net.syvevan.dndmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.block.custom.LegendaryEssenceCropBlock;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static net.syvevan.dndmod.block.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

/** A survival player breaks and picks the mod's blocks; what drops comes from the mod's loot tables and mining tags. */
class BlockDropsTest {
    /**
     * JUnit makes a new instance for each test method by default, so no two tests share a world or
     * a player.
     */
    private final TestWorld world = new TestWorld();
    private final ServerPlayer player = world.player(0.5, 65, 0.5);

    /** Places the block at the position, then the player breaks it with the stack in hand; what drops there, by item. */
    private Map<Item, Integer> breakWith(ItemStack tool, Block block, BlockPos pos) {
        world.level.setBlock(pos, block.defaultBlockState(), 3);
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        // destroyBlock must report success and leave air; otherwise the drops read next would not
        // come from this break.
        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(world.level.getBlockState(pos).isAir());
        return dropsAt(pos);
    }

    private Map<Item, Integer> dropsAt(BlockPos pos) {
        Map<Item, Integer> drops = new HashMap<>();
        // new AABB(pos) is the unit box of that block, so items that have moved out of it are not
        // counted.
        for (ItemEntity item : world.level.getEntitiesOfClass(ItemEntity.class, new AABB(pos))) {
            // merge adds up stacks of the same item; for example, two stacks of 1 raw mythril give
            // 2.
            drops.merge(item.getItem().getItem(), item.getItem().getCount(), Integer::sum);
            item.discard();
        }
        return drops;
    }

    private ItemStack silkTouch(RegistryObject<Item> tool) {
        ItemStack stack = new ItemStack(tool.get());
        var silkTouch = world.level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.SILK_TOUCH);
        // Silk Touch is set at level 1 through updateEnchantments on the stack's own enchantment
        // component.
        EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.set(silkTouch, 1));
        return stack;
    }

    @Test
    void oresNeedACorrectToolAndDropTheirRawItemOrWithSilkTouchThemselves() {
        BlockPos pos = new BlockPos(3, 64, 0);
        ItemStack pickaxe = new ItemStack(ModItems.MYTHRIL_PICKAXE.get());
        assertEquals(Map.of(ModItems.RAW_MYTHRIL.get(), 1), breakWith(pickaxe, MYTHRIL_ORE.get(), pos));
        assertEquals(1, pickaxe.getDamageValue(), "the pickaxe wears by one a block");
        assertEquals(Map.of(MYTHRIL_ORE.get().asItem(), 1), breakWith(silkTouch(ModItems.MYTHRIL_PICKAXE), MYTHRIL_ORE.get(), pos));
        assertEquals(Map.of(ModItems.FIRE_CRYSTAL.get(), 1), breakWith(pickaxe, FIRE_CRYSTAL_ORE.get(), pos));
        // An empty stack means the bare hand. Ore broken by hand and stone broken with a shovel
        // drop nothing, while sand drops itself.
        assertEquals(Map.of(), breakWith(ItemStack.EMPTY, MYTHRIL_ORE.get(), pos), "by hand");
        assertEquals(Map.of(), breakWith(new ItemStack(ModItems.MYTHRIL_SHOVEL.get()), SHADOWFELL_STONE.get(), pos), "the wrong tool");
        assertEquals(Map.of(SHADOWFELL_SAND.get().asItem(), 1), breakWith(ItemStack.EMPTY, SHADOWFELL_SAND.get(), pos), "sand needs no tool");

        player.getAbilities().instabuild = true;
        assertEquals(Map.of(), breakWith(pickaxe, MYTHRIL_ORE.get(), pos), "nothing drops in creative");
        // The damage is 2 from the mythril and fire crystal breaks with this same stack; the
        // creative break adds none.
        assertEquals(2, pickaxe.getDamageValue(), "and the tool does not wear");
    }

    @Test
    void theHammerBreaksAndDropsTheWholeSquare() {
        List<Block> floor = List.of(SHADOWFELL_STONE.get(), MYTHRIL_ORE.get(), RUBY_ORE.get());
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) world.level.setBlock(new BlockPos(x, 64, z), floor.get(x + 1).defaultBlockState(), 3);
        // Pitch 90 makes the player look straight down, so the hammer's square lies flat at y 64.
        player.setXRot(90);
        ItemStack hammer = new ItemStack(ModItems.MYTHRIL_HAMMER.get());
        // Only the centre block's drop, one raw mythril, is read here; the other eight are read
        // position by position in the loop below.
        assertEquals(Map.of(ModItems.RAW_MYTHRIL.get(), 1), breakWith(hammer, MYTHRIL_ORE.get(), new BlockPos(0, 64, 0)));
        assertEquals(9, hammer.getDamageValue(), "one wear for each block of the square");
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) {
                BlockPos pos = new BlockPos(x, 64, z);
                assertTrue(world.level.getBlockState(pos).isAir(), pos.toString());
                // The column x decides the block. At x -1, shadowfell stone drops itself; at x 0,
                // mythril ore drops raw mythril; at x 1, ruby ore drops a ruby. The centre is
                // skipped because its drops were already taken.
                if (x != 0 || z != 0) assertEquals(Map.of(floor.get(x + 1) == SHADOWFELL_STONE.get() ? SHADOWFELL_STONE.get().asItem()
                        : floor.get(x + 1) == RUBY_ORE.get() ? ModItems.RUBY.get() : ModItems.RAW_MYTHRIL.get(), 1), dropsAt(pos), pos.toString());
            }
    }

    @Test
    void cropsGiveTheirEssenceWhenRipeAndTheBushItsRaspberries() {
        BlockPos pos = new BlockPos(3, 65, 0);
        // AGE 6 is the last age the crops reach in the growth test, so this crop is ripe.
        world.level.setBlock(pos, LEGENDARY_ESSENCE_CROP.get().defaultBlockState().setValue(LegendaryEssenceCropBlock.AGE, 6), 3);
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        assertTrue(player.gameMode.destroyBlock(pos));
        Map<Item, Integer> ripe = dropsAt(pos);
        assertEquals(1, ripe.get(ModItems.LEGENDARY_ESSENCE.get()), "the table names CommonEssenceCropBlock.AGE, matched by its name");
        int seeds = ripe.get(ModItems.LEGENDARY_ESSENCE_SEEDS.get());
        // The loot rolls are random, so the seed count is checked against its whole range of 1 to
        // 4.
        assertTrue(seeds >= 1 && seeds <= 4, "one seed and up to three more: " + ripe);
        // At its default age the crop drops a single seed and no essence.
        assertEquals(Map.of(ModItems.LEGENDARY_ESSENCE_SEEDS.get(), 1), breakWith(ItemStack.EMPTY, LEGENDARY_ESSENCE_CROP.get(), pos), "unripe");

        world.level.setBlock(pos, RASPBERRY_BUSH.get().defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3), 3);
        // Using an empty hand on the ripe bush picks it: it drops 2 or 3 berries and its age falls
        // back to 1.
        assertTrue(player.gameMode.useItemOn(player, world.level, ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)).consumesAction());
        int picked = dropsAt(pos).get(ModItems.RASPBERRY_BERRIES.get());
        assertTrue(picked == 2 || picked == 3, "picked " + picked);
        assertEquals(1, world.level.getBlockState(pos).getValue(SweetBerryBushBlock.AGE));

        world.level.setBlock(pos, RASPBERRY_BUSH.get().defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3), 3);
        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(dropsAt(pos).get(ModItems.RASPBERRY_BERRIES.get()) >= 2);
    }

    @Test
    void woodSetBlocksDropThemselvesAndPortalsNothing() {
        BlockPos pos = new BlockPos(3, 64, 0);
        ItemStack axe = new ItemStack(ModItems.MYTHRIL_AXE.get());
        for (RegistryObject<Block> block : List.of(CURSED_DOOR, CURSED_SLAB, CURSED_PLANKS, CURSED_LOG))
            assertEquals(Map.of(block.get().asItem(), 1), breakWith(axe, block.get(), pos), block.getId().toString());
        // Leaves drop themselves when broken with a Silk Touch hoe.
        assertEquals(Map.of(CURSED_LEAVES.get().asItem(), 1), breakWith(silkTouch(ModItems.MYTHRIL_HOE), CURSED_LEAVES.get(), pos));
        // The portal block drops nothing, even when broken by hand.
        assertEquals(Map.of(), breakWith(ItemStack.EMPTY, SHADOWFELL_PORTAL_BLOCK.get(), pos));
    }
}
