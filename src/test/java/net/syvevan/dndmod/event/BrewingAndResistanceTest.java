/*
 * Checks the mod's brewing recipes and its two resistance effects against vanilla potion code. The
 * first test posts a brewing registration event into a fresh builder and compares the whole mix
 * list, including its order. The second test gives each of two sheep one resistance and then both
 * wither and poison, ticks each once, and checks that each resistance removed only its own
 * affliction.
 */
package net.syvevan.dndmod.event;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionBrewing.Mix;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.brewing.BrewingRecipeRegisterEvent;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.effect.ModEffects;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.List;

import static net.syvevan.dndmod.potion.ModPotions.*;
import static org.junit.jupiter.api.Assertions.*;

class BrewingAndResistanceTest {
    private final TestWorld world = new TestWorld();

    @Test
    void brewingGetsEveryMixOfTheMod() {
        PotionBrewing.Builder builder = new PotionBrewing.Builder();
        // Posting the event lets every registered listener add its mixes to this builder, and
        // build() exposes them.
        MinecraftForge.EVENT_BUS.post(new BrewingRecipeRegisterEvent(builder));
        // List equality makes order and count matter. There are seven mixes: four base potions
        // brewed from awkward potion, and redstone lengthening three of them, with no long version
        // of the cleaver potion.
        assertEquals(List.of(
                new Mix(Potions.AWKWARD, Items.STRING, SPIDER_CLIMB_POTION.getHolder().get()),
                new Mix(SPIDER_CLIMB_POTION.getHolder().get(), Items.REDSTONE, LONG_SPIDER_CLIMB_POTION.getHolder().get()),
                new Mix(Potions.AWKWARD, Items.IRON_INGOT, CLEAVER_POTION.getHolder().get()),
                new Mix(Potions.AWKWARD, Items.WITHER_ROSE, WITHER_RESISTANCE_POTION.getHolder().get()),
                new Mix(WITHER_RESISTANCE_POTION.getHolder().get(), Items.REDSTONE, LONG_WITHER_RESISTANCE_POTION.getHolder().get()),
                new Mix(Potions.AWKWARD, ModItems.POISON_SACK.get(), POISON_RESISTANCE_POTION.getHolder().get()),
                new Mix(POISON_RESISTANCE_POTION.getHolder().get(), Items.REDSTONE, LONG_POISON_RESISTANCE_POTION.getHolder().get())),
                builder.build().getPotionMixes());
    }

    @Test
    void eachResistanceStripsOnlyItsOwnAffliction() {
        Sheep witherProof = world.spawn(EntityType.SHEEP, 0, 64, 0), poisonProof = world.spawn(EntityType.SHEEP, 5, 64, 0);
        witherProof.addEffect(new MobEffectInstance(ModEffects.WITHER_RESISTANCE_EFFECT.getHolder().get(), 200));
        poisonProof.addEffect(new MobEffectInstance(ModEffects.POISON_RESISTANCE_EFFECT.getHolder().get(), 200));
        // Each resistance is given before the afflictions, and one tick must be enough for it to
        // strip its own effect.
        for (Sheep sheep : List.of(witherProof, poisonProof)) {
            sheep.addEffect(new MobEffectInstance(MobEffects.WITHER, 200));
            sheep.addEffect(new MobEffectInstance(MobEffects.POISON, 200));
            sheep.tick();
        }
        assertFalse(witherProof.hasEffect(MobEffects.WITHER));
        // Poison left on the wither-proof sheep shows that each resistance removes a single
        // effect, not everything.
        assertTrue(witherProof.hasEffect(MobEffects.POISON));
        assertFalse(poisonProof.hasEffect(MobEffects.POISON));
        assertTrue(poisonProof.hasEffect(MobEffects.WITHER));
    }
}
