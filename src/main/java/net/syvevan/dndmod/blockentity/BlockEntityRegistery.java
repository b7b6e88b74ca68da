/*
 * Declares the mod's block entity types through a Forge deferred register under the dndmod
 * namespace, tying each type's factory to exactly one block. Each supplier runs later, when Forge
 * fires the block entity registry event, so the block lookups inside it happen only after the
 * blocks exist.
 */
package net.syvevan.dndmod.blockentity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.blockentity.renderer.BeholderSpawnerBlockEntity;

/**
 * Each builder is given null as its data fixer type, which is the nullness warning suppressed
 * here.
 */
@SuppressWarnings("ConstantConditions")
public class BlockEntityRegistery
{
  /**
   * Entries become live only after this register is attached to the mod event bus.
   */
  public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
    ForgeRegistries.BLOCK_ENTITY_TYPES, "dndmod");

  public static final RegistryObject<BlockEntityType<ShadowfellPortalBlockEntity>> SHADOWFELL_PORTAL_BLOCK_ENTITY =
    BLOCK_ENTITIES.register("shadowfell_portal_block_entity",
      () -> BlockEntityType.Builder.of(ShadowfellPortalBlockEntity::new,
        ModBlocks.SHADOWFELL_PORTAL_BLOCK.get())
        .build(null));

  public static final RegistryObject<BlockEntityType<FeywildPortalBlockEntity>> FEYWILD_PORTAL_BLOCK_ENTITY =
    BLOCK_ENTITIES.register("feywild_portal_block_entity",
      () -> BlockEntityType.Builder.of(FeywildPortalBlockEntity::new,
          ModBlocks.FEYWILD_PORTAL_BLOCK.get())
        .build(null));

  /**
   * Bound to the beholder spawner block alone; its block's ticker runs only for this type.
   */
  public static final RegistryObject<BlockEntityType<BeholderSpawnerBlockEntity>> BEHOLDER_SPAWNER_BLOCK_ENTITY =
    BLOCK_ENTITIES.register("beholder_spawner_block_entity",
      () -> BlockEntityType.Builder.of(BeholderSpawnerBlockEntity::new,
          ModBlocks.BEHOLDER_SPAWNER_BLOCK.get())
        .build(null));
}
