// Stand-in for Minecraft's Biome: its climate, colours, spawns and features, as the builder was given them.
package net.minecraft.world.level.biome;

public record Biome(float temperature, float downfall, BiomeSpecialEffects specialEffects, MobSpawnSettings mobSettings,
                    BiomeGenerationSettings generationSettings) {
    public static class BiomeBuilder {
        private float temperature;
        private float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder temperature(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder downfall(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder specialEffects(BiomeSpecialEffects specialEffects) {
            this.specialEffects = specialEffects;
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings mobSpawnSettings) {
            this.mobSpawnSettings = mobSpawnSettings;
            return this;
        }

        public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        /**
         * Builds even with settings never given, left zero or null, where Minecraft throws
         * IllegalStateException for a missing one.
         */
        public Biome build() {
            return new Biome(temperature, downfall, specialEffects, mobSpawnSettings, generationSettings);
        }
    }
}
