/*
 * Registers the mod's sound events under the dndmod namespace and describes its jukebox songs.
 * Each registerSoundEvent name is both the registry name and the sound's location. The five
 * magic-block events are bundled into a ForgeSoundType, and six song keys are paired with events
 * that bootstrap turns into JukeboxSong entries. register must be given the mod event bus, since
 * entries in SOUND_EVENTS come into being only when that bus fires registration.
 */
package net.syvevan.dndmod.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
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
     * Every sound here is added through this register, and each RegistryObject resolves only after
     * the register has been attached in register.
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
     * The RegistryObjects act as suppliers, so the sound type can be built while the events do not
     * exist yet; volume and pitch are both 1.
     */
    public static final ForgeSoundType MAGIC_BLOCK_SOUNDS = new ForgeSoundType(1f, 1f,
            ModSounds.MAGIC_BLOCK_BREAK, ModSounds.MAGIC_BLOCK_STEP, ModSounds.MAGIC_BLOCK_PLACE,
            ModSounds.MAGIC_BLOCK_HIT, ModSounds.MAGIC_BLOCK_FALL);

    public static final RegistryObject<SoundEvent> LUMINAS_GHOST = registerSoundEvent("luminas_ghost");
    /**
     * The key path matches the sound name, and registerSong reuses that path for the translation
     * key.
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

    public static final RegistryObject<SoundEvent> NIGHTCLUB_SONG = registerSoundEvent("nightclub_song");
    public static final ResourceKey<JukeboxSong> NIGHTCLUB_SONG_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("dndmod", "nightclub_song"));

    public static final RegistryObject<SoundEvent> AMBIENT_SONG = registerSoundEvent("ambient_song");
    public static final ResourceKey<JukeboxSong> AMBIENT_SONG_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("dndmod", "ambient_song"));

    /**
     * These three events have no song key and so get no jukebox entry; their registry names end in
     * _music while the field names do not.
     */
    public static final RegistryObject<SoundEvent> BLESSED_FOREST = registerSoundEvent("blessed_forest_music");

    public static final RegistryObject<SoundEvent> HELL = registerSoundEvent("hell_music");
    public static final RegistryObject<SoundEvent> SHADOWFELL = registerSoundEvent("shadowfell_music");

    /**
     * The discs' songs. The tracks are not in the project, so each lasts the minute the disc handlers in ModEvents
     * count it as playing.
     */
    public static void bootstrap(BootstrapContext<JukeboxSong> context) {
        // Comparator outputs run from 1 to 6, one per disc, so a comparator reading a jukebox can
        // tell the songs apart.
        registerSong(context, LUMINAS_GHOST_KEY, LUMINAS_GHOST, 1);
        registerSong(context, FEED_THE_THORT_KEY, FEED_THE_THORT, 2);
        registerSong(context, PARTY_1_KEY, PARTY_1, 3);
        registerSong(context, ROCK_SONG_1_KEY, ROCK_SONG_1, 4);
        registerSong(context, NIGHTCLUB_SONG_KEY, NIGHTCLUB_SONG, 5);
        registerSong(context, AMBIENT_SONG_KEY, AMBIENT_SONG, 6);
    }

    private static void registerSong(BootstrapContext<JukeboxSong> context, ResourceKey<JukeboxSong> key,
                                     RegistryObject<SoundEvent> sound, int comparatorOutput) {
        // getHolder returns an Optional and get throws if it is empty, so this must run once the
        // sound event's holder exists; for LUMINAS_GHOST_KEY the description key becomes
        // jukebox_song.dndmod.luminas_ghost, and 60 is the length in seconds.
        context.register(key, new JukeboxSong(sound.getHolder().get(),
                Component.translatable("jukebox_song.dndmod." + key.location().getPath()), 60, comparatorOutput));
    }

    private static RegistryObject<SoundEvent> registerSoundEvent(String name){
        // A variable-range event has no fixed range; how far it is heard follows the volume it is
        // played at.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dndmod", name)));
    }

    public static void register(IEventBus eventBus){
        SOUND_EVENTS.register(eventBus);
    }
}
