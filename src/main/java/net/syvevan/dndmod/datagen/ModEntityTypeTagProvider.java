/*
 * Generates the mod's entity type tag data under the dndmod namespace. It groups vanilla and mod
 * mobs into undead, demon and dragon tags.
 */
package net.syvevan.dndmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.util.ModTags;

import org.jetbrains.annotations.Nullable;

public class ModEntityTypeTagProvider extends EntityTypeTagsProvider {
        public ModEntityTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
            super(output, lookupProvider, "dndmod", existingFileHelper);
        }

        @Override
        protected void addTags(HolderLookup.Provider provider) {
            // The tags overlap: Wither Skeleton and Wither are in both the undead and demon tags,
            // and both Nightfather phases are also under dragons, so matching one tag does not
            // rule out the others.
            tag(ModTags.Mobs.UNDEAD_MOBS).add(
                    EntityType.SKELETON, EntityType.STRAY, EntityType.WITHER_SKELETON, EntityType.ZOMBIE,
                    EntityType.HUSK, EntityType.DROWNED, EntityType.ZOMBIFIED_PIGLIN, EntityType.ZOMBIE_VILLAGER,
                    EntityType.WITHER, EntityType.PHANTOM, ModEntities.NIGHTFATHER_PHASE_ONE.get(),
                    ModEntities.NIGHTFATHER_PHASE_TWO.get(), ModEntities.SHADOW.get(), ModEntities.RED_SHADOW.get(),
                    EntityType.ZOGLIN
            );

            tag(ModTags.Mobs.DEMON_MOBS).add(
                    EntityType.BLAZE, EntityType.WITHER_SKELETON, EntityType.GHAST, EntityType.MAGMA_CUBE,
                    EntityType.STRIDER, EntityType.WITHER, ModEntities.DEMONBRUTE.get(), ModEntities.LESSER_DEMON.get(),
                    ModEntities.BONE_DEVIL.get()
            );

            // The Nightfather's two phases are separate entity types, so each one has to be listed
            // for the tag to cover both.
            tag(ModTags.Mobs.DRAGONS).add(
                    EntityType.ENDER_DRAGON, ModEntities.NIGHTFATHER_PHASE_ONE.get(), ModEntities.NIGHTFATHER_PHASE_TWO.get()
            );
        }
}
