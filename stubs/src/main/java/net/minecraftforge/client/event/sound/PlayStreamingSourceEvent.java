// Stand-in for Forge's PlayStreamingSourceEvent: fired when a streamed sound (a music disc) starts playing.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.eventbus.api.Event;

public class PlayStreamingSourceEvent extends Event {
    private final SoundInstance sound;

    public PlayStreamingSourceEvent(SoundInstance sound) {
        this.sound = sound;
    }

    public SoundInstance getSound() {
        return sound;
    }
}
