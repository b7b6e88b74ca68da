/*
 * Generates the mod's item tag files during data generation. addTags declares the mod's own
 * transformable tag, adds every trim-enabled armor piece to the vanilla trimmable armor tag, and
 * adds one item each to the trim material and trim template tags. The constructor also receives
 * the block-tag lookup, which the ItemTagsProvider superclass takes alongside the registry lookup.
 */
package net.syvevan.dndmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.syvevan.dndmod.util.ModTags;

import org.jetbrains.annotations.Nullable;

import static net.syvevan.dndmod.item.ModItems.*;

public class ModItemTagProvider extends ItemTagsProvider {
    /**
     * The futures let generation wait for the registry lookup and the block tags before addTags
     * runs. "dndmod" sets the namespace under which the tag files are written.
     */
    public ModItemTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pLookupProvider, pBlockTags, "dndmod", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // Calling tag() with nothing appended still creates the tag, so its file is written with
        // an empty value list.
        this.tag(ModTags.Items.TRANSFORMABLE_ITEMS);

        // These thirty-two pieces are the same ones given trim overrides in ModItemModelProvider.
        // The vanilla trimmable armor tag decides which armor the smithing table accepts for
        // trimming.
        this.tag(ItemTags.TRIMMABLE_ARMOR)
                .add(MYTHRIL_HELMET.get())
                .add(MYTHRIL_CHESTPLATE.get())
                .add(MYTHRIL_LEGGINGS.get())
                .add(MYTHRIL_BOOTS.get())
                .add(ADAMANTIUM_HELMET.get())
                .add(ADAMANTIUM_CHESTPLATE.get())
                .add(ADAMANTIUM_LEGGINGS.get())
                .add(ADAMANTIUM_BOOTS.get())
                .add(AURELIA_HELMET.get())
                .add(AURELIA_CHESTPLATE.get())
                .add(AURELIA_LEGGINGS.get())
                .add(AURELIA_BOOTS.get())
                .add(DRAGON_STEEL_HELMET.get())
                .add(DRAGON_STEEL_CHESTPLATE.get())
                .add(DRAGON_STEEL_LEGGINGS.get())
                .add(DRAGON_STEEL_BOOTS.get())
                .add(NETHERITE_INFUSED_MYTHRIL_HELMET.get())
                .add(NETHERITE_INFUSED_MYTHRIL_CHESTPLATE.get())
                .add(NETHERITE_INFUSED_MYTHRIL_LEGGINGS.get())
                .add(NETHERITE_INFUSED_MYTHRIL_BOOTS.get())
                .add(NETHERITE_INFUSED_ADAMANTIUM_HELMET.get())
                .add(NETHERITE_INFUSED_ADAMANTIUM_CHESTPLATE.get())
                .add(NETHERITE_INFUSED_ADAMANTIUM_LEGGINGS.get())
                .add(NETHERITE_INFUSED_ADAMANTIUM_BOOTS.get())
                .add(NETHERITE_INFUSED_AURELIA_HELMET.get())
                .add(NETHERITE_INFUSED_AURELIA_CHESTPLATE.get())
                .add(NETHERITE_INFUSED_AURELIA_LEGGINGS.get())
                .add(NETHERITE_INFUSED_AURELIA_BOOTS.get())
                .add(NETHERITE_INFUSED_DRAGON_STEEL_HELMET.get())
                .add(NETHERITE_INFUSED_DRAGON_STEEL_CHESTPLATE.get())
                .add(NETHERITE_INFUSED_DRAGON_STEEL_LEGGINGS.get())
                .add(NETHERITE_INFUSED_DRAGON_STEEL_BOOTS.get());

        // Marks AURELIA as usable in the material slot of a trim recipe.
        this.tag(ItemTags.TRIM_MATERIALS)
                .add(AURELIA.get());

        // Marks the smithing template as usable in the template slot of a trim recipe.
        this.tag(ItemTags.TRIM_TEMPLATES)
                .add(KAUPEN_SMITHING_TEMPLATE.get());
    }
}
