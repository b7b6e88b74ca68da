// Stand-in for Minecraft's PotionBrewing: the potion mixes (base potion + ingredient -> result) registered with its builder.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PotionBrewing {
    private final List<Mix> potionMixes;

    PotionBrewing(List<Mix> potionMixes) {
        this.potionMixes = potionMixes;
    }

    public List<Mix> getPotionMixes() {
        return potionMixes;
    }

    public record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    public static class Builder {
        private final List<Mix> potionMixes = new ArrayList<>();

        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            // Every mix is kept here; Minecraft's builder drops mixes whose potions its feature
            // flags do not enable.
            potionMixes.add(new Mix(from, ingredient, to));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(potionMixes));
        }
    }
}
