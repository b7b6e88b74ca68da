// Stand-in for Minecraft's AgeableMob: a mob with an age (below 0 a baby) that can breed offspring.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends Mob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Null here; in Minecraft each breedable mob makes its own.
        return null;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public boolean isBaby() {
        return age < 0;
    }
}
