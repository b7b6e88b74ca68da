/*
 * Declares the mod's sound events, groups five of them into a block sound type, and creates
 * jukebox song keys whose paths match four of the music sounds. Every sound goes through
 * registerSoundEvent into the single SOUND_EVENTS deferred register. register(eventBus) attaches
 * that register to the mod bus, and until then the RegistryObjects hold no value.
 */
package net.syvevan.dndmod.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * This must stay above every field that calls registerSoundEvent. Static fields initialise in
     * source order, so otherwise the helper would use a null register.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "dndmod");

    public static final RegistryObject<SoundEvent> CHISEL_USE = registerSoundEvent("chisel_use");

    public static final RegistryObject<SoundEvent> MAGIC_BLOCK_BREAK = registerSoundEvent("magic_block_break");
    public static final RegistryObject<SoundEvent> MAGIC_BLOCK_STEP = registerSoundEvent("magic_block_step");
    public static final RegistryObject<SoundEvent> MAGIC_BLOCK_PLACE = registerSoundEvent("magic_block_place");
    public static final RegistryObject<SoundEvent> MAGIC_BLOCK_HIT = registerSoundEvent("magic_block_hit");
    public static final RegistryObject<SoundEvent> MAGIC_BLOCK_FALL = registerSoundEvent("magic_block_fall");

    /**
     * The arguments are volume, pitch, then the break, step, place, hit and fall sounds in that
     * order; swapping two swaps which action plays which sound. The RegistryObjects act as
     * suppliers, so this can be built before the sounds are registered.
     */
    public static final ForgeSoundType MAGIC_BLOCK_SOUNDS = new ForgeSoundType(1f, 1f,
            ModSounds.MAGIC_BLOCK_BREAK, ModSounds.MAGIC_BLOCK_STEP, ModSounds.MAGIC_BLOCK_PLACE,
            ModSounds.MAGIC_BLOCK_HIT, ModSounds.MAGIC_BLOCK_FALL);

    public static final RegistryObject<SoundEvent> LUMINAS_GHOST = registerSoundEvent("luminas_ghost");
    /**
     * This is only a key into the jukebox song registry, using the same path as LUMINAS_GHOST;
     * nothing in this class creates the song entry itself.
     */
    public static final ResourceKey<JukeboxSong> LUMINAS_GHOST_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("dndmod", "luminas_ghost"));

    public static final RegistryObject<SoundEvent> FEED_THE_THORT = registerSoundEvent("feed_the_thort");
    public static final ResourceKey<JukeboxSong> FEED_THE_THORT_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("dndmod", "feed_the_thort"));

    public static final RegistryObject<SoundEvent> PARTY_1 = registerSoundEvent("party_1");
    public static final ResourceKey<JukeboxSong> PARTY_1_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("dndmod", "party_1"));

    public static final RegistryObject<SoundEvent> ROCK_SONG_1 = registerSoundEvent("rock_song_1");
    public static final ResourceKey<JukeboxSong> ROCK_SONG_1_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("dndmod", "rock_song_1"));




    /**
     * Builds the id as dndmod:name, so a repeated name throws a duplicate-registration error. A
     * variable-range event lets its audible range scale with the volume it is played at.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dndmod", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
