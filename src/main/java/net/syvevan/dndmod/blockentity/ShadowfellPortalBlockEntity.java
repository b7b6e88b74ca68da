/*
 * Keeps a saved flag for a shadowfell portal block and reports which of its faces should render.
 * The flag is written to and read back from NBT under a single key, its setter flags the entity
 * for saving, and face culling uses the vanilla neighbour check.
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

public class ShadowfellPortalBlockEntity extends BlockEntity
{
  private boolean shouldShowWinScreen = false;

  protected ShadowfellPortalBlockEntity(BlockEntityType<?> pType, BlockPos pWorldPosition, BlockState pBlockState)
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
    // An absent key yields false, so fresh or older tags leave the flag unset.
    shouldShowWinScreen = pTag.getBoolean("shouldShowWinScreen");
  }

  public boolean shouldShowWinScreen()
  {
    return shouldShowWinScreen;
  }

  public void setShouldShowWinScreen(boolean shouldShowWinScreen)
  {
    this.shouldShowWinScreen = shouldShowWinScreen;
    // Without marking the entity changed, the update could be missing from the next save.
    setChanged();
  }

  public ShadowfellPortalBlockEntity(BlockPos pPos, BlockState pBlockState)
  {
    // Looks up the registered type, which exists only once registration has finished.
    this(BlockEntityRegistery.SHADOWFELL_PORTAL_BLOCK_ENTITY.get(), pPos, pBlockState);
  }

  public boolean shouldRenderFace(Direction direction)
  {
    if(level == null)  {
      // With no level attached there is no neighbour to compare, so nothing is drawn.
      return false;
    }
    return Block.shouldRenderFace(getBlockState(), level, getBlockPos(), direction, getBlockPos().relative(direction));
  }

}
