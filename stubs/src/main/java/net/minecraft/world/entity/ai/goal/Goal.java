// Stand-in for Minecraft's Goal: a piece of mob behaviour with the controls it claims (never run by the stand-in).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();

    public void tick() {
    }

    public void setFlags(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
