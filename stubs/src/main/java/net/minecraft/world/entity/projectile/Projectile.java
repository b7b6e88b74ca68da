// Stand-in for Minecraft's Projectile: a thrown or shot entity with an owner. After each move it checks for a living
// entity it touched on the way, or a block it ran into, posts Forge's ProjectileImpactEvent and, unless cancelled, hits it.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

import java.util.List;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /** Sends it the way the rotations (degrees) face, at the velocity, spread by the inaccuracy, plus the shooter's motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        setXRot(xRot + roll);
        setYRot(yRot);
        Vec3 spread = new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).scale(0.0075 * inaccuracy);
        Vec3 carried = shooter.getDeltaMovement();
        setDeltaMovement(getLookAngle().add(spread).scale(velocity).add(carried.x, shooter.onGround() ? 0 : carried.y, carried.z));
    }

    @Override
    public void tick() {
        Vec3 motion = getDeltaMovement();
        AABB from = getBoundingBox();
        super.tick();
        HitResult hit = null;
        List<LivingEntity> touched = level().getEntitiesOfClass(LivingEntity.class, from.minmax(getBoundingBox()), e -> e != owner && e.isAlive());
        if (!touched.isEmpty()) {
            // Takes the first entity found in the swept box, while Minecraft's projectiles take
            // the one nearest along their path.
            hit = new EntityHitResult(touched.get(0));
        } else if (horizontalCollision || verticalCollision) {
            // Always reports the top face here, while Minecraft gives the face actually struck.
            hit = new BlockHitResult(position(), Direction.UP, BlockPos.containing(getX() + motion.x, getY() + motion.y, getZ() + motion.z), false);
        }
        if (hit != null && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) onHit(hit);
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
