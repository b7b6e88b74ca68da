package net.syvevan.dndmod.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.item.ModItems;

/**
 * The thrown Ethan dagger: it shows as the dagger item, damages the entity it hits and on any hit
 * drops as the dagger item there, unless a creative player threw it.
 */
public class EthanDaggerProjectileEntity extends ThrowableItemProjectile {

    public EthanDaggerProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public EthanDaggerProjectileEntity(Level pLevel, LivingEntity pShooter) {
        // Makes the thrower the owner and starts the dagger at the thrower, so hits and kills
        // credit them.
        super(ModEntities.ETHAN_DAGGER.get(), pShooter, pLevel);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.ETHAN_DAGGER.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        super.onHitEntity(pResult);
        // Deals a flat 6 damage (three hearts) as thrown damage from this dagger and its owner,
        // which may be null.
        pResult.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 6.0F);
    }

    @Override
    protected void onHit(HitResult pResult) {
        // super.onHit routes entity hits to onHitEntity, so damage lands before the drop and
        // removal below.
        super.onHit(pResult);
        // Removed on the server, as a snowball is, so it does not fly on through blocks or mobs.
        if (!this.level().isClientSide) {
            // Any owner that is not a creative player, including no owner, gets the thrown stack
            // back as a drop.
            if (!(this.getOwner() instanceof Player player && player.isCreative())) {
                this.spawnAtLocation(this.getItem());
            }
            this.discard();
        }
    }
}
