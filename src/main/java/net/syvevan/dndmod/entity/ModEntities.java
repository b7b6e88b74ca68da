/*
 * Declares nine monster types, four chickens and one dagger projectile in a single deferred
 * register under "dndmod". Each entry pairs a constructor reference with a spawn category and a
 * hitbox size. Its builder runs only when Forge registers entity types, so none of the
 * RegistryObject fields can be resolved before that point. Registration depends on register being
 * handed the mod event bus.
 */
package net.syvevan.dndmod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.entity.custom.BeholderEntity;
import net.syvevan.dndmod.entity.custom.BlueChickenEntity;
import net.syvevan.dndmod.entity.custom.BoneDevilEntity;
import net.syvevan.dndmod.entity.custom.DemonBruteEntity;
import net.syvevan.dndmod.entity.custom.EthanDaggerProjectileEntity;
import net.syvevan.dndmod.entity.custom.GreenChickenEntity;
import net.syvevan.dndmod.entity.custom.LesserDemonEntity;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseOneEntity;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseTwoEntity;
import net.syvevan.dndmod.entity.custom.PurpleChickenEntity;
import net.syvevan.dndmod.entity.custom.RedShadowEntity;
import net.syvevan.dndmod.entity.custom.ShadowEntity;
import net.syvevan.dndmod.entity.custom.XanatharEntity;
import net.syvevan.dndmod.entity.custom.YellowChickenEntity;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dndmod");

    /**
     * sized takes hitbox width then height in blocks, so this one is one block wide and two tall.
     * fireImmune keeps fire and lava from hurting it. The id passed to build matches the registry
     * name, as in every entry below.
     */
    public static final RegistryObject<EntityType<LesserDemonEntity>> LESSER_DEMON =
            ENTITY_TYPES.register("lesser_demon",
                    () -> EntityType.Builder.of(LesserDemonEntity::new, MobCategory.MONSTER)
                            .fireImmune()
                            .sized(1F, 2f)
                            .build("lesser_demon"));

    /**
     * A 1.5-block width means this mob cannot pass through a gap only one block wide.
     */
    public static final RegistryObject<EntityType<DemonBruteEntity>> DEMONBRUTE = ENTITY_TYPES.register(
            "demonbrute", () -> EntityType.Builder.of(DemonBruteEntity::new, MobCategory.MONSTER)
                    .fireImmune()
                    .sized(1.5F, 2F)
                    .build("demonbrute"));

    /**
     * At 1.8 tall this hitbox is only slightly taller than it is wide. BoneDevilRenderer draws the
     * model at 1.4 times its size, so the visible body does not follow these numbers.
     */
    public static final RegistryObject<EntityType<BoneDevilEntity>> BONE_DEVIL = ENTITY_TYPES.register(
            "bone_devil", () -> EntityType.Builder.of(BoneDevilEntity::new, MobCategory.MONSTER)
                    .fireImmune()
                    .sized(1.75F, 1.8F)
                    .build("bone_devil"));

    /**
     * Shadow and red shadow share a one-by-two hitbox but lack fireImmune, so unlike the demons
     * they take fire damage.
     */
    public static final RegistryObject<EntityType<ShadowEntity>> SHADOW = ENTITY_TYPES.register(
            "shadow", () -> EntityType.Builder.of(ShadowEntity::new, MobCategory.MONSTER)
                    .sized(1F, 2F)
                    .build("shadow"));

    public static final RegistryObject<EntityType<RedShadowEntity>> RED_SHADOW = ENTITY_TYPES.register(
            "red_shadow", () -> EntityType.Builder.of(RedShadowEntity::new, MobCategory.MONSTER)
                    .sized(1F, 2F)
                    .build("red_shadow"));

    public static final RegistryObject<EntityType<NightfatherPhaseOneEntity>> NIGHTFATHER_PHASE_ONE =
            ENTITY_TYPES.register("nightfather_phase_one",
                    () -> EntityType.Builder.of(NightfatherPhaseOneEntity::new, MobCategory.MONSTER)
                            .fireImmune()
                            .sized(2.1F, 3.0F)
                            .build("nightfather_phase_one"));

    /**
     * Phase two's 4.5 by 7.5 hitbox is far larger than phase one's 2.1 by 3.0. Its renderer draws
     * at scale 1.0, so the size here is what sets its bulk, while phase one's renderer enlarges
     * its model 1.4 times.
     */
    public static final RegistryObject<EntityType<NightfatherPhaseTwoEntity>> NIGHTFATHER_PHASE_TWO =
            ENTITY_TYPES.register("nightfather_phase_two",
                    () -> EntityType.Builder.of(NightfatherPhaseTwoEntity::new, MobCategory.MONSTER)
                            .fireImmune()
                            .sized(4.5F, 7.5F)
                            .build("nightfather_phase_two"));

    /**
     * Beholder and Xanathar use square hitboxes. With the two shadows, they are the only monsters
     * here that fire can hurt.
     */
    public static final RegistryObject<EntityType<BeholderEntity>> BEHOLDER =
            ENTITY_TYPES.register("beholder",
                    () -> EntityType.Builder.of(BeholderEntity::new, MobCategory.MONSTER)
                            .sized(2.5F, 2.5F)
                            .build("beholder"));

    public static final RegistryObject<EntityType<XanatharEntity>> XANATHAR =
            ENTITY_TYPES.register("xanathar",
                    () -> EntityType.Builder.of(XanatharEntity::new, MobCategory.MONSTER)
                            .sized(3.5F, 3.5F)
                            .build("xanathar"));

    /**
     * The chickens are CREATURE rather than MONSTER, which counts them against the passive spawn
     * cap. All four share a 0.75-block cube.
     */
    public static final RegistryObject<EntityType<BlueChickenEntity>> BLUE_CHICKEN =
            ENTITY_TYPES.register("blue_chicken",
                    () -> EntityType.Builder.of(BlueChickenEntity::new, MobCategory.CREATURE)
                            .sized(0.75F, 0.75F)
                            .build("blue_chicken"));

    public static final RegistryObject<EntityType<GreenChickenEntity>> GREEN_CHICKEN =
            ENTITY_TYPES.register("green_chicken",
                    () -> EntityType.Builder.of(GreenChickenEntity::new, MobCategory.CREATURE)
                            .sized(0.75F, 0.75F)
                            .build("green_chicken"));

    public static final RegistryObject<EntityType<PurpleChickenEntity>> PURPLE_CHICKEN =
            ENTITY_TYPES.register("purple_chicken",
                    () -> EntityType.Builder.of(PurpleChickenEntity::new, MobCategory.CREATURE)
                            .sized(0.75F, 0.75F)
                            .build("purple_chicken"));

    public static final RegistryObject<EntityType<YellowChickenEntity>> YELLOW_CHICKEN =
            ENTITY_TYPES.register("yellow_chicken",
                    () -> EntityType.Builder.of(YellowChickenEntity::new, MobCategory.CREATURE)
                            .sized(0.75F, 0.75F)
                            .build("yellow_chicken"));

    /**
     * MISC keeps the dagger out of mob spawn categories. The explicit type argument on of fixes
     * the builder's type, so build returns EntityType<EthanDaggerProjectileEntity> as the field
     * requires.
     */
    public static final RegistryObject<EntityType<EthanDaggerProjectileEntity>> ETHAN_DAGGER =
            ENTITY_TYPES.register("ethan_dagger",
                    () -> EntityType.Builder.<EthanDaggerProjectileEntity>of(EthanDaggerProjectileEntity::new, MobCategory.MISC)
                            .sized(0.5F, 1.15F)
                            .build("ethan_dagger"));

    /**
     * Must be called with the mod event bus, not the game event bus, or none of the fields above
     * is ever filled.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
