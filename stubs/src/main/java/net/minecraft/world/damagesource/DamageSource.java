// Stand-in for Minecraft's DamageSource: what kind of damage, the entity that dealt it and the one behind it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final boolean fire;
    private final Entity directEntity;
    private final Entity causingEntity;

    DamageSource(String msgId, boolean fire, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.fire = fire;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** True for fire damage, which fire-immune entities and fire resistance ignore. */
    public boolean isFire() {
        return fire;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }
}
