// Stand-in for Minecraft's EntityType: makes entities of its type; holds its size, category and fire immunity.
// The vanilla types dndmod only compares against are plain monsters/animals/mobs of their kind.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * The factory is null here, so create throws for players; the game's factory for players makes
     * nothing, so its create gives null.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", Builder.<AreaEffectCloud>of(AreaEffectCloud::new, MobCategory.MISC).fireImmune().sized(6.0F, 0.5F));
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", Builder.of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F));
    public static final EntityType<Sheep> SHEEP = register("sheep", Builder.of(Sheep::new, MobCategory.CREATURE).sized(0.9F, 1.3F));
    public static final EntityType<Villager> VILLAGER = register("villager", Builder.of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F));
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", Builder.of(IronGolem::new, MobCategory.MISC).sized(1.4F, 2.7F));
    public static final EntityType<Blaze> BLAZE = register("blaze", Builder.of(Blaze::new, MobCategory.MONSTER).fireImmune().sized(0.6F, 1.8F));
    public static final EntityType<Ghast> GHAST = register("ghast", Builder.of(Ghast::new, MobCategory.MONSTER).fireImmune().sized(4.0F, 4.0F));
    /**
     * Slime and magma cube keep this one size at every slime size here; the game scales their box
     * with the size.
     */
    public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", Builder.of(MagmaCube::new, MobCategory.MONSTER).fireImmune().sized(0.52F, 0.52F));
    public static final EntityType<Strider> STRIDER = register("strider", Builder.of(Strider::new, MobCategory.CREATURE).fireImmune().sized(0.9F, 1.7F));
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", Builder.of(WitherSkeleton::new, MobCategory.MONSTER).fireImmune().sized(0.7F, 2.4F));
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = register("zombified_piglin", Builder.of(ZombifiedPiglin::new, MobCategory.MONSTER).fireImmune().sized(0.6F, 1.95F));
    public static final EntityType<WitherBoss> WITHER = register("wither", Builder.of(WitherBoss::new, MobCategory.MONSTER).fireImmune().sized(0.9F, 3.5F));
    /**
     * Ender dragon, shulker, slime and phantom are plain monsters here, though in the game none of
     * these extend Monster.
     */
    public static final EntityType<Monster> ENDER_DRAGON = register("ender_dragon", monster().fireImmune().sized(16.0F, 8.0F));
    public static final EntityType<Monster> WARDEN = register("warden", monster().fireImmune().sized(0.9F, 2.9F));
    public static final EntityType<Monster> SHULKER = register("shulker", monster().fireImmune().sized(1.0F, 1.0F));
    public static final EntityType<Monster> ZOMBIE = register("zombie", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> ZOMBIE_VILLAGER = register("zombie_villager", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> HUSK = register("husk", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> DROWNED = register("drowned", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> SKELETON = register("skeleton", monster().sized(0.6F, 1.99F));
    public static final EntityType<Monster> STRAY = register("stray", monster().sized(0.6F, 1.99F));
    public static final EntityType<Monster> CREEPER = register("creeper", monster().sized(0.6F, 1.7F));
    public static final EntityType<Monster> SPIDER = register("spider", monster().sized(1.4F, 0.9F));
    public static final EntityType<Monster> CAVE_SPIDER = register("cave_spider", monster().sized(0.7F, 0.5F));
    public static final EntityType<Monster> WITCH = register("witch", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> SLIME = register("slime", monster().sized(0.52F, 0.52F));
    public static final EntityType<Monster> PHANTOM = register("phantom", monster().sized(0.9F, 0.5F));
    public static final EntityType<Monster> GUARDIAN = register("guardian", monster().sized(0.85F, 0.85F));
    public static final EntityType<Monster> ELDER_GUARDIAN = register("elder_guardian", monster().sized(1.9975F, 1.9975F));
    public static final EntityType<Monster> ENDERMITE = register("endermite", monster().sized(0.4F, 0.3F));
    public static final EntityType<Monster> ENDERMAN = register("enderman", monster().sized(0.6F, 2.9F));
    public static final EntityType<Monster> PIGLIN = register("piglin", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> PIGLIN_BRUTE = register("piglin_brute", monster().sized(0.6F, 1.95F));
    /**
     * Hoglin takes the CREATURE category from animal() here; in the game it is a MONSTER.
     */
    public static final EntityType<Animal> HOGLIN = register("hoglin", animal().sized(1.3965F, 1.4F));
    public static final EntityType<Monster> ZOGLIN = register("zoglin", monster().sized(1.3965F, 1.4F));
    public static final EntityType<Monster> PILLAGER = register("pillager", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> VINDICATOR = register("vindicator", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> EVOKER = register("evoker", monster().sized(0.6F, 1.95F));
    public static final EntityType<Monster> VEX = register("vex", monster().fireImmune().sized(0.4F, 0.8F));
    public static final EntityType<Monster> BREEZE = register("breeze", monster().sized(0.6F, 1.77F));
    public static final EntityType<Animal> COW = register("cow", animal().sized(0.9F, 1.4F));
    public static final EntityType<Animal> MOOSHROOM = register("mooshroom", animal().sized(0.9F, 1.4F));
    public static final EntityType<Animal> PIG = register("pig", animal().sized(0.9F, 0.9F));
    public static final EntityType<Animal> CHICKEN = register("chicken", animal().sized(0.4F, 0.7F));
    public static final EntityType<Animal> RABBIT = register("rabbit", animal().sized(0.4F, 0.5F));
    public static final EntityType<Animal> ARMADILLO = register("armadillo", animal().sized(0.7F, 0.65F));
    /**
     * Axolotl is CREATURE here; the game gives it its own AXOLOTLS category.
     */
    public static final EntityType<Animal> AXOLOTL = register("axolotl", animal().sized(0.75F, 0.42F));
    public static final EntityType<Animal> BEE = register("bee", animal().sized(0.7F, 0.6F));
    public static final EntityType<Animal> POLAR_BEAR = register("polar_bear", animal().sized(1.4F, 1.4F));
    public static final EntityType<Animal> OCELOT = register("ocelot", animal().sized(0.6F, 0.7F));
    public static final EntityType<Animal> FOX = register("fox", animal().sized(0.6F, 0.7F));
    public static final EntityType<Animal> FROG = register("frog", animal().sized(0.5F, 0.5F));
    public static final EntityType<Animal> GOAT = register("goat", animal().sized(0.9F, 1.3F));
    public static final EntityType<Animal> TURTLE = register("turtle", animal().sized(1.2F, 0.4F));
    public static final EntityType<AbstractHorse> HORSE = register("horse", horse().sized(1.3964844F, 1.6F));
    public static final EntityType<AbstractHorse> DONKEY = register("donkey", horse().sized(1.3964844F, 1.5F));
    public static final EntityType<AbstractHorse> MULE = register("mule", horse().sized(1.3964844F, 1.6F));
    public static final EntityType<AbstractHorse> SKELETON_HORSE = register("skeleton_horse", horse().sized(1.3964844F, 1.6F));
    public static final EntityType<AbstractHorse> ZOMBIE_HORSE = register("zombie_horse", horse().sized(1.3964844F, 1.6F));
    public static final EntityType<AbstractHorse> LLAMA = register("llama", horse().sized(0.9F, 1.87F));
    public static final EntityType<AbstractHorse> TRADER_LLAMA = register("trader_llama", horse().sized(0.9F, 1.87F));
    public static final EntityType<AbstractHorse> CAMEL = register("camel", horse().sized(1.7F, 2.375F));
    public static final EntityType<WaterAnimal> SQUID = register("squid", water().sized(0.8F, 0.8F));
    /**
     * Glow squid is UNDERGROUND_WATER_CREATURE in the game, not WATER_CREATURE.
     */
    public static final EntityType<WaterAnimal> GLOW_SQUID = register("glow_squid", water().sized(0.8F, 0.8F));
    /**
     * Cod, salmon, pufferfish and tropical fish are WATER_AMBIENT in the game; water() makes them
     * WATER_CREATURE here.
     */
    public static final EntityType<WaterAnimal> COD = register("cod", water().sized(0.5F, 0.3F));
    public static final EntityType<WaterAnimal> SALMON = register("salmon", water().sized(0.7F, 0.4F));
    public static final EntityType<WaterAnimal> PUFFERFISH = register("pufferfish", water().sized(0.7F, 0.7F));
    public static final EntityType<WaterAnimal> TROPICAL_FISH = register("tropical_fish", water().sized(0.5F, 0.4F));
    public static final EntityType<WaterAnimal> TADPOLE = register("tadpole", water().sized(0.4F, 0.3F));
    public static final EntityType<WaterAnimal> DOLPHIN = register("dolphin", water().sized(0.9F, 0.6F));
    public static final EntityType<AmbientCreature> BAT = register("bat", Builder.<AmbientCreature>of((t, l) -> new AmbientCreature(t, l) {}, MobCategory.AMBIENT).sized(0.5F, 0.9F));
    public static final EntityType<Mob> ALLAY = register("allay", Builder.<Mob>of((t, l) -> new Mob(t, l) {}, MobCategory.CREATURE).sized(0.35F, 0.6F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final boolean fireImmune;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, builder.build(name));
    }

    private static Builder<Monster> monster() {
        return Builder.of((t, l) -> new Monster(t, l) {}, MobCategory.MONSTER);
    }

    private static Builder<Animal> animal() {
        return Builder.of((t, l) -> new Animal(t, l) {}, MobCategory.CREATURE);
    }

    private static Builder<AbstractHorse> horse() {
        return Builder.of((t, l) -> new AbstractHorse(t, l) {}, MobCategory.CREATURE);
    }

    private static Builder<WaterAnimal> water() {
        return Builder.of((t, l) -> new WaterAnimal(t, l) {}, MobCategory.WATER_CREATURE);
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    /** A new entity of this type in the level, not yet added to it. */
    public T create(Level level) {
        return factory.create(this, level);
    }

    public MobCategory getCategory() {
        return category;
    }

    /**
     * Entity takes its box straight from these values, so babies keep the full size here; the game
     * scales the box per entity, such as halving it for a baby.
     */
    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean fireImmune() {
        return fireImmune;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        /**
         * The game's builder starts at 0.6 wide and 1.8 high instead of 1 by 1.
         */
        private float width = 1;
        private float height = 1;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> fireImmune() {
            this.fireImmune = true;
            return this;
        }

        public EntityType<T> build(String name) {
            // The name is unused here; the game uses it to look up the type's save-data fixer.
            return new EntityType<>(factory, category, width, height, fireImmune);
        }
    }
}
