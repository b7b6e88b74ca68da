/*
 * Handles Forge game-bus events that give the mod's tools and weapons extra behavior. The two
 * block-break handlers turn one mined block into an area break for hammer and excavator items,
 * sharing a set of positions that marks blocks being broken by that extension. The damage, death
 * and projectile-impact handlers check the attacking player's main-hand item, then add status
 * effects, chat messages, particles or extra damage. The brewing handler adds two recipes built on
 * awkward potions. Apart from the shared position set the handlers keep no state, and those that
 * roll chances create a new Random on each call.
 */
package net.syvevan.dndmod.event;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.brewing.BrewingRecipeRegisterEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.item.custom.ExcavatorItem;
import net.syvevan.dndmod.item.custom.HammerItem;
import net.syvevan.dndmod.potion.ModPotions;

@Mod.EventBusSubscriber(modid = "dndmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    /**
     * Positions whose area-break destroyBlock call is running right now. A position is added just
     * before that call and removed right after it, so it sits in the set only while its nested
     * break event runs. Both block handlers read and write this one set.
     */
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    @SubscribeEvent
    public static void onHammerUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        // Only a hammer in the main hand triggers the area break, and the ServerPlayer check
        // limits it to the server, where gameMode is available.
        if (mainHandItem.getItem() instanceof HammerItem hammer) {
            if (player instanceof ServerPlayer serverPlayer) {
                BlockPos initialBlockPos = event.getPos();
                // Catches the break events raised by this handler's own destroyBlock calls below;
                // without this return, each neighbor's break would start another area break around
                // itself and keep spreading.
                if (HARVESTED_BLOCKS.contains(initialBlockPos)) {
                    return;
                }

                for (BlockPos pos : HammerItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
                    // A neighbor is broken only if the held tool is correct for drops on its
                    // current state, so blocks the tool cannot harvest are left in place.
                    if(pos != initialBlockPos && hammer.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) {
                        HARVESTED_BLOCKS.add(pos);
                        // Breaking through the player's game mode follows the normal player break
                        // path, which raises a BreakEvent for pos again; the set entry around this
                        // call makes that nested event return at the check above.
                        serverPlayer.gameMode.destroyBlock(pos);
                        HARVESTED_BLOCKS.remove(pos);
                    }
                }
            }
        }
    }
    @SubscribeEvent
    public static void onExcavatorUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        // Same area break as the hammer handler, but for excavator items and ExcavatorItem's own
        // block selection. Because it uses the same guard set, a nested break started by either
        // handler returns early in both.
        if (mainHandItem.getItem() instanceof ExcavatorItem excavator) {
            if (player instanceof ServerPlayer serverPlayer) {
                BlockPos initialBlockPos = event.getPos();
                if (HARVESTED_BLOCKS.contains(initialBlockPos)) {
                    return;
                }

                for (BlockPos pos : ExcavatorItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
                    if(pos != initialBlockPos && excavator.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) {
                        HARVESTED_BLOCKS.add(pos);
                        serverPlayer.gameMode.destroyBlock(pos);
                        HARVESTED_BLOCKS.remove(pos);
                    }
                }
            }
        }
    }
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Reacts only to sheep damaged directly by a player, so arrows and other projectiles do
        // not count, and only when that player holds an end rod.
        if (event.getEntity() instanceof Sheep sheep) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == Items.END_ROD) {
                    // The chat message is sent only to the attacking player and starts with that
                    // player's own name.
                    player.sendSystemMessage(Component.literal(player.getName().getString() + "*MOAN* Do it Again..."));
                    // Amplifier 9 is Speed X, and 600 ticks is 30 seconds.
                    sheep.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED,600, 9));
                    // Each such hit uses up one end rod. Once the stack is empty the held item no
                    // longer matches, so the effect stops.
                    player.getMainHandItem().shrink(1);
                }
            }
        }
    }

    // -----------------------------------------------------------
    // WEAPON EVENTS
    // -----------------------------------------------------------

    @SubscribeEvent
    public static void onDormantAngelReaperAbsorption(LivingDeathEvent event) {
        // Runs when a mob dies from a blow whose direct source is the player, so kills by arrows
        // or other projectiles give nothing.
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.DORMANT_ANGEL_REAPER.get()) {
                    Random random = new Random();
                    // nextInt(100) returns 0 to 99 and values 0 through 19 pass, a 20% chance to
                    // show the message.
                    if (random.nextInt(100) < 20) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.dormant_angel_reaper_message"));
                    }
                    // Absorption II (amplifier 1) for 240 ticks, or 12 seconds, given on every
                    // such kill whatever the message roll.
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 240, 1));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAwakenedAngelReaperAbsorption(LivingDeathEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {
                    Random random = new Random();
                    if (random.nextInt(100) < 20) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.awakened_angel_reaper_message"));
                    }
                    // Absorption IV for 24 seconds, twice the duration of the dormant version.
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 480, 3));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAwakenedAngelReaperSlow(LivingDamageEvent event) {
        // Runs on every damaging melee hit, not only on kills, so a killing blow can trigger both
        // this slow roll and the absorption handler above.
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {
                    Random random = new Random();
                    // Values 0 through 9 of 0 to 99 pass, a 10% chance of Slowness II for 24
                    // seconds.
                    if (random.nextInt(100) < 10) {
                        mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 480, 1));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEmpoweredAngelReaperAbsorption(LivingDeathEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {
                    Random random = new Random();
                    if (random.nextInt(100) < 20) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.empowered_angel_reaper_message"));
                    }
                    // Absorption V for 30 seconds, and the kill also sends the soul particle
                    // below.
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 4));

                    // The server sends the particle to the clients nearby; it starts at half the
                    // mob's height, and with a count of 0 the offsets are its motion.
                    if (mob.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(ParticleTypes.SOUL, mob.getX(), mob.getY() + (mob.getBbHeight() * 0.5), mob.getZ(), 0, 0.2D, 0.5D, 0.2D, 1.0D);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEmpoweredAngelReaperParalyse(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {
                    Random random = new Random();
                    // Amplifier 9 gives Slowness X and Mining Fatigue X for 30 seconds, both
                    // applied on the same 10% roll.
                    if (random.nextInt(100) < 10) {
                        mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, 9));
                        mob.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, 9));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void VorpalSword(LivingDamageEvent event) {
        // Runs inside LivingDamageEvent, so the amount read below is the damage left after the
        // game's reductions. The extra hurt call goes through damage handling again with the same
        // player source, so the LivingDamageEvent handlers in this class also see it.
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.VORPAL_SWORD.get()) {
                    Random random = new Random();
                    // There is a 5% chance per hit to deal extra damage equal to ten times the
                    // incoming amount. For example, a 7-damage hit adds 70, dealt as a separate
                    // hurt call on top of the original hit. The hit's invulnerability frames are
                    // cleared first, so they do not cut it to its excess over the original hit.
                    if (random.nextInt(100) < 5) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.vorpal_sword_message"));
                        float newDamage = (event.getAmount() * 10);
                        mob.invulnerableTime = 0;
                        mob.hurt(event.getSource(), newDamage);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void OathbowEffects(ProjectileImpactEvent event) {
        // Only arrows owned by a player that hit a mob count. The main-hand check runs at impact,
        // so it tests what the player holds when the arrow lands, not when it was shot.
        if (event.getProjectile() instanceof Arrow arrow) {
            if (arrow.getOwner() instanceof Player player) {
                if (event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                    Entity hitEntity = entityHitResult.getEntity();
                    if (hitEntity instanceof Mob mob) {
                        if (player.getMainHandItem().getItem() == ModItems.OATHBOW.get()) {
                            // Slowness II for 5 seconds, plus Glowing for 30 seconds.
                            mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1));
                            mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0));
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void AureliaWeapons(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                Item mainHandItem = player.getMainHandItem().getItem();
                // The seven-item set is rebuilt on every melee hit on a mob. Set.of throws on
                // duplicates or nulls, so each RegistryObject must resolve to a distinct
                // registered item.
                Set<Item> AureliaTools = Set.of(
                        ModItems.AURELIA_SWORD.get(),
                        ModItems.AURELIA_AXE.get(),
                        ModItems.AURELIA_PICKAXE.get(),
                        ModItems.AURELIA_SHOVEL.get(),
                        ModItems.AURELIA_HOE.get(),
                        ModItems.AURELIA_HAMMER.get(),
                        ModItems.AURELIA_EXCAVATOR.get()
                );
                if (AureliaTools.contains(mainHandItem)) {
                    // Glowing for 30 seconds on each qualifying hit; a new hit resets the effect
                    // rather than adding a level.
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0));
                }
            }
        }
    }

    // -----------------------------------------------------------
    // NETHERITE INFUSED WEAPON EVENTS
    // -----------------------------------------------------------

    @SubscribeEvent
    public static void NetheriteInfusedAureliaWeapons(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                Item mainHandItem = player.getMainHandItem().getItem();
                Set<Item> NetheriteInfusedAureliaTools = Set.of(
                        ModItems.NETHERITE_INFUSED_AURELIA_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_AXE.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_HOE.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_EXCAVATOR.get()
                );
                if (NetheriteInfusedAureliaTools.contains(mainHandItem)) {
                    // Glowing for 60 seconds, twice the plain Aurelia duration, plus Nausea
                    // (CONFUSION) for 15 seconds.
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 1200, 0));
                    mob.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 300, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void NetheriteInfusedDragonSteelWeapons(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                Item mainHandItem = player.getMainHandItem().getItem();
                Set<Item> NetheriteInfusedDragonTools = Set.of(
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_AXE.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HOE.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_EXCAVATOR.get()
                );
                if (NetheriteInfusedDragonTools.contains(mainHandItem)) {
                    // Weakness II and Darkness, both for 10 seconds.
                    mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 1));
                    mob.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void DragonSteelWeapons(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                Item mainHandItem = player.getMainHandItem().getItem();
                Set<Item> DragonTools = Set.of(
                        ModItems.DRAGON_STEEL_SWORD.get(),
                        ModItems.DRAGON_STEEL_AXE.get(),
                        ModItems.DRAGON_STEEL_PICKAXE.get(),
                        ModItems.DRAGON_STEEL_SHOVEL.get(),
                        ModItems.DRAGON_STEEL_HOE.get(),
                        ModItems.DRAGON_STEEL_HAMMER.get(),
                        ModItems.DRAGON_STEEL_EXCAVATOR.get()
                );
                if (DragonTools.contains(mainHandItem)) {
                    mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void NetheriteInfusedMythrilWeapons(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                Item mainHandItem = player.getMainHandItem().getItem();
                Set<Item> NetheriteInfusedMythrilTools = Set.of(
                        ModItems.NETHERITE_INFUSED_MYTHRIL_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_AXE.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_HOE.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_EXCAVATOR.get()
                );
                if (NetheriteInfusedMythrilTools.contains(mainHandItem)) {
                    // Hunger III for 30 seconds.
                    mob.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 2));
                }
            }
        }
    }

    @SubscribeEvent
    public static void NetheriteInfusedAdamantiumWeapons(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                Item mainHandItem = player.getMainHandItem().getItem();
                Set<Item> NetheriteInfusedAdamantiumTools = Set.of(
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_AXE.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_HOE.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_EXCAVATOR.get()
                );
                if (NetheriteInfusedAdamantiumTools.contains(mainHandItem)) {
                    // Slowness II for 10 seconds.
                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 1));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBrewingRecipeRegister(final BrewingRecipeRegisterEvent event) {
        PotionBrewing.Builder builder = event.getBuilder();
        // Each mix turns an awkward potion plus the ingredient into one of the mod's potions.
        // getHolder() returns an Optional, so get() throws if the potion has no holder when this
        // event fires.
        builder.addMix(Potions.AWKWARD, Items.STRING, ModPotions.SPIDER_CLIMB_POTION.getHolder().get());
        builder.addMix(Potions.AWKWARD, Items.IRON_INGOT, ModPotions.CLEAVER_POTION.getHolder().get());
    }
}
