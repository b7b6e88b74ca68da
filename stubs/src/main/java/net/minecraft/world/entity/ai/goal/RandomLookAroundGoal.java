// Stand-in for Minecraft's RandomLookAroundGoal: a mob looks about at random (kept as a goal; not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
