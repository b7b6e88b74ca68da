/*
 * Holds one persisted flag for a feywild portal block and decides whether each of its faces is
 * drawn. The flag is saved to and loaded from NBT under one key, and its setter marks the entity
 * dirty; face culling defers to the vanilla neighbour rule.
 */
package net.syvevan.dndmod.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class FeywildPortalBlockEntity extends BlockEntity
{
  private boolean shouldShowWinScreen = false;

  protected FeywildPortalBlockEntity(BlockEntityType<?> pType, BlockPos pWorldPosition, BlockState pBlockState)
  {
    super(pType, pWorldPosition, pBlockState);
  }

  @Override
  protected void saveAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries)
  {
    super.saveAdditional(pTag, pRegistries);
    pTag.putBoolean("shouldShowWinScreen", shouldShowWinScreen);
  }

  @Override
  protected void loadAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries)
  {
    super.loadAdditional(pTag, pRegistries);
    // A missing key reads as false, which leaves the flag off.
    shouldShowWinScreen = pTag.getBoolean("shouldShowWinScreen");
  }

  public boolean shouldShowWinScreen()
  {
    return shouldShowWinScreen;
  }

  public void setShouldShowWinScreen(boolean shouldShowWinScreen)
  {
    this.shouldShowWinScreen = shouldShowWinScreen;
    // Marks the entity as changed so the new value is kept at the next save.
    setChanged();
  }

  public FeywildPortalBlockEntity(BlockPos pPos, BlockState pBlockState)
  {
    // Resolves the registered type, so it must run only after block entity registration is done.
    this(BlockEntityRegistery.FEYWILD_PORTAL_BLOCK_ENTITY.get(), pPos, pBlockState);
  }

  public boolean shouldRenderFace(Direction direction)
  {
    if(level == null)  {
      return false;
    }
    // Tests the neighbour one step away, for example UP checks the block above.
    return Block.shouldRenderFace(getBlockState(), level, getBlockPos(), direction, getBlockPos().relative(direction));
  }

}
