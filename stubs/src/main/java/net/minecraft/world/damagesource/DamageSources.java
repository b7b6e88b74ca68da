// Stand-in for Minecraft's DamageSources: makes the damage sources dndmod deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Fire is a fixed flag here; the game reads it from damage-type tags.
     */
    public DamageSource onFire() {
        return new DamageSource("onFire", true, null, null);
    }

    public DamageSource magic() {
        return new DamageSource("magic", false, null, null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", false, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", false, player, player);
    }

    public DamageSource thrown(Entity projectile, Entity thrower) {
        return new DamageSource("thrown", false, projectile, thrower);
    }
}
