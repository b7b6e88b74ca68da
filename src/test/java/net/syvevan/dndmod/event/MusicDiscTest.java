/*
 * Tests the music disc handlers through a client sound event and the jukebox song registry. play()
 * posts a streaming-source event for a sound, as when a song starts. The saturation test then
 * ticks server players to see who gains or loses the effect around a client player placed in the
 * test world. The jukebox test looks up each disc's jukebox component in the server's song
 * registry and checks the song's sound against the mod's.
 */
package net.syvevan.dndmod.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraftforge.client.event.sound.PlayStreamingSourceEvent;
import net.minecraftforge.common.MinecraftForge;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.sound.ModSounds;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class MusicDiscTest {
    private static void play(SoundEvent song) {
        Sound sound = new Sound(song.getLocation());
        // The event takes a supplier, so the lambda hands over the prepared sound.
        MinecraftForge.EVENT_BUS.post(new PlayStreamingSourceEvent(() -> sound));
    }

    @Test
    void aDiscPlayingNearAPlayerGivesItsEffectOnlyWithinRange() throws Exception {
        // Far from where other tests play, as a song goes on for its minute.
        TestWorld world = new TestWorld();
        // The client player at this position marks where the song is heard.
        Minecraft.getInstance().player = new LocalPlayer(world.level, new BlockPos(5000, 64, 5000), "Listener");
        try {
            // The near player is 30 blocks from the listener and the far one 70, so the range lies
            // between those two distances.
            ServerPlayer near = world.player(5030.5, 64, 5000.5), far = world.player(5070.5, 64, 5000.5);
            // The far player has saturation beforehand, and the check below expects it gone, so
            // while the song plays the effect is taken away outside range.
            far.addEffect(new MobEffectInstance(MobEffects.SATURATION, 100));
            play(ModSounds.CHISEL_USE.get());
            near.tick();
            // A sound that is not a disc grants nothing.
            assertFalse(near.hasEffect(MobEffects.SATURATION), "not a disc");

            play(ModSounds.FEED_THE_THORT.get());
            near.tick();
            far.tick();
            // More than 1100 ticks remain, close to the 1200 ticks of a minute.
            assertTrue(near.getEffect(MobEffects.SATURATION).getDuration() > 1100, "the rest of the minute");
            assertFalse(far.hasEffect(MobEffects.SATURATION));

            // Once the minute is over, the song stops: an effect from elsewhere stays.
            Field end = ModEvents.ClientModEvents.class.getDeclaredField("FeedThortSongEndTime");
            // The end time is a private static field, so reflection sets it to one millisecond in
            // the past and the song is over without waiting a minute.
            end.setAccessible(true);
            end.setLong(null, System.currentTimeMillis() - 1);
            far.addEffect(new MobEffectInstance(MobEffects.SATURATION, 100));
            far.tick();
            assertTrue(far.hasEffect(MobEffects.SATURATION), "the song is over");
        } finally {
            // Clearing the client player keeps it from affecting other tests.
            Minecraft.getInstance().player = null;
        }
    }

    @Test
    void eachDiscPlaysItsSongInAJukebox() {
        Registry<JukeboxSong> songs = new TestWorld().server.registryAccess().registryOrThrow(Registries.JUKEBOX_SONG);
        // Each disc's jukebox component names a registry song whose sound event must be the very
        // same object as the mod's sound.
        Map.of(ModItems.LUMINAS_GHOST_MUSIC_DISC, ModSounds.LUMINAS_GHOST, ModItems.FEED_THE_THORT_MUSIC_DISC, ModSounds.FEED_THE_THORT,
                ModItems.PARTY_1_MUSIC_DISC, ModSounds.PARTY_1, ModItems.ROCK_SONG_1_MUSIC_DISC, ModSounds.ROCK_SONG_1,
                ModItems.NIGHTCLUB_SONG_MUSIC_DISC, ModSounds.NIGHTCLUB_SONG, ModItems.AMBIENT_SONG_MUSIC_DISC, ModSounds.AMBIENT_SONG)
                .forEach((disc, sound) -> assertSame(sound.get(),
                        songs.getHolderOrThrow(new ItemStack(disc.get()).get(DataComponents.JUKEBOX_PLAYABLE)).value().soundEvent().value()));
    }
}
