package net.syvevan.dndmod.worldgen.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

/**
 * Builds the move into another dimension for the portal blocks and the teleport packet. The
 * callers pick the landing spot; the entity arrives exactly there, facing the way it faced and
 * keeping its motion.
 */
public class ModTeleporter {
    /**
     * DO_NOTHING runs no step after arrival, so any message or sound on entering must come from
     * the caller.
     */
    public static DimensionTransition diveTo(ServerLevel destination, Vec3 pos, Entity entity) {
        return new DimensionTransition(destination, pos, entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(),
                DimensionTransition.DO_NOTHING);
    }
}
