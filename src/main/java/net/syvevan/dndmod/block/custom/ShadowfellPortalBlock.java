/*
 * A portal block that moves players and other entities between the End and the Shadowfell
 * dimension when they stand inside it on the server. Each trip finds the nearest portal-tree
 * structure of the target dimension, measured from the world origin. It spawns the entity on the
 * highest polished blackstone inside that structure, or on the surface height of a fixed column
 * when none is found. The block removes itself when an updated neighbour is neither crying
 * obsidian nor another portal block.
 */
package net.syvevan.dndmod.block.custom;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.material.Fluid;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.blockentity.ShadowfellPortalBlockEntity;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;
import net.syvevan.dndmod.worldgen.portal.ModTeleporter;
import net.syvevan.dndmod.worldgen.structure.ModStructures;

import org.jetbrains.annotations.NotNull;

public class ShadowfellPortalBlock extends Block implements EntityBlock {
    /**
     * Builds the block's codec from the properties-only constructor below.
     */
    public static final MapCodec<ShadowfellPortalBlock> CODEC = simpleCodec(ShadowfellPortalBlock::new);

    public ShadowfellPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new ShadowfellPortalBlockEntity(pos, state);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // An empty stack makes pick-block on the portal give the player nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public void entityInside(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Entity entity) {
        // Teleporting runs only on the server side, which is why the level can be cast to
        // ServerLevel below.
        if (!level.isClientSide) {
            if (entity instanceof Player player) {
                BlockEntity be = level.getBlockEntity(pos);
                // Players travel only when the portal's block entity is present and they are not
                // riding something; a ridden mount carries them through the else branch instead.
                if (be instanceof ShadowfellPortalBlockEntity && !player.isPassenger()) {
                    teleport((ServerLevel) level, player);
                }
            } else {
                // For non-player entities, each passenger is sent on its own before the vehicle
                // itself.
                for (Entity passenger : entity.getPassengers()) {
                    teleport((ServerLevel) level, passenger);
                }
                teleport((ServerLevel) level, entity);
            }
        }
    }

    private void teleport(ServerLevel currentLevel, Entity entity) {
        ServerLevel targetLevel;
        BlockPos targetPos;
        // Set only on the End-to-Shadowfell path, so the arrival message is shown on entry but not
        // on return.
        boolean isEnteringShadowfell = false;

        if (currentLevel.dimension() == Level.END) {
            targetLevel = currentLevel.getServer().getLevel(ModDimensions.SHADOWFELL_LEVEL_KEY);
            if (targetLevel == null) return;
            isEnteringShadowfell = true;

            // The search starts at world origin rather than at the portal, so the destination does
            // not depend on where this portal stands.
            BlockPos structureCenter = findNearestStructure(targetLevel, ModStructures.FORGOTTEN_PORTAL_TREE, BlockPos.ZERO);
            if (structureCenter != null) {
                targetPos = findSafeSpawnOnBlackstone(targetLevel, structureCenter, ModStructures.FORGOTTEN_PORTAL_TREE);
            } else {
                // Used when no tree lies within the search radius; the column's surface height is
                // taken from the heightmap.
                targetPos = fallbackToSurface(targetLevel, new BlockPos(100, 70, 0));
            }

        } else if (currentLevel.dimension() == ModDimensions.SHADOWFELL_LEVEL_KEY) {
            targetLevel = currentLevel.getServer().getLevel(Level.END);
            if (targetLevel == null) return;

            BlockPos structureCenter = findNearestStructure(targetLevel, ModStructures.END_FORGOTTEN_PORTAL_TREE, BlockPos.ZERO);
            if (structureCenter != null) {
                targetPos = findSafeSpawnOnBlackstone(targetLevel, structureCenter, ModStructures.END_FORGOTTEN_PORTAL_TREE);
            } else {
                targetPos = fallbackToSurface(targetLevel, new BlockPos(100, 70, 0));
            }
        } else {
            // Portals in any other dimension do nothing.
            return;
        }

        // Load the destination chunk before moving the entity
        targetLevel.getChunk(targetPos);

        // The entity is aimed at the middle of the target block, e.g. (10, 65, -4) becomes (10.5,
        // 65.5, -3.5).
        entity.changeDimension(ModTeleporter.diveTo(targetLevel, targetPos.getCenter(), entity));

        if (isEnteringShadowfell && entity instanceof Player player) {
            player.sendSystemMessage(Component.translatable("message.dndmod.enter_shadowfell"));
        }
    }

    private BlockPos findNearestStructure(ServerLevel level, ResourceKey<Structure> structureKey, BlockPos pos) {
        // getHolderOrThrow throws if the structure key is not in the registry, so a missing
        // structure fails loudly instead of returning null.
        Holder<Structure> structureHolder = level.registryAccess().registryOrThrow(Registries.STRUCTURE).getHolderOrThrow(structureKey);
        HolderSet<Structure> holderSet = HolderSet.direct(structureHolder);
        // The false flag limits the search to generated and ungenerated structures without
        // skipping ones already explored. The radius of 100 is the game's own locate radius.
        Pair<BlockPos, Holder<Structure>> result = level.getChunkSource().getGenerator().findNearestMapStructure(level, holderSet, pos, 100, false);
        // Null tells the caller to use the fixed fallback column.
        return result != null ? result.getFirst() : null;
    }

    private BlockPos findSafeSpawnOnBlackstone(ServerLevel level, BlockPos surfaceCenter, ResourceKey<Structure> structureKey) {
        StructureManager manager = level.structureManager();
        Structure structure = level.registryAccess().registryOrThrow(Registries.STRUCTURE).getHolderOrThrow(structureKey).value();

        // Climbs the structure's centre column from y 60 to 200 until a height lies inside a piece
        // of the structure. The first such height decides which structure start is used.
        for (int y = 60; y <= 200; y++) {
            BlockPos checkPos = new BlockPos(surfaceCenter.getX(), y, surfaceCenter.getZ());
            StructureStart structureAt = manager.getStructureWithPieceAt(checkPos, structure);

            if (structureAt != null && !structureAt.getPieces().isEmpty()) {
                BoundingBox box = structureAt.getBoundingBox();

                BlockPos bestPos = null;
                int highestY = Integer.MIN_VALUE;

                // Walks the whole bounding box in x, then z, then y order. Only strictly higher
                // blackstone replaces the current best, so among equally high blocks the first one
                // found wins.
                for (int x = box.minX(); x <= box.maxX(); x++) {
                    for (int z = box.minZ(); z <= box.maxZ(); z++) {
                        for (int scanY = box.minY(); scanY <= box.maxY(); scanY++) {
                            BlockPos p = new BlockPos(x, scanY, z);
                            if (level.getBlockState(p).is(Blocks.POLISHED_BLACKSTONE)) {
                                if (scanY > highestY) {
                                    highestY = scanY;
                                    // Pull the spawn point inward, away from the structure's edges, if
                                    // blackstone lies there at the same height
                                    int safeX = Math.max(box.minX() + 10, Math.min(box.maxX() - 10, x));
                                    int safeZ = Math.max(box.minZ() + 10, Math.min(box.maxZ() - 10, z));
                                    // With a box from x 0 to 40 and blackstone at x 3, safeX
                                    // becomes max(10, min(30, 3)) = 10. If the pulled-in spot is
                                    // not blackstone at that height, the raw position is kept.
                                    if (!level.getBlockState(new BlockPos(safeX, scanY, safeZ)).is(Blocks.POLISHED_BLACKSTONE)) {
                                        safeX = x;
                                        safeZ = z;
                                    }
                                    // The entity stands one block above the blackstone.
                                    bestPos = new BlockPos(safeX, scanY + 1, safeZ);
                                }
                            }
                        }
                    }
                }

                if (bestPos != null) return bestPos;

                // The structure was found but holds no polished blackstone, so the surface above
                // the column hit is used.
                return fallbackToSurface(level, checkPos);
            }
        }

        // No piece was met anywhere in the y range.
        return fallbackToSurface(level, surfaceCenter);
    }

    private BlockPos fallbackToSurface(Level level, BlockPos center) {
        int y = level.getHeight(Heightmap.Types.WORLD_SURFACE, center.getX(), center.getZ());
        // Clamps the surface height to 60..320 and spawns one block higher; a height of 45 becomes
        // 60 and gives y 61.
        y = Math.max(60, Math.min(y, 320));
        return new BlockPos(center.getX(), y + 1, center.getZ());
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighbor, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, neighbor, movedByPiston);
        // Only the neighbour that changed is checked. Air or any other block there breaks the
        // portal, and removing it triggers the same check in adjacent portal blocks.
        if (!this.isValidNeighbor(level, neighbor)) {
            level.removeBlock(pos, true);
        }
    }

    public boolean isValidNeighbor(LevelReader level, BlockPos pos) {
        return level.getBlockState(pos).is(Blocks.CRYING_OBSIDIAN) || level.getBlockState(pos).is(ModBlocks.SHADOWFELL_PORTAL_BLOCK.get());
    }

    @Override
    public boolean canBeReplaced(@NotNull BlockState state, @NotNull Fluid fluid) {
        // Fluids cannot flow into or replace the portal.
        return false;
    }
}
