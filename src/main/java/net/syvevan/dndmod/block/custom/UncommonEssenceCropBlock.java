/*
 * Sets up a crop with ages 0 through 6 on top of CropBlock. The base class reads the stage via
 * getAgeProperty, stops growth at getMaxAge and returns getBaseSeedId as the pick-block item.
 */
package net.syvevan.dndmod.block.custom;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.syvevan.dndmod.item.ModItems;

/**
 * Uncommon essence crop: ages 0..6, ripe at 6 (the loot table drops the essence there); its seed is
 * ModItems.UNCOMMON_ESSENCE_SEEDS.
 */
public class UncommonEssenceCropBlock extends CropBlock {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 6);

    public UncommonEssenceCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        // The seed is resolved on every call, so its registry object must already be registered
        // when the crop is picked.
        return ModItems.UNCOMMON_ESSENCE_SEEDS.get();
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public int getMaxAge() {
        // Equal to the top of AGE; a larger value would let growth set an age that AGE rejects.
        return 6;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
