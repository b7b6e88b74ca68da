package net.syvevan.dndmod.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import javax.annotation.Nonnull;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds one stack of a single item to the loot whenever the modifier's conditions pass.
 */
public class AddItemModifier extends LootModifier {
    /**
     * Serialises the inherited loot conditions and the item, by its registry name, under "item".
     */
    public static final MapCodec<AddItemModifier> CODEC = RecordCodecBuilder.mapCodec(instance ->
        LootModifier.codecStart(instance).and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(modifier -> modifier.item))
            .apply(instance, AddItemModifier::new)
    );

    /**
     * Decoded through the item registry codec, so it is always a registered item.
     */
    private final Item item;

    /**
     * Conditions come first to match codecStart. With an empty array, every loot table this
     * modifier is applied to gets the item.
     */
    public AddItemModifier(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn);
        this.item = item;
    }

    @Nonnull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // LootModifier has already tested the conditions before calling this.
        generatedLoot.add(new ItemStack(this.item));
        // The stack has a count of 1 and is appended after whatever loot was already generated.
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends LootModifier> codec() {
        return CODEC;
    }
}
