/*
 * Right-clicking a block in the map swaps it for its counterpart, plays the chisel sound and costs
 * the held stack one point of durability. Any other block leaves the world untouched.
 */
package net.syvevan.dndmod.item.custom;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.syvevan.dndmod.sound.ModSounds;

public class ChiselItem extends Item {
    /**
     * What each chiselable block turns into. Only vanilla blocks, so the map can be built while the
     * class loads; the TRANSFORMABLE_ITEMS tag is left empty by the datagen and is not read here.
     */
    private static final Map<Block, Block> CHISEL_MAP = Map.of(
            Blocks.STONE, Blocks.STONE_BRICKS,
            Blocks.DEEPSLATE, Blocks.DEEPSLATE_BRICKS,
            Blocks.END_STONE, Blocks.END_STONE_BRICKS
    );

    public ChiselItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        Level level = pContext.getLevel();
        BlockPos pos = pContext.getClickedPos();
        Block clickedBlock = level.getBlockState(pos).getBlock();

        // PASS means the item did nothing here, so the game can go on to other interactions for
        // this click.
        if (!CHISEL_MAP.containsKey(clickedBlock)) {
            return InteractionResult.PASS;
        }

        // The swap, the sound and the damage happen only on the server, and the new block reaches
        // the client through the block update. The client still returns SUCCESS, so both sides
        // treat the use as consumed.
        if (!level.isClientSide) {
            level.setBlockAndUpdate(pos, CHISEL_MAP.get(clickedBlock).defaultBlockState());
            // A null player means no listener is excluded, so the user hears the sound as well.
            level.playSound(null, pos, ModSounds.CHISEL_USE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            // The slot follows the hand that was used, so a chisel held in the off hand is damaged
            // and broken from that slot.
            pContext.getItemInHand().hurtAndBreak(1, pContext.getPlayer(),
                    pContext.getHand() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        }
        return InteractionResult.SUCCESS;
    }
}
