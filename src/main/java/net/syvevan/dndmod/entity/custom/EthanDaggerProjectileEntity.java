package net.syvevan.dndmod.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.syvevan.dndmod.item.ModItems;

/**
 * The thrown Ethan dagger: it shows as the dagger item, damages the entity it hits and is gone on
 * any hit.
 */
public class EthanDaggerProjectileEntity extends ThrowableItemProjectile {

    public EthanDaggerProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.ETHAN_DAGGER.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        super.onHitEntity(pResult);
        pResult.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 6.0F);
    }

    @Override
    protected void onHit(HitResult pResult) {
        super.onHit(pResult);
        // Removed on the server, as a snowball is, so it does not fly on through blocks or mobs.
        if (!this.level().isClientSide) {
            this.discard();
        }
    }
}
