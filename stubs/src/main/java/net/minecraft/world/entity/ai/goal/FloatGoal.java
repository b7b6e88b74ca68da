// Stand-in for Minecraft's FloatGoal: a mob swims up in water (kept as a goal; not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }

    @Override
    public boolean canUse() {
        // Never true here, while Minecraft's holds in deep enough water or lava.
        return false;
    }
}
