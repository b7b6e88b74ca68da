// Stand-in for Minecraft's AlternativesEntry: the first of its entries whose conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

public class AlternativesEntry {
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> entries;

        public Builder(LootPoolEntryContainer.Builder<?>... entries) {
            this.entries = List.of(entries);
        }

        @Override
        public Builder unwrap() {
            return this;
        }
    }
}
