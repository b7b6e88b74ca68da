/*
 * Moves entities between the Overworld and the Feywild dimension while they stand inside this
 * block. On the server, entityInside hands them to teleport, which picks the other dimension and
 * searches for a placed elderwood tree structure near the world origin. It then chooses the
 * highest mossy stone brick inside that structure's bounding box as the arrival point, falling
 * back to the surface height or a grass search when nothing is found. The chunk at the arrival
 * point is loaded before the dimension change. Separately, neighborChanged removes the block
 * whenever the neighbour that changed is neither lodestone nor another portal block.
 */
package net.syvevan.dndmod.block.custom;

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
import net.syvevan.dndmod.blockentity.FeywildPortalBlockEntity;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;
import net.syvevan.dndmod.worldgen.portal.ModTeleporter;
import net.syvevan.dndmod.worldgen.structure.ModStructures;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeywildPortalBlock extends Block implements EntityBlock {
    private static final Logger LOGGER = LoggerFactory.getLogger(FeywildPortalBlock.class);
    /**
     * Codec that rebuilds the block from its properties alone, since the class holds no other
     * per-block data.
     */
    public static final MapCodec<FeywildPortalBlock> CODEC = simpleCodec(FeywildPortalBlock::new);

    public FeywildPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Every portal block gets this block entity, and entityInside checks for it before sending
        // a player through.
        return new FeywildPortalBlockEntity(pos, state);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // An empty stack means pick-block on the portal yields nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public void entityInside(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Entity entity) {
        // Teleporting runs only on the server, and the casts to ServerLevel below rely on this
        // check.
        if (!level.isClientSide) {
            if (entity instanceof Player player) {
                BlockEntity blockEntity = level.getBlockEntity(pos);
                // Only players are gated on the block entity and on not riding something; every
                // other entity goes straight through.
                if (blockEntity instanceof FeywildPortalBlockEntity && !player.isPassenger()) {
                    teleport((ServerLevel)level, player);
                }
            } else {
                // Passengers are sent one by one before the entity carrying them, and this path
                // does not check the block entity for them.
                for (Entity passenger : entity.getPassengers()) {
                    teleport((ServerLevel)level, passenger);
                }
                teleport((ServerLevel)level, entity);
            }
        }
    }

    /**
     * Picks the destination from the current dimension: the Overworld leads to the Feywild near
     * MAGIC_BLOCK_ELDERWOOD_TREE, and the Feywild leads to the Overworld near
     * OVERWORLD_ELDERWOOD_TREE. In any other dimension, or when the target level is not available
     * from the server, it returns without moving the entity.
     */
    private void teleport(ServerLevel currentLevel, Entity entity) {
        ServerLevel targetLevel;
        BlockPos targetPos;
        boolean isEnteringFeywild = false;

        if (currentLevel.dimension() == Level.OVERWORLD) {
            targetLevel = currentLevel.getServer().getLevel(ModDimensions.FEYWILD_LEVEL_KEY);
            if (targetLevel == null) return;
            isEnteringFeywild = true;

            BlockPos structureCenter = findNearestStructure(targetLevel, ModStructures.MAGIC_BLOCK_ELDERWOOD_TREE, BlockPos.ZERO);
            if (structureCenter != null) {
                targetPos = findSafeSpawnOnMossyBrickUsingStructure(targetLevel, structureCenter, ModStructures.MAGIC_BLOCK_ELDERWOOD_TREE);
            } else {
                // With no tree found, the arrival point is the surface column at x=0, z=0 of the
                // Feywild.
                targetPos = fallbackToSurface(targetLevel, new BlockPos(0, 70, 0));
            }

        } else if (currentLevel.dimension() == ModDimensions.FEYWILD_LEVEL_KEY) {
            targetLevel = currentLevel.getServer().getLevel(Level.OVERWORLD);
            if (targetLevel == null) return;

            BlockPos structureCenter = findNearestStructure(targetLevel, ModStructures.OVERWORLD_ELDERWOOD_TREE, BlockPos.ZERO);
            if (structureCenter != null) {
                targetPos = findSafeSpawnOnMossyBrickUsingStructure(targetLevel, structureCenter, ModStructures.OVERWORLD_ELDERWOOD_TREE);
            } else {
                // The entity's Feywild coordinates are reused as the centre of the grass search in
                // the Overworld.
                targetPos = findSafeGrassNear(targetLevel, entity.blockPosition());
            }

        } else {
            return;
        }

        // Loads the chunk holding the arrival point before the entity is moved into it.
        targetLevel.getChunk(targetPos);
        // getCenter puts the entity at the middle of the target block, for example x+0.5, y+0.5,
        // z+0.5.
        entity.changeDimension(ModTeleporter.diveTo(targetLevel, targetPos.getCenter(), entity));

        // The greeting is sent only when entering the Feywild, and only to players.
        if (isEnteringFeywild && entity instanceof Player player) {
            player.sendSystemMessage(Component.translatable("message.dndmod.enter_feywild"));
        }
    }

    /**
     * Returns null when no structure lies within the search radius of 100, the game's own locate
     * radius. The search uses known placements only and skips chunks already explored.
     */
    private BlockPos findNearestStructure(ServerLevel level, ResourceKey<Structure> structureKey, BlockPos pos) {
        // getHolderOrThrow throws if the structure key is not in the level's registry.
        Holder<Structure> structureHolder = level.registryAccess()
                .registryOrThrow(Registries.STRUCTURE)
                .getHolderOrThrow(structureKey);

        HolderSet<Structure> structureHolderSet = HolderSet.direct(structureHolder);

        var result = level.getChunkSource()
                .getGenerator()
                .findNearestMapStructure(level, structureHolderSet, pos, 100, false);

        if (result != null) {
            // The result pairs a position with the structure holder, and only the position is
            // kept.
            return result.getFirst();
        }
        return null;
    }

    /**
     * Walks up the column at surfaceCenter's x and z from y=60 to 200 until it hits a piece of the
     * given structure. On the first hit it scans every block of the structure's whole bounding
     * box, so reads grow with its volume, for example 40x40x30 gives 48000 lookups. It returns one
     * block above the highest mossy stone brick it finds. With no brick in the box, or no piece
     * anywhere in the column, it falls back to the surface of that column.
     */
    private BlockPos findSafeSpawnOnMossyBrickUsingStructure(ServerLevel level, BlockPos surfaceCenter, ResourceKey<Structure> structureKey) {
        StructureManager structureManager = level.structureManager();

        Holder.Reference<Structure> structureHolder =
                level.registryAccess().registryOrThrow(Registries.STRUCTURE).getHolderOrThrow(structureKey);

        Structure structure = structureHolder.value();

        for (int y = 60; y <= 200; y++) {
            BlockPos checkPos = new BlockPos(surfaceCenter.getX(), y, surfaceCenter.getZ());

            StructureStart structureStart = structureManager.getStructureWithPieceAt(checkPos, structure);

            if (structureStart != null && !structureStart.getPieces().isEmpty()) {
                BoundingBox box = structureStart.getBoundingBox();

                BlockPos bestPos = null;
                int highestY = Integer.MIN_VALUE;

                for (int x = box.minX(); x <= box.maxX(); x++) {
                    for (int z = box.minZ(); z <= box.maxZ(); z++) {
                        for (int yBlock = box.minY(); yBlock <= box.maxY(); yBlock++) {
                            BlockPos pos = new BlockPos(x, yBlock, z);
                            if (level.getBlockState(pos).is(Blocks.MOSSY_STONE_BRICKS)) {
                                // The comparison is strict, so among bricks at the same top height
                                // the first one met in x-then-z order wins.
                                if (yBlock > highestY) {
                                    highestY = yBlock;

                                    // Pulls the spot at least 10 blocks inside the box edges. With
                                    // minX=0, maxX=40 and x=3, safeX becomes 10. If the box is
                                    // narrower than 20, the max wins and the result is minX+10.
                                    // The clamped spot is kept only where a brick lies there at
                                    // the same height; otherwise the entity stands on this brick.
                                    int safeX = Math.max(box.minX() + 10, Math.min(box.maxX() - 10, x));
                                    int safeZ = Math.max(box.minZ() + 10, Math.min(box.maxZ() - 10, z));
                                    if (!level.getBlockState(new BlockPos(safeX, yBlock, safeZ)).is(Blocks.MOSSY_STONE_BRICKS)) {
                                        safeX = x;
                                        safeZ = z;
                                    }

                                    // One block above the brick, so the entity stands on it.
                                    bestPos = new BlockPos(safeX, yBlock + 1, safeZ);
                                }
                            }
                        }
                    }
                }

                if (bestPos != null) {
                    return bestPos;
                } else {
                    // checkPos shares surfaceCenter's x and z, so this is the same column as the
                    // final fallback.
                    return fallbackToSurface(level, checkPos);
                }
            }
        }

        return fallbackToSurface(level, surfaceCenter);
    }



    /**
     * Reads the WORLD_SURFACE heightmap and adds one. Readings outside 60..320 are replaced by 70,
     * so a reading of 10 gives y 71, while a reading of 90 gives y 91.
     */
    private BlockPos fallbackToSurface(Level level, BlockPos center) {
        int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE, center.getX(), center.getZ());
        if (surfaceY < 60 || surfaceY > 320) {
            surfaceY = 70;
        }
        return new BlockPos(center.getX(), surfaceY + 1, center.getZ());
    }

    /**
     * Searches squares of radius 3, 5, …, 29 around the centre column. For each radius it goes
     * from the top of the build height downward, so within one radius the highest match wins, not
     * the nearest. Each larger square re-checks the columns of the smaller ones. It returns the
     * air block above a grass block that has solid ground below it; if nothing matches, it returns
     * y=100 at the centre column.
     */
    private BlockPos findSafeGrassNear(Level level, BlockPos center) {
        int maxY = level.getMaxBuildHeight();
        int minY = level.getMinBuildHeight();

        for (int radius = 3; radius <= 30; radius += 2) {
            for (int y = maxY - 1; y > minY; y--) {
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        // Subtracting the centre's y makes pos sit at absolute height y rather
                        // than an offset from the centre.
                        BlockPos pos = center.offset(dx, y - center.getY(), dz);
                        BlockPos above = pos.above();
                        BlockPos below = pos.below();

                        boolean isGrass = level.getBlockState(pos).is(Blocks.GRASS_BLOCK);
                        boolean airAbove = level.getBlockState(above).isAir();
                        boolean solidBelow = level.getBlockState(below).isSolid();

                        if (isGrass && airAbove && solidBelow) {
                            return above;
                        }
                    }
                }
            }
        }
        return new BlockPos(center.getX(), 100, center.getZ());
    }

    @Override
    public boolean canBeReplaced(@NotNull BlockState state, @NotNull Fluid fluid) {
        // Fluids cannot flow into the portal's space and replace it.
        return false;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighbor, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, neighbor, movedByPiston);

        // Any neighbour that is not lodestone or portal breaks this block, and the drop flag is
        // set. Each removal updates the pieces next to it in turn, so breaking the frame or one
        // piece takes down the whole portal.
        if (!isValidNeighbor(level, neighbor)) {
            level.removeBlock(pos, true);
        }
    }

    /**
     * Air also counts as invalid, so a portal with an open side breaks as soon as an update from
     * that side reaches it.
     */
    public boolean isValidNeighbor(LevelReader level, BlockPos pos) {
        return level.getBlockState(pos).is(Blocks.LODESTONE) ||
                level.getBlockState(pos).is(ModBlocks.FEYWILD_PORTAL_BLOCK.get());
    }
}
