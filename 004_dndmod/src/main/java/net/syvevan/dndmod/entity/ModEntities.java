/*
 * Declares eight entity types in one deferred entity-type register under the "dndmod" namespace:
 * three fire-immune monsters, four chickens as creatures and one dagger projectile as a misc
 * entity. Each field holds a RegistryObject whose builder lambda runs only when the register
 * fires. For that to happen, register must be called with the mod event bus at startup, before any
 * field's value is read.
 */
package net.syvevan.dndmod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.entity.custom.BlueChickenEntity;
import net.syvevan.dndmod.entity.custom.BoneDevilEntity;
import net.syvevan.dndmod.entity.custom.DemonBruteEntity;
import net.syvevan.dndmod.entity.custom.EthanDaggerProjectileEntity;
import net.syvevan.dndmod.entity.custom.GreenChickenEntity;
import net.syvevan.dndmod.entity.custom.LesserDemonEntity;
import net.syvevan.dndmod.entity.custom.PurpleChickenEntity;
import net.syvevan.dndmod.entity.custom.YellowChickenEntity;

public class ModEntities {


    /**
     * Shared register that every field below adds to; it holds only suppliers until
     * register(IEventBus) attaches it to the bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dndmod");


    /**
     * sized takes width then height in blocks, so this hitbox is 1 wide and 2 tall; the registry
     * name and the build id are the same string.
     */
    public static final RegistryObject<EntityType<LesserDemonEntity>> LESSER_DEMON = ENTITY_TYPES.register("lesser_demon",
            () -> EntityType.Builder.of(LesserDemonEntity::new, MobCategory.MONSTER)
                    .fireImmune()
                    .sized(1f, 2f)
                    .build("lesser_demon"));
    /**
     * A 1.5-block width means this monster cannot pass through a one-block gap, unlike the 1-wide
     * lesser demon.
     */
    public static final RegistryObject<EntityType<DemonBruteEntity>> DEMONBRUTE = ENTITY_TYPES.register("demonbrute",
            () -> EntityType.Builder.of(DemonBruteEntity::new, MobCategory.MONSTER)
                    .fireImmune()
                    .sized(1.5f, 2f)
                    .build("demonbrute"));


    public static final RegistryObject<EntityType<BoneDevilEntity>> BONE_DEVIL = ENTITY_TYPES.register("bone_devil",
            () -> EntityType.Builder.of(BoneDevilEntity::new, MobCategory.MONSTER)
                    .fireImmune()
                    .sized(1.25f, 2f)
                    .build("bone_devil"));



    /**
     * The chickens are CREATURE rather than MONSTER and are not fire immune; all four share a 1 by
     * 1 hitbox.
     */
    public static final RegistryObject<EntityType<BlueChickenEntity>> BLUE_CHICKEN = ENTITY_TYPES.register("blue_chicken",
            () -> EntityType.Builder.of(BlueChickenEntity::new, MobCategory.CREATURE)
                    .sized(1f, 1f)
                    .build("blue_chicken"));

    public static final RegistryObject<EntityType<GreenChickenEntity>> GREEN_CHICKEN = ENTITY_TYPES.register("green_chicken",
            () -> EntityType.Builder.of(GreenChickenEntity::new, MobCategory.CREATURE)
                    .sized(1f, 1f)
                    .build("green_chicken"));

    public static final RegistryObject<EntityType<PurpleChickenEntity>> PURPLE_CHICKEN = ENTITY_TYPES.register("purple_chicken",
            () -> EntityType.Builder.of(PurpleChickenEntity::new, MobCategory.CREATURE)
                    .sized(1f, 1f)
                    .build("purple_chicken"));

    public static final RegistryObject<EntityType<YellowChickenEntity>> YELLOW_CHICKEN = ENTITY_TYPES.register("yellow_chicken",
            () -> EntityType.Builder.of(YellowChickenEntity::new, MobCategory.CREATURE)
                    .sized(1f, 1f)
                    .build("yellow_chicken"));

    /**
     * MISC keeps the thrown dagger out of the mob categories; its box is 0.5 wide and 1.15 tall.
     */
    public static final RegistryObject<EntityType<EthanDaggerProjectileEntity>> ETHAN_DAGGER = ENTITY_TYPES.register("ethan_dagger",
            () -> EntityType.Builder.of(EthanDaggerProjectileEntity::new, MobCategory.MISC)
                    .sized(.5f, 1.15f)
                    .build("ethan_dagger"));

    /**
     * Call this once with the mod event bus; otherwise none of the suppliers above run and every
     * RegistryObject stays empty.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
