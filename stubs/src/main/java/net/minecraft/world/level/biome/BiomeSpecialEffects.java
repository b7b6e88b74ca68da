// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours and music.
package net.minecraft.world.level.biome;

import net.minecraft.sounds.Music;

import java.util.Optional;

public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor,
                                  Optional<Music> backgroundMusic) {
    public static class Builder {
        private int fogColor;
        private int waterColor;
        private int waterFogColor;
        private int skyColor;
        private Optional<Music> backgroundMusic = Optional.empty();

        public Builder fogColor(int fogColor) {
            this.fogColor = fogColor;
            return this;
        }

        public Builder waterColor(int waterColor) {
            this.waterColor = waterColor;
            return this;
        }

        public Builder waterFogColor(int waterFogColor) {
            this.waterFogColor = waterFogColor;
            return this;
        }

        public Builder skyColor(int skyColor) {
            this.skyColor = skyColor;
            return this;
        }

        public Builder backgroundMusic(Music music) {
            this.backgroundMusic = Optional.ofNullable(music);
            return this;
        }

        /**
         * Colors never given stay 0, where Minecraft throws IllegalStateException for a missing
         * fog, water, water fog or sky color.
         */
        public BiomeSpecialEffects build() {
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor, backgroundMusic);
        }
    }
}
