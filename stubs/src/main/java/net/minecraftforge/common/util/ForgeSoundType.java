// Stand-in for Forge's ForgeSoundType: a block sound type whose sounds are registered later.
package net.minecraftforge.common.util;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

import java.util.function.Supplier;

public class ForgeSoundType extends SoundType {
    /**
     * Arguments dropped; Forge keeps them.
     */
    public ForgeSoundType(float volume, float pitch, Supplier<SoundEvent> breakSound, Supplier<SoundEvent> stepSound,
                          Supplier<SoundEvent> placeSound, Supplier<SoundEvent> hitSound, Supplier<SoundEvent> fallSound) {
    }
}
