/*
 * Drives the weapon handlers by hand, by hurting mobs, posting Forge living events and ticking the
 * player, and checks the effects, damage, drops, messages and particles that follow. Each test
 * gets a fresh TestWorld with one player at (0.5, 64, 0.5); mobs spawn one block east of it at
 * (1.5, 64, 0.5). A static listener records every LivingAttackEvent on the shared Forge bus, so
 * the vorpal tests can count a second strike. Random effects are found by repeating the trigger
 * until the effect appears.
 */
package net.syvevan.dndmod.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class WeaponEventsTest {
    /** Every attack, in the order the hurt calls start: a handler's own extra strike comes right after the hit. */
    private static final List<LivingAttackEvent> ATTACKS = new ArrayList<>();

    static {
        // Registered once when the class loads, not per test, so the list outlives each test
        // instance and gathers attacks from every test; vorpalStrike clears it before each hit it
        // inspects.
        MinecraftForge.EVENT_BUS.addListener(LivingAttackEvent.class, ATTACKS::add);
    }

    /**
     * JUnit makes a new instance per test method, so each test starts with its own world and
     * player.
     */
    private final TestWorld world = new TestWorld();
    private final ServerPlayer player = world.player(0.5, 64, 0.5);

    /**
     * Spawns one block east of the player, close enough for melee and for every range the
     * tick-based handlers check.
     */
    private Mob mob(EntityType<? extends Mob> type) {
        return world.spawn(type, 1.5, 64, 0.5);
    }

    private void hold(RegistryObject<Item> item) {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
    }

    /**
     * A player-attack source with the player as attacker; handlers that only react to the player's
     * own melee hit rely on this source type.
     */
    private DamageSource melee() {
        return player.damageSources().playerAttack(player);
    }

    /** Posts the damage event of a melee hit, as the host does once armour is taken off; gives the final amount. */
    private float damage(LivingEntity target, float amount) {
        // Posting the event alone changes no health, so the same mob can take any number of these
        // calls without dying.
        LivingDamageEvent event = new LivingDamageEvent(target, melee(), amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    /** Posts damage events until the effect shows on the target (a roll of the handler's own Random). */
    private MobEffectInstance damageUntil(LivingEntity target, Holder<MobEffect> effect) {
        // Capped at 1000 tries so a handler that never applies the effect fails on the assertion
        // below instead of looping forever.
        for (int i = 0; i < 1000 && !target.hasEffect(effect); i++) damage(target, 1);
        assertTrue(target.hasEffect(effect), "never rolled");
        return target.getEffect(effect);
    }

    /**
     * Checks the exact duration and amplifier, so a re-applied or stacked effect with other
     * numbers fails here.
     */
    private static void assertEffect(LivingEntity entity, Holder<MobEffect> effect, int duration, int amplifier) {
        MobEffectInstance instance = entity.getEffect(effect);
        assertNotNull(instance, effect + " on " + entity.getName().getString());
        assertEquals(duration, instance.getDuration(), effect + " duration");
        assertEquals(amplifier, instance.getAmplifier(), effect + " amplifier");
    }

    /**
     * A real hurt call on a fresh zombie, so the host fires the attack, damage and any other hooks
     * just as in play.
     */
    private Mob hitWith(RegistryObject<Item> weapon) {
        hold(weapon);
        Mob mob = mob(EntityType.ZOMBIE);
        mob.hurt(melee(), 1);
        return mob;
    }

    @Test
    void materialWeaponsDebuffTheMobAPlayerHits() {
        // Each line pins the duration in ticks and the amplifier (0 is level I) that the test
        // expects from the held weapon; the netherite-infused axe and pickaxe each add two
        // effects.
        assertEffect(hitWith(ModItems.AURELIA_SWORD), MobEffects.GLOWING, 600, 0);
        assertEffect(hitWith(ModItems.DRAGON_STEEL_HAMMER), MobEffects.WEAKNESS, 200, 0);
        Mob mob = hitWith(ModItems.NETHERITE_INFUSED_AURELIA_AXE);
        assertEffect(mob, MobEffects.GLOWING, 1200, 0);
        assertEffect(mob, MobEffects.CONFUSION, 300, 0);
        mob = hitWith(ModItems.NETHERITE_INFUSED_DRAGON_STEEL_PICKAXE);
        assertEffect(mob, MobEffects.WEAKNESS, 200, 1);
        assertEffect(mob, MobEffects.DARKNESS, 200, 0);
        assertEffect(hitWith(ModItems.NETHERITE_INFUSED_MYTHRIL_SHOVEL), MobEffects.HUNGER, 600, 2);
        assertEffect(hitWith(ModItems.NETHERITE_INFUSED_ADAMANTIUM_EXCAVATOR), MobEffects.MOVEMENT_SLOWDOWN, 200, 1);

        // A material weapon without a listed debuff must leave the mob with no effects at all.
        assertTrue(hitWith(ModItems.MYTHRIL_SWORD).getActiveEffects().isEmpty(), "plain mythril has none");
        hold(ModItems.AURELIA_SWORD);
        mob = mob(EntityType.ZOMBIE);
        // An arrow whose owner is the player, while the sword is held: the debuff must not apply,
        // because it is not a player melee source.
        mob.hurt(player.damageSources().thrown(EntityType.ARROW.create(world.level), player), 1);
        assertFalse(mob.hasEffect(MobEffects.GLOWING), "only the player's own hit counts");
    }

    @Test
    void angelReapersGiveAbsorptionOnAKillAndSlowOnAHit() {
        hold(ModItems.DORMANT_ANGEL_REAPER);
        // 1000 damage kills the zombie outright, so the kill handler runs and buffs the wielder;
        // each tier raises absorption: 240/1, then 480/3, then 600/4.
        mob(EntityType.ZOMBIE).hurt(melee(), 1000);
        assertEffect(player, MobEffects.ABSORPTION, 240, 1);
        hold(ModItems.AWAKENED_ANGEL_REAPER);
        mob(EntityType.ZOMBIE).hurt(melee(), 1000);
        assertEffect(player, MobEffects.ABSORPTION, 480, 3);
        hold(ModItems.EMPOWERED_ANGEL_REAPER);
        mob(EntityType.ZOMBIE).hurt(melee(), 1000);
        assertEffect(player, MobEffects.ABSORPTION, 600, 4);

        // One kill in five tells the player so.
        hold(ModItems.DORMANT_ANGEL_REAPER);
        player.getReceivedMessages().clear();
        Mob zombie = mob(EntityType.ZOMBIE);
        // The same zombie's death event is posted 200 times without killing it, so each post is
        // one chance at the message.
        for (int i = 0; i < 200; i++) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(zombie, melee()));
        List<String> messages = messages();
        // The bounds only show that the message is random, firing on some kills and not all; they
        // do not pin its rate.
        assertTrue(messages.size() > 0 && messages.size() < 200, "some kills, not all: " + messages.size());
        assertEquals(List.of("message.dndmod.dormant_angel_reaper_message"), messages.stream().distinct().toList());

        hold(ModItems.AWAKENED_ANGEL_REAPER);
        // Awakened tier: slowness of 480 ticks at amplifier 1 once the random roll hits.
        MobEffectInstance slow = damageUntil(mob(EntityType.ZOMBIE), MobEffects.MOVEMENT_SLOWDOWN);
        assertEquals(480, slow.getDuration());
        assertEquals(1, slow.getAmplifier());

        hold(ModItems.EMPOWERED_ANGEL_REAPER);
        zombie = mob(EntityType.ZOMBIE);
        damageUntil(zombie, MobEffects.MOVEMENT_SLOWDOWN);
        assertEffect(zombie, MobEffects.MOVEMENT_SLOWDOWN, 600, 9);
        assertEffect(zombie, MobEffects.DIG_SLOWDOWN, 600, 9);
        // On the boss the empowered reaper's slowness and mining fatigue drop from 600 ticks at
        // amplifier 9 to 120 ticks at amplifier 4.
        Mob nightfather = mob(ModEntities.NIGHTFATHER_PHASE_ONE.get());
        damageUntil(nightfather, MobEffects.MOVEMENT_SLOWDOWN);
        assertEffect(nightfather, MobEffects.MOVEMENT_SLOWDOWN, 120, 4);
        assertEffect(nightfather, MobEffects.DIG_SLOWDOWN, 120, 4);
    }

    /** Hits fresh mobs of the type until the vorpal sword strikes again; gives the mob so struck. */
    private Mob vorpalStrike(EntityType<? extends Mob> type) {
        // Each pass uses a new mob, so a head drop or message comes from that single hit; the list
        // and messages are cleared just before the hit.
        hold(ModItems.VORPAL_SWORD);
        for (int i = 0; i < 1000; i++) {
            Mob mob = mob(type);
            ATTACKS.clear();
            player.getReceivedMessages().clear();
            mob.hurt(melee(), 2);
            // One hurt call yields the player's hit, plus a second attack on the same mob if the
            // sword struck again; that strike follows the hit, so ATTACKS.get(1) is the strike.
            if (ATTACKS.stream().filter(a -> a.getEntity() == mob).count() > 1) return mob;
        }
        return fail("never struck");
    }

    private List<String> messages() {
        return player.getReceivedMessages().stream().map(m -> m.getString()).toList();
    }

    /**
     * A drop counts only at the mob's exact position, so items from other mobs elsewhere in the
     * world don't match.
     */
    private boolean dropped(Mob mob, Item item) {
        return world.level.getEntities().stream()
                .anyMatch(e -> e instanceof ItemEntity drop && drop.getItem().is(item) && drop.position().equals(mob.position()));
    }

    @Test
    void vorpalSwordStrikesTenfoldWithAHeadOrFourfoldOnABoss() {
        Mob zombie = vorpalStrike(EntityType.ZOMBIE);
        // The hit dealt 2, so the extra strike's 20 is tenfold.
        assertEquals(20, ATTACKS.get(1).getAmount(), 1e-6);
        assertEquals("message.dndmod.vorpal_sword_message", messages().get(0));
        assertTrue(dropped(zombie, Items.ZOMBIE_HEAD));
        assertTrue(dropped(vorpalStrike(EntityType.SKELETON), Items.SKELETON_SKULL));

        // Item entities are counted before the boss strikes, so an equal count afterwards shows
        // that no head was dropped.
        long drops = world.level.getEntities().stream().filter(e -> e instanceof ItemEntity).count();
        vorpalStrike(EntityType.ENDER_DRAGON);
        // On the ender dragon the strike is 8, fourfold of the 2 dealt, and the resist message
        // replaces the usual one.
        assertEquals(8, ATTACKS.get(1).getAmount(), 1e-6);
        assertEquals("message.dndmod.vorpal_resist_message", messages().get(0));
        assertEquals(drops, world.level.getEntities().stream().filter(e -> e instanceof ItemEntity).count(), "no head from a boss");
        vorpalStrike(ModEntities.NIGHTFATHER_PHASE_TWO.get());
        assertEquals(8, ATTACKS.get(1).getAmount(), 1e-6);
    }
    @Test
    void legendarySwordsActOnTheirHitAndOnWhatIsAroundEachTick() {
        // Lifedrinker withers the target (20 ticks, amplifier 2) and gives the wielder
        // regeneration (40 ticks, amplifier 1) on the same hit.
        hold(ModItems.LIFEDRINKER);
        Mob mob = mob(EntityType.ZOMBIE);
        mob.hurt(melee(), 2);
        assertEffect(mob, MobEffects.WITHER, 20, 2);
        assertEffect(player, MobEffects.REGENERATION, 40, 1);

        hold(ModItems.FLAME_TONGUE);
        mob = mob(EntityType.ZOMBIE);
        mob.hurt(melee(), 2);
        assertEquals(200, mob.getRemainingFireTicks(), "set alight by the hit");
        // Two blocks east of the player and already burning; the zombie two blocks south is not
        // alight and must stay so.
        Mob burning = world.spawn(EntityType.ZOMBIE, 2.5, 64, 0.5);
        burning.setRemainingFireTicks(50);
        Mob cold = world.spawn(EntityType.ZOMBIE, 0.5, 64, 2.5);
        // One tick keeps an already burning mob alight at 200 ticks and takes 1 health from it.
        player.tick();
        assertEquals(200, burning.getRemainingFireTicks(), "kept burning in range");
        assertEquals(burning.getMaxHealth() - 1, burning.getHealth(), 1e-6);
        // The second tick, right after the first, must deal no more damage, so the burn damage has
        // a cooldown rather than a per-tick rate.
        player.tick();
        assertEquals(burning.getMaxHealth() - 1, burning.getHealth(), 1e-6, "once a second");
        assertFalse(cold.isOnFire());

        hold(ModItems.MOONBLADE);
        // Twenty blocks away, outside the radius the Moonblade and Frostbrand handlers reach.
        Mob far = world.spawn(EntityType.ZOMBIE, 0.5, 64, 20.5);
        player.tick();
        assertEffect(cold, MobEffects.GLOWING, 20, 0);
        assertFalse(far.hasEffect(MobEffects.GLOWING));

        hold(ModItems.FROSTBRAND);
        // Fires placed around the player: the first two a few blocks off (one two blocks higher,
        // and of soul fire), the third 7.5 blocks out along x, which the handler must leave alone.
        world.level.setBlock(new BlockPos(3, 64, 3), Blocks.FIRE.defaultBlockState(), 3);
        world.level.setBlock(new BlockPos(0, 66, -4), Blocks.SOUL_FIRE.defaultBlockState(), 3);
        world.level.setBlock(new BlockPos(8, 64, 0), Blocks.FIRE.defaultBlockState(), 3);
        player.setRemainingFireTicks(100);
        player.tick();
        assertTrue(world.level.getBlockState(new BlockPos(3, 64, 3)).isAir());
        assertTrue(world.level.getBlockState(new BlockPos(0, 66, -4)).isAir());
        assertTrue(world.level.getBlockState(new BlockPos(8, 64, 0)).is(Blocks.FIRE), "out of reach");
        // Frostbrand puts out the burning mob and the player, and slows nearby mobs (40 ticks,
        // amplifier 0) but not the wielder or the far zombie.
        assertFalse(burning.isOnFire());
        assertFalse(player.isOnFire());
        assertEffect(burning, MobEffects.MOVEMENT_SLOWDOWN, 40, 0);
        assertFalse(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertFalse(far.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void demonReapersHitDemonsHarderAndRegenerateOnAKill() {
        Mob blaze = mob(EntityType.BLAZE);
        hold(ModItems.DORMANT_DEMON_REAPER);
        // The blaze takes a flat bonus on the 5 damage: +2 dormant, +4 awakened, +8 empowered; the
        // zombie gets none.
        assertEquals(7, damage(blaze, 5), 1e-6);
        hold(ModItems.AWAKENED_DEMON_REAPER);
        assertEquals(9, damage(blaze, 5), 1e-6);
        hold(ModItems.EMPOWERED_DEMON_REAPER);
        assertEquals(13, damage(blaze, 5), 1e-6);
        assertEquals(5, damage(mob(EntityType.ZOMBIE), 5), 1e-6, "no bonus on a zombie");

        // One player five blocks away and another thirty blocks away, to show that the kill heal
        // reaches nearby players only.
        ServerPlayer ally = world.player(5.5, 64, 0.5);
        ServerPlayer away = world.player(30.5, 64, 0.5);
        hold(ModItems.DORMANT_DEMON_REAPER);
        mob(EntityType.ZOMBIE).hurt(melee(), 1000);
        assertFalse(player.hasEffect(MobEffects.REGENERATION), "the dormant one heals no one");
        hold(ModItems.AWAKENED_DEMON_REAPER);
        mob(EntityType.ZOMBIE).hurt(melee(), 1000);
        // The ally gets one amplifier level more regeneration than the wielder, for both awakened
        // (1 vs 0) and empowered (2 vs 1).
        assertEffect(player, MobEffects.REGENERATION, 60, 0);
        assertEffect(ally, MobEffects.REGENERATION, 60, 1);
        hold(ModItems.EMPOWERED_DEMON_REAPER);
        mob(EntityType.ZOMBIE).hurt(melee(), 1000);
        assertEffect(player, MobEffects.REGENERATION, 60, 1);
        assertEffect(ally, MobEffects.REGENERATION, 60, 2);
        assertFalse(away.hasEffect(MobEffects.REGENERATION));
    }

    @Test
    void fireAxeBurnsAFireImmuneDemonThroughItsImmunityAndShowsHellfireAroundIt() {
        hold(ModItems.FIRE_AXE_ITEM);
        Mob blaze = mob(EntityType.BLAZE);
        ItemStack axe = player.getMainHandItem();
        // Order matters: the hit must land before hurtEnemy runs, as in play.
        blaze.hurt(melee(), 8); // the host's hit comes before the item's hurtEnemy
        axe.getItem().hurtEnemy(axe, blaze, player);
        // 8 from the hit plus 2 from the axe makes 10, though a blaze is fire-immune.
        assertEquals(blaze.getMaxHealth() - 10, blaze.getHealth(), 1e-6);

        // The blaze is moved twenty blocks off, so particles near it cannot come from around the
        // player.
        blaze.setPos(20.5, 64, 0.5);
        // Twenty ticks give exactly one particle burst, placed within two blocks of the blaze.
        for (int i = 0; i < 20; i++) player.tick();
        assertEquals(1, world.level.getSentParticles().size());
        assertTrue(world.level.getSentParticles().get(0).distanceTo(blaze.position()) < 2, "around the blaze, not its attacker");
    }
}
