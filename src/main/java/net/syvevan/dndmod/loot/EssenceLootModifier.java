/*
 * Adds extra essence items to a mob's generated loot, with the odds set by which tier the dying
 * entity's type falls into. doApply reads the entity from the loot context, picks the first tier
 * predicate that matches its type, and passes that tier's five chances to addEssenceDrop.
 * addEssenceDrop rolls each essence rarity on its own and appends each hit to the same loot list.
 * Mobs not in any list fall back to Animal or WaterAnimal odds, and other mobs get nothing extra.
 * CODEC carries only the base conditions, so the modifier has no tunable fields.
 */
package net.syvevan.dndmod.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;
import net.syvevan.dndmod.item.ModItems;

public class EssenceLootModifier extends LootModifier {
    /**
     * Built from LootModifier.codecStart alone, so the decoded data holds just the condition
     * array, which goes straight to the constructor; adding a tunable field would mean extending
     * this builder and the constructor together.
     */
    public static final MapCodec<EssenceLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> 
        LootModifier.codecStart(instance).apply(instance, EssenceLootModifier::new)
    );

    public EssenceLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Nonnull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // getParamOrNull yields null when the context has no entity, for example block loot; null
        // fails the instanceof test below, so such loot comes back untouched.
        Entity entity = context.getParamOrNull(LootContextParams.THIS_ENTITY);
        
        if (entity instanceof Mob) {
            // A fresh unseeded java.util.Random is made per call, separate from the context's own
            // random source, so drops cannot be reproduced from the loot seed.
            Random random = new Random();
            // The tiers are tested in the order below and only the first match applies, so a type
            // listed in two tiers, such as WITCH (uncommon and very rare), gets the earlier tier's
            // odds.
            EntityType<?> entityType = entity.getType();
            
            // Common mobs (mostly common essence)
            if (isCommonMob(entityType)) {
                addEssenceDrop(generatedLoot, random, 0.3f, 0.01f, 0.0f, 0.0f, 0.0f);
            }
            // Uncommon hostile mobs (mostly common and uncommon essence)
            else if (isUncommonHostileMob(entityType)) {
                addEssenceDrop(generatedLoot, random, 0.2f, 0.3f, 0.05f, 0.0f, 0.0f);
            }
            // Rare hostile mobs (mostly rare essence)
            else if (isRareHostileMob(entityType)) {
                addEssenceDrop(generatedLoot, random, 0.05f, 0.1f, 0.3f, 0.1f, 0.0f);
            }
            // Very rare hostile mobs (mostly very rare essence)
            else if (isVeryRareHostileMob(entityType)) {
                addEssenceDrop(generatedLoot, random, 0.01f, 0.05f, 0.1f, 0.3f, 0.01f);
            }
            // Legendary mobs (high chance of very rare/legendary)
            else if (isLegendaryMob(entityType)) {
                // Each rarity is rolled separately, so a legendary kill averages 0.5 + 0.8 + 0.99
                // = 2.29 extra essences and can yield up to three.
                addEssenceDrop(generatedLoot, random, 0.0f, 0.0f, 0.5f, 0.8f, 0.99f);
            }
            // Other animals and water animals (common and uncommon essence only)
            else if (entity instanceof Animal) {
                // Reached only for Animal subclasses absent from every list above; listed ones
                // such as COW have already taken the common odds.
                addEssenceDrop(generatedLoot, random, 0.3f, 0.1f, 0.0f, 0.0f, 0.0f);
            }
            else if (entity instanceof WaterAnimal) {
                addEssenceDrop(generatedLoot, random, 0.2f, 0.05f, 0.0f, 0.0f, 0.0f);
            }
        }
        
        // The list passed in is modified in place and returned, not copied.
        return generatedLoot;
    }

    /**
     * Makes five independent nextFloat rolls, each uniform in [0, 1), so a chance of 0.0 never
     * adds its essence and 0.3 adds it about three times in ten. Between zero and five single-item
     * stacks are appended, in rarity order from common to legendary.
     */
    private void addEssenceDrop(ObjectArrayList<ItemStack> loot, Random random, 
                               float commonChance, float uncommonChance, float rareChance, 
                               float veryRareChance, float legendaryChance) {
        // Common essence
        if (random.nextFloat() < commonChance) {
            loot.add(new ItemStack(ModItems.COMMON_ESSENCE.get()));
        }
        
        // Uncommon essence
        if (random.nextFloat() < uncommonChance) {
            loot.add(new ItemStack(ModItems.UNCOMMON_ESSENCE.get()));
        }
        
        // Rare essence
        if (random.nextFloat() < rareChance) {
            loot.add(new ItemStack(ModItems.RARE_ESSENCE.get()));
        }
        
        // Very rare essence
        if (random.nextFloat() < veryRareChance) {
            loot.add(new ItemStack(ModItems.VERY_RARE_ESSENCE.get()));
        }
        
        // Legendary essence
        if (random.nextFloat() < legendaryChance) {
            loot.add(new ItemStack(ModItems.LEGENDARY_ESSENCE.get()));
        }
    }

    // Common tier - mostly passive and neutral mobs
    private boolean isCommonMob(EntityType<?> entityType) {
        // Membership is an identity check against the EntityType constants. This is the first tier
        // checked, so these types never reach the Animal or WaterAnimal fallbacks even when they
        // are animals.
        return entityType == EntityType.COW ||
               entityType == EntityType.PIG ||
               entityType == EntityType.CHICKEN ||
               entityType == EntityType.HORSE ||
               entityType == EntityType.DONKEY ||
               entityType == EntityType.SQUID ||
               entityType == EntityType.GLOW_SQUID ||
               entityType == EntityType.RABBIT ||
               entityType == EntityType.BAT ||
               entityType == EntityType.MULE ||
               entityType == EntityType.ALLAY ||
               entityType == EntityType.ARMADILLO ||
               entityType == EntityType.AXOLOTL ||
               entityType == EntityType.BEE ||
               entityType == EntityType.POLAR_BEAR ||
               entityType == EntityType.CAMEL ||
               entityType == EntityType.COD ||
               entityType == EntityType.OCELOT ||
               entityType == EntityType.DOLPHIN ||
               entityType == EntityType.FOX ||
               entityType == EntityType.FROG ||
               entityType == EntityType.GOAT ||
               entityType == EntityType.PUFFERFISH ||
               entityType == EntityType.TROPICAL_FISH ||
               entityType == EntityType.LLAMA ||
               entityType == EntityType.TRADER_LLAMA ||
               entityType == EntityType.SALMON ||
               entityType == EntityType.TADPOLE ||
               entityType == EntityType.TURTLE ||
               entityType == EntityType.SHEEP;
    }

    // Uncommon tier
    private boolean isUncommonHostileMob(EntityType<?> entityType) {
        // MOOSHROOM is matched here, so it takes uncommon odds rather than the common or Animal
        // odds its relatives get.
        return entityType == EntityType.CREEPER || 
               entityType == EntityType.SKELETON || 
               entityType == EntityType.ZOMBIE ||
               entityType == EntityType.CAVE_SPIDER ||
               entityType == EntityType.SPIDER ||
               entityType == EntityType.STRAY ||
               entityType == EntityType.ZOMBIFIED_PIGLIN ||
               entityType == EntityType.PHANTOM ||
               entityType == EntityType.MAGMA_CUBE ||
               entityType == EntityType.SLIME ||
               entityType == EntityType.HUSK ||
               entityType == EntityType.MOOSHROOM ||
               entityType == EntityType.DROWNED ||
               entityType == EntityType.WITCH;
    }

    // Rare tier
    private boolean isRareHostileMob(EntityType<?> entityType) {
        return entityType == EntityType.BLAZE || 
               entityType == EntityType.GUARDIAN || 
               entityType == EntityType.ENDERMITE ||
               entityType == EntityType.PIGLIN || 
               entityType == EntityType.GHAST ||
               entityType == EntityType.HOGLIN ||
               entityType == EntityType.PILLAGER ||
               entityType == EntityType.WITHER_SKELETON ||
               entityType == EntityType.VEX ||
               entityType == EntityType.BREEZE ||
               entityType == EntityType.SHULKER;
    }

    // Very rare tier
    private boolean isVeryRareHostileMob(EntityType<?> entityType) {
        // Only consulted when none of the three earlier predicates matched the type.
        return entityType == EntityType.EVOKER ||
               entityType == EntityType.ENDERMAN ||
               entityType == EntityType.PIGLIN_BRUTE ||
               entityType == EntityType.VINDICATOR ||
               entityType == EntityType.WITCH ||
               entityType == EntityType.SKELETON_HORSE ||
               entityType == EntityType.ZOMBIE_HORSE;
    }

    // Legendary tier - boss-like mobs
    private boolean isLegendaryMob(EntityType<?> entityType) {
        // Checked last among the lists; these types get the highest legendary chance, 0.99,
        // against 0.01 for the very rare tier and zero elsewhere.
        return entityType == EntityType.WARDEN || 
               entityType == EntityType.ENDER_DRAGON ||
               entityType == EntityType.ELDER_GUARDIAN;
    }

    /**
     * Returns CODEC so the loot modifier registry can encode and decode instances of this type.
     */
    @Override
    public MapCodec<? extends LootModifier> codec() {
        return CODEC;
    }
}
