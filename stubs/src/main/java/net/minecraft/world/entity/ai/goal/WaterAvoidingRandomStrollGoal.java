// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a mob wanders about on land (kept as a goal; not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(Mob mob, double speedModifier) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
