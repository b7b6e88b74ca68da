// Stand-in for Minecraft's Entity: position, rotation, motion, level, passengers, persistent data, fire, name and
// removal; a tick moves it by its motion, stopped by a solid block in its way, then calls entityInside of the blocks its box is in.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private Component customName;
    private boolean noGravity;
    private boolean onGround;
    private boolean shiftKeyDown;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean hasImpulse;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public MinecraftServer getServer() {
        return level.getServer();
    }

    public UUID getUUID() {
        return uuid;
    }

    public RandomSource getRandom() {
        return random;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void moveTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    /** Moves this entity itself into the transition's level (added there as a fresh entity) at its place and speed. */
    public Entity changeDimension(DimensionTransition transition) {
        // The game instead builds a copy of a non-player entity in the new level, removes this one
        // and returns the copy.
        changeLevel(transition.newLevel());
        moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        setDeltaMovement(transition.speed());
        transition.postDimensionTransition().onTransition(this);
        return this;
    }

    protected void changeLevel(Level newLevel) {
        if (newLevel == level) return;
        level.getEntities().remove(this);
        level = newLevel;
        newLevel.addFreshEntity(this);
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    /**
     * The game uses 0.85 of the height only as a default; many types set their own eye height.
     */
    public float getEyeHeight() {
        return getBbHeight() * 0.85F;
    }

    public Vec3 getEyePosition() {
        return position.add(0, getEyeHeight(), 0);
    }

    /** The unit vector of the way the entity faces, from its rotations in degrees. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double horizontal = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? getEyePosition() : position;
        double dx = target.x - from.x;
        double dy = target.y - from.y;
        double dz = target.z - from.z;
        // Both angles are left unwrapped here; the game wraps them into the range -180 to 180.
        setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }

    /** The first block the eyes look at within the distance (or a miss at its end). */
    public HitResult pick(double hitDistance, float partialTicks, boolean hitFluids) {
        // partialTicks and hitFluids are ignored here, so fluids never stop the line.
        Vec3 from = getEyePosition();
        return clip(level, from, from.add(getLookAngle().scale(hitDistance)));
    }

    /** Walks the line in small steps; the first non-air block met is hit on the face it was entered through. */
    static BlockHitResult clip(Level level, Vec3 from, Vec3 to) {
        Vec3 line = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(line.length() / 0.05));
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.add(line.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            // Every non-air block counts as a full cube, sampled each 0.05 blocks; the game traces
            // the block's own shape.
            if (!level.getBlockState(pos).isAir()) {
                Direction face = pos.getX() != previous.getX() ? (pos.getX() > previous.getX() ? Direction.WEST : Direction.EAST)
                        : pos.getY() != previous.getY() ? (pos.getY() > previous.getY() ? Direction.DOWN : Direction.UP)
                        : pos.getZ() > previous.getZ() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(at, face, pos, false);
            }
            previous = pos;
        }
        double ax = Math.abs(line.x), ay = Math.abs(line.y), az = Math.abs(line.z);
        Direction facing = ax >= ay && ax >= az ? (line.x > 0 ? Direction.EAST : Direction.WEST)
                : ay >= az ? (line.y > 0 ? Direction.UP : Direction.DOWN) : line.z > 0 ? Direction.SOUTH : Direction.NORTH;
        return BlockHitResult.miss(to, facing, BlockPos.containing(to.x, to.y, to.z));
    }

    public AABB getBoundingBox() {
        return makeBoundingBox();
    }

    protected AABB makeBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
    }

    public void refreshDimensions() {
    }

    public double distanceToSqr(Entity other) {
        return position.distanceToSqr(other.position());
    }

    public float distanceTo(Entity other) {
        return (float) position.distanceTo(other.position());
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        hasImpulse = true;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean onGround() {
        return onGround;
    }

    /**
     * Always false here; the game tests the eyes against suffocating blocks.
     */
    public boolean isInWall() {
        return false;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void addAdditionalSaveData(CompoundTag tag) {
    }

    public void readAdditionalSaveData(CompoundTag tag) {
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    /** Plain entities take no damage; living ones override this. */
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    /** Marks it removed and takes it out of its level's entities. */
    public void remove(RemovalReason reason) {
        // A second removal overwrites the reason here; the game keeps the first.
        removalReason = reason;
        ejectPassengers();
        stopRiding();
        level.getEntities().remove(this);
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        remainingFireTicks = ticks;
    }

    public void clearFire() {
        remainingFireTicks = 0;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0 && !type.fireImmune();
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public Component getName() {
        // The game gives the type's translated name instead of the bare registry path.
        return customName != null ? customName : Component.literal(EntityType.getKey(type).getPath());
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public boolean startRiding(Entity vehicle) {
        // The game makes a riding entity leave its old vehicle first rather than refusing.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : getPassengers()) passenger.stopRiding();
    }

    public Vec3 getPassengerRidingPosition(Entity passenger) {
        return position.add(0, getBbHeight(), 0);
    }

    public boolean isSpectator() {
        return false;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isCrouching() {
        return shiftKeyDown;
    }

    /** Drops the stack as an item entity where this entity stands. */
    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty()) return null;
        // The game also returns null on the client side and gives the new item a pickup delay.
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public void handleEntityEvent(byte id) {
    }

    public void tick() {
        tickCount++;
        // Burning only counts down; the game also hurts a burning entity once every 20 ticks.
        if (remainingFireTicks > 0) remainingFireTicks--;
        Vec3 motion = deltaMovement;
        // Only the one block the step enters, at foot height, is checked, and a hit cancels both
        // horizontal axes; the game resolves each axis against every collision shape the box
        // meets.
        horizontalCollision = (motion.x != 0 || motion.z != 0)
                && !level.getBlockState(BlockPos.containing(getX() + motion.x, getY(), getZ() + motion.z)).isAir();
        verticalCollision = motion.y != 0 && !level.getBlockState(BlockPos.containing(getX(), getY() + motion.y, getZ())).isAir();
        setPos(horizontalCollision ? getX() : getX() + motion.x, verticalCollision ? getY() : getY() + motion.y,
                horizontalCollision ? getZ() : getZ() + motion.z);
        onGround = verticalCollision && motion.y < 0;
        AABB box = getBoundingBox();
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX + 1.0E-7, box.minY + 1.0E-7, box.minZ + 1.0E-7),
                BlockPos.containing(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7))) {
            level.getBlockState(pos).entityInside(level, pos, this); // the level it is in now, should a block have moved it
        }
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
