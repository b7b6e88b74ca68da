/*
 * Registers Forge game-bus handlers that give the mod's weapons, armour sets, potions, mobs and
 * villagers their behaviour. Most handlers stand alone: each checks the event's entity, damage
 * source or held item and returns early when nothing matches, so several handlers can react to the
 * same damage, death or tick event. State that must last between calls lives in static maps and
 * sets keyed by player UUID or block position, held only in memory. Tick handlers count these
 * entries down or compare them with game time, and logout or dimension-change handlers clear some
 * of them. The nested client-side class tracks jukebox songs by wall-clock time and gives effects
 * to players near where each song started.
 */
package net.syvevan.dndmod.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlayStreamingSourceEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.brewing.BrewingRecipeRegisterEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.syvevan.dndmod.effect.ModEffects;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.entity.custom.BlueChickenEntity;
import net.syvevan.dndmod.entity.custom.BoneDevilEntity;
import net.syvevan.dndmod.entity.custom.DemonBruteEntity;
import net.syvevan.dndmod.entity.custom.GreenChickenEntity;
import net.syvevan.dndmod.entity.custom.LesserDemonEntity;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseTwoEntity;
import net.syvevan.dndmod.entity.custom.PurpleChickenEntity;
import net.syvevan.dndmod.entity.custom.RedShadowEntity;
import net.syvevan.dndmod.entity.custom.ShadowEntity;
import net.syvevan.dndmod.entity.custom.YellowChickenEntity;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.item.custom.ExcavatorItem;
import net.syvevan.dndmod.item.custom.HammerItem;
import net.syvevan.dndmod.network.HeldAbilityKeys;
import net.syvevan.dndmod.particle.ModParticles;
import net.syvevan.dndmod.potion.ModPotions;
import net.syvevan.dndmod.sound.ModSounds;
import net.syvevan.dndmod.villager.ModVillagers;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;

@Mod.EventBusSubscriber(modid = "dndmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    //====================[ Special Block Breaking ]===================//

    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    /**
     * Acts only when a sheep takes damage whose direct source is a player holding an End Rod in
     * the main hand. A projectile's direct entity is the projectile itself, so only melee hits
     * count. The player gets a chat line, and the sheep gets Speed X (amplifier 9) for 600 ticks,
     * which is 30 seconds.
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof Sheep sheep) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == Items.END_ROD) {
                    // The text is a literal appended straight after the player's name with no
                    // space between them. It is not a translation key, so it reads the same in
                    // every language.
                    player.sendSystemMessage(Component.literal(player.getName().getString() + "*MOAN* Do it Again..."));
                    sheep.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 9));
                    // One rod is used up per qualifying hit. A stack of one becomes empty and
                    // leaves the hand holding nothing, so the next hit no longer matches.
                    player.getMainHandItem().shrink(1);
                }
            }
        }
    }

    /**
     * Extends a block break made with a HammerItem to the extra positions that
     * HammerItem.getBlocksToBeDestroyed returns. Each extra block is broken through the player's
     * game mode, so it drops items and fires its own BreakEvent just as a hand-mined block would.
     */
    @SubscribeEvent
    public static void onHammerUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        // gameMode exists only on a ServerPlayer, so the sweep happens on the server alone and
        // client-side break events do nothing here.
        if(mainHandItem.getItem() instanceof HammerItem hammer && player instanceof ServerPlayer serverPlayer) {
            BlockPos initialBlockPos = event.getPos();

            // A BreakEvent for a position already in the set comes from a sweep in progress.
            // Returning here is what stops the nested breaks from each starting a sweep of their
            // own.
            if (HARVESTED_BLOCKS.contains(initialBlockPos)) {
                return;
            }

            // The argument 1, the clicked position and the player are handed to the helper, which
            // picks the positions. This loop only filters those positions and breaks them.
            for(BlockPos pos : HammerItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
                // Positions where isCorrectToolForDrops is false for the hammer are left standing
                // rather than broken without drops.
                if(pos == initialBlockPos || !hammer.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) continue;

                // The position is marked before destroyBlock and unmarked right after it. The set
                // therefore holds a position only while that block's nested BreakEvent is being
                // handled.
                HARVESTED_BLOCKS.add(pos);
                serverPlayer.gameMode.destroyBlock(pos);
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    /**
     * The same sweep as the hammer handler, for ExcavatorItem, with its own helper choosing the
     * positions. Both handlers share HARVESTED_BLOCKS, so a block broken by either sweep cannot
     * start a sweep in the other handler.
     */
    @SubscribeEvent
    public static void onExcavatorUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        if(mainHandItem.getItem() instanceof ExcavatorItem excavator && player instanceof ServerPlayer serverPlayer) {
            BlockPos initialBlockPos = event.getPos();

            if (HARVESTED_BLOCKS.contains(initialBlockPos)) {
                return;
            }

            for(BlockPos pos : ExcavatorItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
                if(pos == initialBlockPos || !excavator.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) continue;

                HARVESTED_BLOCKS.add(pos);
                serverPlayer.gameMode.destroyBlock(pos);
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    //====================[ Angel Reaper Absorption ]===================//

    @SubscribeEvent
    public static void onDormantAngelReaperAbsorption(LivingDeathEvent event) {
        // When a Mob dies from a hit whose direct source is a player holding the Dormant Angel
        // Reaper, the player gains Absorption II for 240 ticks. The player also has a one-in-five
        // chance of a flavour message, and soul particles rise at the mob. The three Angel Reaper
        // death handlers all receive every LivingDeathEvent, and the held item decides which one
        // acts.
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
            if(player.getMainHandItem().getItem() == ModItems.DORMANT_ANGEL_REAPER.get()) {
                Random random = new Random();

                // nextInt(100) returns 0 to 99, so the 20 values 0 to 19 pass. On average one kill
                // in five sends the message.
                if (random.nextInt(100) < 20) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.dormant_angel_reaper_message"));
                }

                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 240, 1)); // 12 seconds, Level II Absorption

                // Check if running on server side
                if (mob.level() instanceof ServerLevel serverLevel) {
                    // sendParticles on the server sends the burst to nearby clients. Ten particles
                    // spread up to 0.5 blocks each way around a point half a block above the mob's
                    // feet, drifting at speed 0.05.
                    serverLevel.sendParticles(
                            ParticleTypes.SOUL, // Particle Type
                            mob.getX(), // X coordinate
                            mob.getY() + 0.5, // Y coordinate
                            mob.getZ(), // Z coordinate
                            10, // Particle count
                            0.5, // Offset X
                            0.5, // Offset Y
                            0.5, // Offset Z
                            0.05 // Speed
                    );
                }
            }
        }
    }

    /**
     * The Awakened tier of the same kill reward. It gives Absorption IV (amplifier 3) for 480
     * ticks, keeps the 20% message chance, and uses the same vanilla soul particles and placement.
     */
    @SubscribeEvent
    public static void onAwakenedAngelReaperAbsorption(LivingDeathEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
            if(player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {
                Random random = new Random();

                if (random.nextInt(100) < 20) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.awakened_angel_reaper_message"));
                }

                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 480, 3)); // 24 seconds, Level IV Absorption

                // Check if running on server side
                if (mob.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(
                            ParticleTypes.SOUL, // Particle Type
                            mob.getX(), // X coordinate
                            mob.getY() + 0.5, // Y coordinate
                            mob.getZ(), // Z coordinate
                            10, // Particle count
                            0.5, // Offset X
                            0.5, // Offset Y
                            0.5, // Offset Z
                            0.05 // Speed
                    );
                }
            }
        }
    }

    /**
     * On every damage event a Mob takes directly from a player holding the Awakened Angel Reaper,
     * one roll in ten gives the mob Slowness II for 480 ticks. The roll is made per damage event,
     * so landing more hits means more chances, and a repeat only refreshes an effect the mob
     * already has.
     */
    @SubscribeEvent
    public static void onAwakenedAngelReaperSlow(LivingDamageEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {
                Random random = new Random();

                if (random.nextInt(100) < 10) {
                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 480, 1)); // 24 seconds, Level II Slow
                }
            }
        }
    }


    /**
     * The Empowered tier. It gives Absorption V (amplifier 4) for 600 ticks and sends the mod's
     * black soul particles instead of the vanilla ones, with the same count and spread.
     */
    @SubscribeEvent
    public static void onEmpoweredAngelReaperAbsorption(LivingDeathEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
            if(player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {
                Random random = new Random();

                if (random.nextInt(100) < 20) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.empowered_angel_reaper_message"));
                }

                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 4)); // 30 seconds, Level V Absorption

                // Check if running on server side
                if (mob.level() instanceof ServerLevel serverLevel) {
                    // The particle type is fetched from the mod's registry object with get() at
                    // each kill, so the registry must be filled before any kill can reach this
                    // line.
                    serverLevel.sendParticles(
                            ModParticles.BLACK_SOUL_PARTICLES.get(), // Particle Type
                            mob.getX(), // X coordinate
                            mob.getY() + 0.5, // Y coordinate
                            mob.getZ(), // Z coordinate
                            10, // Particle count
                            0.5, // Offset X
                            0.5, // Offset Y
                            0.5, // Offset Z
                            0.05 // Speed
                    );
                }
            }
        }
    }

    // ====================[ Empowered Angel Reaper Skill: PARALYSIS ]===================//

    @SubscribeEvent
    public static void onEmpoweredAngelReaperParalyse(LivingDamageEvent event) {
        // On each direct hit with the Empowered Angel Reaper, a 10% roll gives the mob matching
        // Slowness and Mining Fatigue. Both Nightfather phases get a shorter, weaker pair. Every
        // other mob gets the full 30 seconds at level X.
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {
                Random random = new Random();

                if (random.nextInt(100) < 10) {

                    int duration;
                    int amplifier;

                    // Determine effect duration for Nightfather bosses
                    if (mob.getType() == ModEntities.NIGHTFATHER_PHASE_ONE.get() ||
                            mob.getType() == ModEntities.NIGHTFATHER_PHASE_TWO.get()) {
                        duration = 120;     // 6 seconds
                        amplifier = 4;      // Level V Slowness/Mining Fatigue
                    } else {
                        duration = 600;     // 30 seconds
                        amplifier = 9;      // Level X Slowness/Mining Fatigue
                    }

                    // Both effects share one duration and amplifier, so they wear off together. A
                    // boss gets 120 ticks at amplifier 4; any other mob gets 600 ticks at
                    // amplifier 9.
                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, duration, amplifier));
                    mob.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, duration, amplifier));
                }
            }
        }
    }

    //====================[ Vorpal Sword Skill: DECAPITATION ]===================//

    @SubscribeEvent
    public static void onVorpalSwordStrike(LivingDamageEvent event) {
        // On each damage event a Mob takes directly from a player holding the Vorpal Sword, a 5%
        // roll triggers either a resisted strike or a decapitation. Both add a second hurt call
        // scaled from this event's amount. That second call passes through every LivingDamageEvent
        // handler again, including this one, which makes a fresh roll of its own.
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!(event.getSource().getDirectEntity() instanceof Player player)) return;

        ItemStack heldItem = player.getMainHandItem();
        if (heldItem.getItem() != ModItems.VORPAL_SWORD.get()) return;

        Random random = new Random();
        // Rolls 0 to 4 out of 0 to 99 go on. Every other roll leaves the hit exactly as it was.
        if (random.nextInt(100) >= 5) return; // 5% decapitation chance

        EntityType<?> type = mob.getType();
        Level level = mob.level();

        // These five boss types never take the tenfold strike and never drop a head. They take a
        // fourfold extra hit and get a message instead.
        boolean isResistant = type == EntityType.ENDER_DRAGON
                || type == EntityType.WITHER
                || type == EntityType.WARDEN
                || type == ModEntities.NIGHTFATHER_PHASE_ONE.get()
                || type == ModEntities.NIGHTFATHER_PHASE_TWO.get();

        if (isResistant) {
            player.sendSystemMessage(Component.translatable("message.dndmod.vorpal_resist_message"));
            // The extra hit is four times the damage this event is already dealing. A 6-point hit
            // adds a 24-point hit, so the boss loses 30 in all, unless armour or other handlers
            // reduce the second hit.
            float resistedDamage = event.getAmount() * 4.0f;
            // hurt is called from inside LivingDamageEvent, so it fires a new damage event through
            // these same handlers. The hit's invulnerability frames are cleared first, so they do
            // not cut this second hit to its excess over the first.
            mob.invulnerableTime = 0;
            mob.hurt(event.getSource(), resistedDamage);
            return;
        }

        player.sendSystemMessage(Component.translatable("message.dndmod.vorpal_sword_message"));
        // Played at the mob with a null player, so everyone nearby hears it, the attacker
        // included. The pitch is lowered to 0.3 and the volume raised to 1.5.
        level.playSound(null, mob.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.5F, 0.3F);

        // Decapitation deals ten times this event's amount as an extra hit. A 7-point blow adds
        // 70, which is more than most ordinary mobs' full health.
        float decapitationDamage = event.getAmount() * 10.0f;
        // Cleared for the same reason as in the resisted branch, so the first hit's
        // invulnerability frames do not cut down the tenfold hit.
        mob.invulnerableTime = 0;
        mob.hurt(event.getSource(), decapitationDamage);

        // Drop head if its Skeleton, Zombie, Creeper, or Wither Skeleton
        ItemStack head = null;
        // Only these four vanilla types have a matching head. Any other mob takes the extra damage
        // but drops nothing extra.
        if (type == EntityType.SKELETON) {
            head = new ItemStack(Items.SKELETON_SKULL);
        } else if (type == EntityType.ZOMBIE) {
            head = new ItemStack(Items.ZOMBIE_HEAD);
        } else if (type == EntityType.CREEPER) {
            head = new ItemStack(Items.CREEPER_HEAD);
        } else if (type == EntityType.WITHER_SKELETON) {
            head = new ItemStack(Items.WITHER_SKELETON_SKULL);
        }

        // The head drops after the extra hit whether or not that hit killed the mob. It drops only
        // on the server, where the spawned item entity is real.
        if (head != null && !level.isClientSide) {
            mob.spawnAtLocation(head);
        }
    }

    // ====================[ Oathbow Skill: SWORN ]===================//

    private static final Map<UUID, SwornData> swornData = new HashMap<>();
    /**
     * Used by the Moonblade handler. The player's bounding box grows by 10 blocks on every side,
     * giving a box about 20.6 blocks across and 21.8 tall rather than a sphere.
     */
    private static final double MOONBLADE_EFFECT_RADIUS = 10.0;

    /**
     * One mark per player: the owner's UUID is the map key, and this record holds the marked
     * entity's UUID and the ticks left. Records cannot be changed, so each countdown step stores a
     * new record in place of the old one.
     */
    public record SwornData(UUID targetId, int ticksRemaining) {}

    /**
     * Tags an arrow as Oathbow-fired when it joins a level while its owner holds the Oathbow in
     * either hand. The flag is kept in the arrow's persistent data, so the hit handler can still
     * read it after the owner has switched items.
     */
    @SubscribeEvent
    public static void onOathbowArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof AbstractArrow arrow) {
            Entity owner = arrow.getOwner();
            if (owner instanceof Player player) {
                ItemStack main = player.getMainHandItem();
                ItemStack off = player.getOffhandItem();
                if (main.getItem() == ModItems.OATHBOW.get() || off.getItem() == ModItems.OATHBOW.get()) {
                    arrow.getPersistentData().putBoolean("FiredFromOathbow", true);
                }
            }
        }
    }

    /**
     * When a tagged arrow hits an entity that is living and alive, that entity becomes the owner's
     * sworn target for 200 ticks. A player has at most one sworn target, so a hit on a new entity
     * replaces the old mark.
     */
    @SubscribeEvent
    public static void onOathbowArrowHit(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;

        CompoundTag tag = arrow.getPersistentData();
        // getBoolean gives false for a missing key, so untagged arrows leave here without any
        // further lookups.
        if (!tag.getBoolean("FiredFromOathbow")) return;

        Entity owner = arrow.getOwner();
        if (!(owner instanceof Player player)) return;

        if (!(event.getRayTraceResult() instanceof EntityHitResult entityHitResult)) return;
        Entity hitEntity = entityHitResult.getEntity();
        if (!(hitEntity instanceof LivingEntity target)) return;

        // Prevent marking dead targets
        if (!target.isAlive()) return;

        UUID playerId = player.getUUID();
        UUID targetId = target.getUUID();
        String targetName = target.getName().getString();

        SwornData existing = swornData.get(playerId);
        // Hitting the same target again only resets its countdown to 200. No new chat message is
        // sent.
        if (existing != null && existing.targetId().equals(targetId)) {
            swornData.put(playerId, new SwornData(targetId, 200)); // Overwrite
            return;
        }

        // A different target overwrites the player's earlier mark. The old target gets no escape
        // message.
        swornData.put(playerId, new SwornData(targetId, 200));

        // Send chat message with blue-colored name
        MutableComponent nameComponent = Component.literal(targetName).withStyle(ChatFormatting.BLUE);
        // The blue name is passed as an argument of the translation, so the language file decides
        // where the name appears in the sentence.
        player.sendSystemMessage(Component.translatable("message.dndmod.oathbow_marked", nameComponent));
    }

    /**
     * Any damage to a sworn target is raised by 20%, whoever or whatever deals it; a 10-point hit
     * becomes 12. The loop stops at the first match, so a target marked by several players still
     * gets the bonus only once.
     */
    @SubscribeEvent
    public static void onOathbowEnemyDamaged(LivingDamageEvent event) {
        LivingEntity target = event.getEntity();
        if (target == null || !target.isAlive()) return;

        UUID targetId = target.getUUID();

        for (Map.Entry<UUID, SwornData> entry : swornData.entrySet()) {
            if (entry.getValue().targetId().equals(targetId)) {
                event.setAmount(event.getAmount() * 1.2f); // +20% damage
                break;
            }
        }
    }

    /**
     * When a marked entity dies, the first player found marking it is told and loses the mark.
     * Only that one entry is handled per death. Any other player's mark of the same entity stays
     * until its own countdown runs out.
     */
    @SubscribeEvent
    public static void onOathbowEnemyDeath(LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        if (target == null) return;

        UUID targetId = target.getUUID();
        UUID playerId = getPlayerIdByTarget(targetId);

        if (playerId == null) return;

        // An entity on the client has no server, so findPlayerById returns null there and no
        // message is sent from that side.
        Player player = findPlayerById(target.getServer(), playerId);
        if (player != null) {
            String targetName= target.getName().getString();
            player.sendSystemMessage(Component.translatable("message.dndmod.oathbow_sworn_death", targetName));
        }

        // The entry is removed even when the owner could not be found online, so a death always
        // ends that player's mark.
        swornData.remove(playerId);
    }

    /**
     * Each server tick, in the END phase only so it is not counted twice, every mark loses one
     * tick. A mark stored at 200 reaches 0 on the 200th tick and is removed, with an escape
     * message to its owner if the owner is online.
     */
    @SubscribeEvent
    public static void onOathbowServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        swornData.entrySet().removeIf(entry -> {
            UUID playerId = entry.getKey();
            SwornData data = entry.getValue();

            int timeLeft = data.ticksRemaining() - 1;
            if (timeLeft <= 0) {
                Player player = findPlayerById(event.getServer(), playerId);
                if (player != null) {
                    // The name is looked up again from the live entity. If the entity can no
                    // longer be found alive in any level, the message shows the literal text
                    // Unknown.
                    String targetName = getOathbowSwornEnemyName(player, data.targetId());
                    player.sendSystemMessage(Component.translatable("message.dndmod.oathbow_sworn_escape", targetName));
                }
                return true; // Remove from map
            } else {
                // The key already exists, so put only swaps the stored record for one with a tick
                // less. The entry stays in the map for the next tick.
                swornData.put(playerId, new SwornData(data.targetId(), timeLeft));
                return false;
            }
        });
    }

    /**
     * Removes the player's Oathbow mark on logout. A returning player starts with no mark, and the
     * tick handler does not count down for someone who is absent.
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        swornData.remove(event.getEntity().getUUID());
    }

    /**
     * Searches every loaded level for the entity by UUID and returns its display name only while
     * it is a living entity that is alive. Otherwise, or when there is no server, it returns the
     * untranslated text Unknown.
     */
    private static String getOathbowSwornEnemyName(Player player, UUID enemyId) {
        MinecraftServer server = player.getServer();
        if (server != null) {
            for (ServerLevel level : server.getAllLevels()) {
                Entity entity = level.getEntity(enemyId);
                if (entity instanceof LivingEntity livingEntity && livingEntity.isAlive()) {
                    return livingEntity.getName().getString();
                }
            }
        }
        return "Unknown";
    }

    /**
     * Returns the first player whose mark names the target, or null when no mark does. HashMap
     * iteration order is unspecified, so when several players have marked one entity, any one of
     * them may come back.
     */
    private static UUID getPlayerIdByTarget(UUID targetId) {
        return swornData.entrySet().stream()
                .filter(entry -> entry.getValue().targetId().equals(targetId))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
    }

    /**
     * Searches each loaded level for a player with this UUID. It returns null for a null server or
     * for a player who is not online.
     */
    private static Player findPlayerById(MinecraftServer server, UUID id) {
        if(server == null) return null;
        for(ServerLevel level : server.getAllLevels()) {
            Player player = level.getPlayerByUUID(id);
            if(player != null) return player;
        }
        return null;
    }

    //====================[ Special Tool Effects ]===================//

    @SubscribeEvent
    public static void AureliaWeapons(LivingDamageEvent event) {
        // Any Mob hit directly by a player holding any of the seven Aurelia tools glows for 600
        // ticks, which is 30 seconds. The item set is rebuilt from the registry objects on every
        // damage event and is used only for the membership test.
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
            Item mainHandItem = player.getMainHandItem().getItem();
            Set<Item> AureliaTools = Set.of(
                    ModItems.AURELIA_SWORD.get(),
                    ModItems.AURELIA_AXE.get(),
                    ModItems.AURELIA_PICKAXE.get(),
                    ModItems.AURELIA_SHOVEL.get(),
                    ModItems.AURELIA_HOE.get(),
                    ModItems.AURELIA_HAMMER.get(),
                    ModItems.AURELIA_EXCAVATOR.get()
            );
            if(AureliaTools.contains(mainHandItem)) {
                mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0));
            }
        }
    }

    /**
     * Netherite-infused Aurelia tools give Glowing for 1200 ticks and Nausea for 300 ticks, under
     * the same direct-hit rule and the same per-event set building.
     */
    @SubscribeEvent
    public static void NetheriteInfusedAureliaWeapons(LivingDamageEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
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
            if(NetheriteInfusedAureliaTools.contains(mainHandItem)) {
                mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 1200, 0));
                mob.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 300, 0));
            }
        }
    }

    /**
     * Netherite-infused Dragon Steel tools give Weakness II (amplifier 1) and Darkness, each for
     * 200 ticks, to the Mob that was hit.
     */
    @SubscribeEvent
    public static void NetheriteInfusedDragonSteelWeapons(LivingDamageEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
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
            if(NetheriteInfusedDragonTools.contains(mainHandItem)) {
                mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 1));
                mob.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 0));
            }
        }
    }

    @SubscribeEvent
    public static void DragonSteelWeapons(LivingDamageEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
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
            if(DragonTools.contains(mainHandItem)) {
                mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
            }
        }
    }

    /**
     * Netherite-infused Mythril tools give Hunger III (amplifier 2) for 600 ticks to the Mob that
     * was hit.
     */
    @SubscribeEvent
    public static void NetheriteInfusedMythrilWeapons(LivingDamageEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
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
            if(NetheriteInfusedMythrilTools.contains(mainHandItem)) {
                mob.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 2));
            }
        }
    }

    /**
     * Netherite-infused Adamantium tools give Slowness II (amplifier 1) for 200 ticks to the Mob
     * that was hit.
     */
    @SubscribeEvent
    public static void NetheriteInfusedAdamantiumWeapons(LivingDamageEvent event) {
        if(event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player) {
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
            if(NetheriteInfusedAdamantiumTools.contains(mainHandItem)) {
                mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 1));
            }
        }
    }

    //====================[ Potion Effects ]===================//

    // Effects
    @SubscribeEvent
    public static void onWitherTick(LivingEvent.LivingTickEvent event) {
        // On every living tick, an entity that has the mod's Wither Resistance effect loses any
        // Wither it carries. Together with the Added handler below, Wither is gone by the next
        // tick at the latest.
        LivingEntity entity = event.getEntity();

        if (entity.hasEffect(ModEffects.WITHER_RESISTANCE_EFFECT.getHolder().get())
                && entity.hasEffect(MobEffects.WITHER)) {
            entity.removeEffect(MobEffects.WITHER);
        }
    }

    // Prevent WITHER from ever being applied while resisted
    @SubscribeEvent
    public static void onWitherEffectAdded(MobEffectEvent.Added event) {
        // The added instance's effect is compared with Wither, and the resistance must already be
        // present. An entity that gains both in the same tick is caught by the tick handler above
        // instead.
        if (event.getEffectInstance().getEffect() == MobEffects.WITHER &&
                event.getEntity().hasEffect(ModEffects.WITHER_RESISTANCE_EFFECT.getHolder().get())) {
            event.getEntity().removeEffect(MobEffects.WITHER);
        }
    }

    // Effects
    @SubscribeEvent
    public static void onPoisonTick(LivingEvent.LivingTickEvent event) {
        // The poison counterpart of the Wither tick check: Poison Resistance clears any Poison on
        // every living tick.
        LivingEntity entity = event.getEntity();

        if (entity.hasEffect(ModEffects.POISON_RESISTANCE_EFFECT.getHolder().get())
                && entity.hasEffect(MobEffects.POISON)) {
            entity.removeEffect(MobEffects.POISON);
        }
    }

    // Prevent POISON from ever being applied while resisted
    @SubscribeEvent
    public static void onPoisonEffectAdded(MobEffectEvent.Added event) {
        // Mirrors the Wither Added handler. Poison is removed as soon as it is added to an entity
        // that already has Poison Resistance.
        if (event.getEffectInstance().getEffect() == MobEffects.POISON &&
                event.getEntity().hasEffect(ModEffects.POISON_RESISTANCE_EFFECT.getHolder().get())) {
            event.getEntity().removeEffect(MobEffects.POISON);
        }
    }

    // Potions
    @SubscribeEvent
    public static void onBrewingRecipeRegister(BrewingRecipeRegisterEvent event) {
        // Each addMix turns the first potion into the third when the middle item is used as the
        // ingredient. The long variants come only from the mod potion plus redstone, so they take
        // two brewing steps from Awkward.
        PotionBrewing.Builder builder = event.getBuilder();

        // String → Awkward = Spider Climb I
        builder.addMix(
                Potions.AWKWARD,
                Items.STRING,
                ModPotions.SPIDER_CLIMB_POTION.getHolder().get()
        );

        // Spider Climb I + Redstone = Spider Climb I (Extended)
        builder.addMix(
                ModPotions.SPIDER_CLIMB_POTION.getHolder().get(),
                Items.REDSTONE,
                ModPotions.LONG_SPIDER_CLIMB_POTION.getHolder().get()
        );

        // Awkward + Iron Ingot = Cleaver Potion
        builder.addMix(
                Potions.AWKWARD,
                Items.IRON_INGOT,
                ModPotions.CLEAVER_POTION.getHolder().get()
        );

        // Wither Resistance Potions
        builder.addMix(
                Potions.AWKWARD,
                Items.WITHER_ROSE,
                ModPotions.WITHER_RESISTANCE_POTION.getHolder().get()
        );

        // Redstone extends the Wither Resistance potion. There is no path from Awkward straight to
        // the long form.
        builder.addMix(
                ModPotions.WITHER_RESISTANCE_POTION.getHolder().get(),
                Items.REDSTONE,
                ModPotions.LONG_WITHER_RESISTANCE_POTION.getHolder().get()
        );

        // POISON Resistance Potions
        builder.addMix(
                Potions.AWKWARD,
                ModItems.POISON_SACK.get(),
                ModPotions.POISON_RESISTANCE_POTION.getHolder().get()
        );

        // The poison recipe above uses the mod's Poison Sack, which Bone Devils can drop (see
        // their drop handler below). Redstone extends the result here.
        builder.addMix(
                ModPotions.POISON_RESISTANCE_POTION.getHolder().get(),
                Items.REDSTONE,
                ModPotions.LONG_POISON_RESISTANCE_POTION.getHolder().get()
        );
    }

    //====================[ Special Item Effects ]===================//

    // Moonblade makes monsters within range glow

    @SubscribeEvent
    public static void onMoonbladeGlowingEffect(TickEvent.PlayerTickEvent event) {
        // On every player tick, in both phases and only on the server, every Mob in the inflated
        // box gets Glowing for 20 ticks while the Moonblade is in the main hand. The glow is
        // refreshed every tick, so it fades about a second after the blade is put away or the mob
        // leaves the box.
        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();
        Item moonblade = ModItems.MOONBLADE.get();

        if (mainHandItem.getItem() == moonblade && player.level() instanceof ServerLevel serverLevel) {
            List<Mob> nearbyMobs = serverLevel.getEntitiesOfClass(
                    Mob.class,
                    player.getBoundingBox().inflate(MOONBLADE_EFFECT_RADIUS)
            );

            for (Mob mob : nearbyMobs) {
                mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 20, 0));
            }
        }
    }

    // Cloak of Stealth invisibility when sneaking
    @SubscribeEvent
    public static void onPlayerCrouch(TickEvent.PlayerTickEvent event) {
        // The END phase alone lets the check run once per tick. Chest armour is read from slot 2
        // of the armour list, where 0 is boots, 1 leggings, 2 chestplate and 3 helmet.
        if (event.phase != TickEvent.Phase.END)
            return;

        Player player = event.player;
        ItemStack chestArmor = player.getInventory().armor.get(2); // Chestplate slot
        boolean isWearingCloak = chestArmor.getItem() == ModItems.CLOAK_OF_STEALTH.get();

        // While crouching, each tick re-adds a 10-tick Invisibility with no particles but with its
        // icon, so it never runs out mid-sneak. On standing up, the removal threshold matches the
        // cloak's own 10 ticks, so any Invisibility with 10 or fewer ticks left is removed,
        // whatever gave it.
        if (isWearingCloak) {
            if (player.isCrouching()) {
                // Keep refreshing invisibility while sneaking – 0.5 seconds
                player.addEffect(new MobEffectInstance(
                        MobEffects.INVISIBILITY,
                        10, // 0.5 seconds
                        0,
                        false,
                        false,
                        true
                ));
            } else if (player.hasEffect(MobEffects.INVISIBILITY) && player.getEffect(MobEffects.INVISIBILITY).getDuration() <= 10) {
                // Remove the cloak's invisibility immediately when unsneaking; a longer one (a potion) stays
                player.removeEffect(MobEffects.INVISIBILITY);
            }
        }
    }

    // Boots of Stealth to stand on white wool
    private static final Map<UUID, BlockPos> BootsOfStealthplayerPositions = new HashMap<>();
    /**
     * Original block states at positions the boots turned into white wool, keyed by position
     * alone. An entry lasts from the moment the wool is placed until the player steps off, removes
     * the boots, logs out or changes dimension.
     */
    private static final Map<BlockPos, BlockState> BOSoriginalBlocks = new HashMap<>();

    /**
     * With the Boots of Stealth on, the block under the player becomes white wool and the block
     * left behind is put back, so each player changes only one block at a time.
     * BootsOfStealthplayerPositions remembers the last block under each player, and
     * BOSoriginalBlocks holds what was there before. There is no phase check, so this runs twice
     * per tick, and the second run sees the same position and does nothing.
     */
    @SubscribeEvent
    public static void onBootsOfStealthPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // Only run on server-side
        if (player.level().isClientSide || !(player.level() instanceof ServerLevel serverLevel))
            return;

        UUID playerUUID = player.getUUID();
        // blockPosition() is the block the player's feet are in, and below() is the block they
        // stand on.
        BlockPos currentPos = player.blockPosition().below(); // Block beneath the player
        ItemStack boots = player.getInventory().getArmor(0);  // Boots slot
        boolean isWearingStealthBoots = boots.getItem() == ModItems.BOOTS_OF_STEALTH.get();

        // The first tick with the boots on finds no stored position. Null never equals the current
        // position, so the swap runs at once.
        if (isWearingStealthBoots) {
            // Only replace if player moved to a new block
            if (!currentPos.equals(BootsOfStealthplayerPositions.get(playerUUID))) {
                // Restore the previous block
                BlockPos previousPos = BootsOfStealthplayerPositions.get(playerUUID);
                // The previous block is restored before the new one is changed. A position with no
                // record, because nothing was swapped there, restores nothing.
                if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
                    serverLevel.setBlockAndUpdate(previousPos, BOSoriginalBlocks.get(previousPos));
                    BOSoriginalBlocks.remove(previousPos);
                }

                // Replace current block with White Wool, store original
                BlockState blockBelow = serverLevel.getBlockState(currentPos);
                // Existing white wool, air and fluids are never recorded, so only blocks the boots
                // changed get restored. Blocks with a block entity (contents, settings) are left as
                // they are, since the swap would lose that data.
                if (!blockBelow.isAir() && blockBelow.getFluidState().isEmpty() && blockBelow.getBlock() != Blocks.WHITE_WOOL && serverLevel.getBlockEntity(currentPos) == null) {
                    // The original is stored before the wool goes down, so a later restore always
                    // has a state to put back. A second player stepping onto this wool reads white
                    // wool and stores nothing, so only the first record restores the block.
                    BOSoriginalBlocks.put(currentPos, blockBelow);
                    serverLevel.setBlockAndUpdate(currentPos, Blocks.WHITE_WOOL.defaultBlockState());
                }

                // The position is stored even when no swap happened. Standing still on air, a
                // fluid or a block entity is then not re-checked every tick.
                BootsOfStealthplayerPositions.put(playerUUID, currentPos);
            }
        } else {
            // Restore block if player removes boots
            BlockPos previousPos = BootsOfStealthplayerPositions.get(playerUUID);
            // Taking the boots off restores the last block. Logging out and changing dimension
            // restore it too (see below).
            if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
                // Taking the boots off puts back the last block and forgets the player's position.
                // Putting them on again starts fresh from the block underfoot.
                serverLevel.setBlockAndUpdate(previousPos, BOSoriginalBlocks.get(previousPos));
                BOSoriginalBlocks.remove(previousPos);
            }
            BootsOfStealthplayerPositions.remove(playerUUID);
        }
    }

    // Logging out restores the last block. A stopping server logs every player out before the
    // worlds are saved, so no wool is saved in their place.
    @SubscribeEvent
    public static void onBootsOfStealthPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // remove returns the stored position, if any, and clears it in one step.
        // BOSoriginalBlocks.remove likewise hands back the original state while deleting its
        // record.
        BlockPos previousPos = BootsOfStealthplayerPositions.remove(event.getEntity().getUUID());
        if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
            event.getEntity().level().setBlockAndUpdate(previousPos, BOSoriginalBlocks.remove(previousPos));
        }
    }

    // Changing dimension restores the last block in the level the player left.
    @SubscribeEvent
    public static void onBootsOfStealthChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // The restore goes to the level named by getFrom(), which is the level the player left,
        // not the one they are in now.
        BlockPos previousPos = BootsOfStealthplayerPositions.remove(event.getEntity().getUUID());
        if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
            event.getEntity().getServer().getLevel(event.getFrom()).setBlockAndUpdate(previousPos, BOSoriginalBlocks.remove(previousPos));
        }
    }

    // Prevent Breaking BOS blocks
    @SubscribeEvent
    public static void onBootsOfStealthBlockBreak(BlockEvent.BreakEvent event) {
        // Cancelling the break keeps placed wool from being mined while its original is still on
        // record. Wool elsewhere breaks normally, and so does any other block at a recorded
        // position.
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // Only apply if the block being broken is White Wool and was one of the blocks replaced
        if (state.getBlock() == Blocks.WHITE_WOOL && BOSoriginalBlocks.containsKey(pos)) {
            event.setCanceled(true);
        }
    }

    // Lifedrinker on-hit effect

    @SubscribeEvent
    public static void onLifedrinkerHit(LivingDamageEvent event) {
        // A Mob hit directly by a player holding Lifedrinker gets Wither III (amplifier 2) for 20
        // ticks, and the player gets Regeneration II for 40 ticks. Both are given once per damage
        // event.
        if (event.getEntity() instanceof Mob mob && event.getSource().getDirectEntity() instanceof Player player && player.getMainHandItem().getItem() == ModItems.LIFEDRINKER.get()) {
            mob.addEffect(new MobEffectInstance(MobEffects.WITHER, 20, 2));
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 1));
        }
    }

    //====================[ Blightstar Special Effects ]====================//

    // Dormant Blightstar: 33.3% gives one of three effects

    @SubscribeEvent
    public static void onDormantBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        // Tags an arrow when its owner's main hand holds a bow item and that item is the Dormant
        // Blightstar. An arrow shot from the off hand is not tagged.
        if(event.getEntity() instanceof AbstractArrow arrow) {
            if(arrow.getOwner() instanceof Player player && player.getMainHandItem().getItem() instanceof BowItem) {
                if(player.getMainHandItem().getItem() == ModItems.DORMANT_BLIGHTSTAR.get()) {
                    CompoundTag tag = arrow.getPersistentData();
                    tag.putBoolean("FiredFromDormantBlightstar", true);
                }
            }
        }
    }

    /**
     * When a tagged arrow hits a Mob, one of three effects is picked at random with equal chance.
     * Hits on blocks or on entities that are not mobs do nothing.
     */
    @SubscribeEvent
    public static void onDormantBlightstarArrowHit(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;

        CompoundTag tag = arrow.getPersistentData();
        if (!tag.getBoolean("FiredFromDormantBlightstar")) return;

        if (!(arrow.getOwner() instanceof Player player)) return;

        if (!(event.getRayTraceResult() instanceof EntityHitResult entityHitResult)) return;

        Entity hitEntity = entityHitResult.getEntity();
        if (hitEntity instanceof Mob mob) {
            Random random = new Random();
            // nextInt(3) gives 0, 1 or 2, one third each. 0 teleports the shooter, 1 calls
            // lightning and 2 slows the mob.
            int effectChance = random.nextInt(3);

            // The shooter is moved to the mob's exact coordinates, with their feet at the mob's
            // feet.
            if (effectChance == 0) {
                // Teleport the Player to the mob
                player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_teleport"));

            } else if (effectChance == 1) {
                // Strike lightning at the mob
                if (mob.level() instanceof ServerLevel serverLevel) {
                    // create can return null, and then neither lightning nor message follows. The
                    // bolt is a real entity, so it can set fires and hurt things near the mob, the
                    // shooter included.
                    LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                    if (lightning != null) {
                        lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                        serverLevel.addFreshEntity(lightning);
                        player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_lightning"));
                    }
                }

            } else {
                // Apply Slowness X for 5 seconds (100 ticks)
                mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9));
                player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_slow"));
            }
        }
    }


    // Awakened Blightstar: cycles through the three effects for the player.

    @SubscribeEvent
    public static void onAwakenedBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        // Like the dormant tag, plus a copy of the player's current BlightstarEffectIndex, read
        // from the player's persistent data (0 if it was never set). The effect is fixed when the
        // arrow is fired.
        if (event.getEntity() instanceof AbstractArrow arrow) {
            if (arrow.getOwner() instanceof Player player && player.getMainHandItem().getItem() instanceof BowItem) {
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_BLIGHTSTAR.get()) {
                    CompoundTag tag = arrow.getPersistentData();
                    tag.putBoolean("FiredFromAwakenedBlightstar", true);
                    tag.putInt("BlightstarEffectIndex", player.getPersistentData().getInt("BlightstarEffectIndex")); // Apply next effect
                }
            }
        }
    }

    /**
     * Applies the effect stored on the arrow, then moves the player's index on by one.
     */
    @SubscribeEvent
    public static void onAwakenedBlightstarArrowHit(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;

        CompoundTag tag = arrow.getPersistentData();
        if (!tag.getBoolean("FiredFromAwakenedBlightstar")) return;

        if (!(arrow.getOwner() instanceof Player player)) return;

        if (!(event.getRayTraceResult() instanceof EntityHitResult entityHitResult)) return;

        Entity hitEntity = entityHitResult.getEntity();
        if (hitEntity instanceof Mob mob) {

            // The index comes from the arrow, not the player, so an arrow in flight keeps the
            // effect it was fired with.
            int effectIndex = tag.getInt("BlightstarEffectIndex");

            // Index 0 is lightning, 1 slowness and 2 teleport. This order differs from the dormant
            // bow's random numbering.
            switch (effectIndex) {
                case 0 -> {
                    // Strike lightning at the mob
                    if (mob.level() instanceof ServerLevel serverLevel) {
                        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                        if (lightning != null) {
                            lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                            serverLevel.addFreshEntity(lightning);
                            player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_lightning"));
                        }
                    }
                }
                case 1 -> {
                    // Apply Slowness X for 5 seconds (100 ticks)
                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9));
                    player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_slow"));
                }
                case 2 -> {
                    // Teleport the Player to the mob
                    player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                    player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_teleport"));
                }

            }

            // The index advances only when an arrow hits a Mob; misses and other targets leave it
            // unchanged. Two arrows fired before either lands both carry index 0, and each landing
            // stores 0 + 1, so the player's index ends at 1, not 2.
            int nextEffectIndex = (effectIndex + 1) % 3;
            player.getPersistentData().putInt("BlightstarEffectIndex", nextEffectIndex);
        }
    }


    // Empowered Blightstar: selectable effect with shift

    @SubscribeEvent
    public static void onEmpoweredBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        // Copies the player's selected BlightstarEffectMode onto the arrow. The effect chosen at
        // firing time applies even if the mode is switched while the arrow flies.
        if (event.getEntity() instanceof AbstractArrow arrow) {
            if (arrow.getOwner() instanceof Player player && player.getMainHandItem().getItem() instanceof BowItem) {
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_BLIGHTSTAR.get()) {
                    CompoundTag tag = arrow.getPersistentData();
                    tag.putBoolean("FiredFromEmpoweredBlightstar", true);
                    tag.putInt("BlightstarEffectMode", player.getPersistentData().getInt("BlightstarEffectMode")); // Use selected effect
                }
            }
        }
    }

    /**
     * Applies the mode stored on the arrow. Unlike the awakened bow, nothing on the player changes
     * here.
     */
    @SubscribeEvent
    public static void onEmpoweredBlightstarArrowHit(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow))
            return;

        CompoundTag tag = arrow.getPersistentData();
        if (!tag.getBoolean("FiredFromEmpoweredBlightstar"))
            return;

        if (!(arrow.getOwner() instanceof Player player))
            return;

        if (!(event.getRayTraceResult() instanceof EntityHitResult entityHitResult))
            return;

        Entity hitEntity = entityHitResult.getEntity();
        if (hitEntity instanceof Mob mob) {

            int selectedEffect = tag.getInt("BlightstarEffectMode");

            // Any stored value other than 0, 1 or 2 matches no case, and the hit does nothing
            // extra.
            switch (selectedEffect) {
                case 0 -> {
                    // Strike lightning at the mob
                    if (mob.level() instanceof ServerLevel serverLevel) {
                        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                        if (lightning != null) {
                            lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                            serverLevel.addFreshEntity(lightning);
                            player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_lightning"));
                        }
                    }
                }
                case 1 -> {
                    // Apply Slowness X for 5 seconds (100 ticks)
                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9));
                    player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_slow"));
                }
                case 2 -> {
                    // Teleport the Player to the mob
                    player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                    player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_teleport"));
                }

            }
        }
    }

    /**
     * Counts down once per player tick, so 20 lasts 20 ticks.
     */
    private static final HashMap<UUID, Integer> blightstarCooldown = new HashMap<>();
    /**
     * The Orb of Scrying's cooldown. 1200 ticks = 60 s.
     */
    private static final int SCRYING_COOLDOWN_TICKS = 1200;

    /**
     * Cycles the Empowered Blightstar's mode while the player holds it and crouches, with a
     * cooldown in between. The cooldown counts down on every server END tick whatever the player
     * holds. Holding sneak therefore switches once every 21 ticks: the switch tick, then 20 ticks
     * of counting down.
     */
    @SubscribeEvent
    public static void onEmpoweredBlightstarModeSwitch(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, so the cooldown counts ticks.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        UUID playerId = player.getUUID();
        ItemStack mainHandItem = player.getMainHandItem();

        if (player.level().isClientSide)
            return;

        // Handle cooldown
        int cooldown = blightstarCooldown.getOrDefault(playerId, 0);
        if (cooldown > 0) {
            blightstarCooldown.put(playerId, cooldown - 1);
            return;
        }

        if (mainHandItem.getItem() == ModItems.EMPOWERED_BLIGHTSTAR.get() && player.isCrouching()) {
            // Cycle mode: 0 → 1 → 2 → 0
            int currentMode = player.getPersistentData().getInt("BlightstarEffectMode");
            // The cycle runs 0 → 1 → 2 → 0. Java's % keeps the sign, so a stored value of -2 gives
            // -1 and reaches the default message.
            int nextMode = (currentMode + 1) % 3;
            player.getPersistentData().putInt("BlightstarEffectMode", nextMode);

            blightstarCooldown.put(playerId, 20); // Apply cooldown: 1 second = 20 ticks

            String modeMessage = switch (nextMode) {
                case 0 -> "message.dndmod.blightstar_mode_lightning";
                case 1 -> "message.dndmod.blightstar_mode_slow";
                case 2 -> "message.dndmod.blightstar_mode_teleport";
                default -> "message.dndmod.blightstar_mode_unknown";
            };
            player.sendSystemMessage(Component.translatable(modeMessage));
            if (player.level() instanceof ServerLevel serverLevel) {
                // Five enchant particles around the player's chest mark the switch for everyone
                // nearby.
                serverLevel.sendParticles(
                        ParticleTypes.ENCHANT,
                        player.getX(),
                        player.getY() + 1.0,
                        player.getZ(),
                        5,
                        0.2,
                        0.5,
                        0.2,
                        0.1
                );
            }
        }
    }

    //====================[ Orb Of Scrying ]===================//

    private static final Map<UUID, Long> SCRYING_COOLDOWN_MAP = new HashMap<>();
    /**
     * Game time of the last recharge warning per player. Repeated use during the cooldown sends at
     * most one message per 20 ticks.
     */
    private static final Map<UUID, Long> SCRYING_LAST_WARNED_MAP = new HashMap<>();
    /**
     * A separate throttle for the no-target message, so its timing is independent of the recharge
     * warning.
     */
    private static final Map<UUID, Long> SCRYING_NO_TARGET_WARNED_MAP = new HashMap<>();
    /**
     * The Magic Mirror's cooldown. 1200 ticks = 60 s.
     */
    private static final int MIRROR_COOLDOWN_TICKS = 1200;

    /**
     * On the server, using the Orb picks a random other player in the user's own level. The user
     * is told that player's name and block position, and the target hears a sound. The cooldown
     * starts only after a successful reading.
     */
    @SubscribeEvent
    public static void onOrbOfScryingUse(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().isClientSide)
            return;

        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();
        UUID playerId = player.getUUID();

        if (itemStack.getItem() == ModItems.ORB_OF_SCRYING.get() && player instanceof ServerPlayer serverPlayer) {
            ServerLevel serverLevel = serverPlayer.serverLevel();
            // The user's level's game time. Cooldown stamps and warning stamps all come from this
            // one clock.
            long currentTime = serverLevel.getGameTime();

            if (SCRYING_COOLDOWN_MAP.containsKey(playerId)) {
                long lastUse = SCRYING_COOLDOWN_MAP.get(playerId);
                long ticksElapsed = currentTime - lastUse;

                if (ticksElapsed < SCRYING_COOLDOWN_TICKS) {
                    // Whole seconds left, rounded down. With 130 ticks elapsed this is (1200 −
                    // 130) / 20 = 53.
                    long secondsLeft = (SCRYING_COOLDOWN_TICKS - ticksElapsed) / 20;
                    long lastWarned = SCRYING_LAST_WARNED_MAP.getOrDefault(playerId, 0L);
                    if (currentTime - lastWarned >= 20) { // once per second
                        player.sendSystemMessage(Component.translatable("message.dndmod.orb_recharging", secondsLeft));

                        SCRYING_LAST_WARNED_MAP.put(playerId, currentTime); // Mark warning
                    }
                    return;
                }
            }

            // players() covers this level only, so players in other dimensions are never picked. A
            // copy is made so that removing the user leaves the level's own list untouched.
            List<ServerPlayer> players = new ArrayList<>(serverLevel.players());
            players.remove(serverPlayer);

            if (!players.isEmpty()) {
                ServerPlayer target = players.get(new Random().nextInt(players.size()));
                BlockPos targetPos = target.blockPosition();
                String targetName = target.getName().getString();

                MutableComponent message = Component.translatable(
                        "message.dndmod.orb_of_scrying",
                        targetName,
                        targetPos.getX(),
                        targetPos.getY(),
                        targetPos.getZ()
                );
                player.sendSystemMessage(message);

                // Played with a null player, so everyone near the target hears it, the target
                // included.
                target.level().playSound(null, target.blockPosition(), SoundEvents.ELDER_GUARDIAN_CURSE,
                        SoundSource.PLAYERS, 1.0F, 1.5F);

                // Only a successful reading starts the cooldown. Finding nobody leaves the orb
                // ready to use again.
                SCRYING_COOLDOWN_MAP.put(playerId, currentTime);
            } else {
                long lastWarned = SCRYING_NO_TARGET_WARNED_MAP.getOrDefault(playerId, 0L);
                if (currentTime - lastWarned >= 20) { // once per second
                    player.level().playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE,
                            SoundSource.PLAYERS, 1.0F, 0.75F);

                    player.sendSystemMessage(Component.translatable("message.dndmod.orb_of_scrying_no_players"));
                    SCRYING_NO_TARGET_WARNED_MAP.put(playerId, currentTime);
                }
            }

        }
    }

    //====================[ Magic Mirror ]===================//

    private static final Map<UUID, Long> MIRROR_COOLDOWN_MAP = new HashMap<>();
    private static final Map<UUID, Long> MIRROR_LAST_WARNED_MAP = new HashMap<>();

    /**
     * On the server, using the Magic Mirror teleports the player to their bed if the respawn point
     * is a bed that still stands. Otherwise it teleports them to the overworld's world spawn. It
     * then costs one durability outside creative mode and starts the cooldown.
     */
    @SubscribeEvent
    public static void onMagicMirrorUse(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().isClientSide)
            return;

        ItemStack stack = event.getItemStack();
        if (stack.getItem() != ModItems.MAGIC_MIRROR.get())
            return;

        // These casts rely on the server-side return above, where the player and the level are the
        // server types.
        ServerPlayer player = (ServerPlayer) event.getEntity();
        ServerLevel level = (ServerLevel) player.level();
        UUID playerId = player.getUUID();
        long currentTime = level.getGameTime();

        // Check cooldown
        if (MIRROR_COOLDOWN_MAP.containsKey(playerId)) {
            long lastUse = MIRROR_COOLDOWN_MAP.get(playerId);
            long ticksElapsed = currentTime - lastUse;

            if (ticksElapsed < MIRROR_COOLDOWN_TICKS) {
                // Whole seconds left, rounded down. The warning is throttled to once per 20 ticks.
                long secondsLeft = (MIRROR_COOLDOWN_TICKS - ticksElapsed) / 20;
                long lastWarned = MIRROR_LAST_WARNED_MAP.getOrDefault(playerId, 0L);

                if (currentTime - lastWarned >= 20) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.mirror_recharging", secondsLeft));
                    MIRROR_LAST_WARNED_MAP.put(playerId, currentTime);
                }
                return;
            }
        }

        // Teleport logic
        BlockPos bedPos = player.getRespawnPosition();
        // The respawn dimension may not be loaded. Then getLevel gives null and the player goes to
        // world spawn.
        ServerLevel bedLevel = player.server.getLevel(player.getRespawnDimension());

        if (bedPos != null && bedLevel != null) {
            BlockState bedBlockState = bedLevel.getBlockState(bedPos);
            // Only a bed that still stands counts. A respawn point on any other block falls back
            // to world spawn.
            if (bedBlockState.getBlock() instanceof BedBlock) {
                // The centre of the block above the bed. A bed at (10, 64, −5) gives (10.5, 65.5,
                // −4.5).
                Vec3 teleportPos = Vec3.atCenterOf(bedPos.above());
                // The sound is sent before the teleport, at the destination's coordinates, to this
                // player's connection only.
                sendTeleportSoundToClient(player, teleportPos);
                player.teleportTo(bedLevel, teleportPos.x, teleportPos.y, teleportPos.z, player.getYRot(), player.getXRot());
                player.sendSystemMessage(Component.translatable("message.dndmod.mirror_return"));
            } else {
                // World spawn is the overworld's, whichever level the player is in.
                teleportToWorldSpawn(player, player.server.overworld());
            }
        } else {
            teleportToWorldSpawn(player, player.server.overworld());
        }

        // Durability and cooldown
        if (!player.isCreative()) {
            // The hand the item was used with decides the slot, so the durability loss and any
            // breaking apply to that hand.
            stack.hurtAndBreak(1, player, getSlotFromHand(event.getHand()));
        }

        // Stamped after every teleport, fallback included. A player's first use has no entry yet
        // and passes the cooldown check.
        MIRROR_COOLDOWN_MAP.put(playerId, currentTime);
    }

    //--- Helpers ---//

    private static void teleportToWorldSpawn(ServerPlayer player, ServerLevel level) {
        // Teleports to the centre of the given level's shared spawn block. A spawn at (0, 70, 0)
        // gives (0.5, 70.5, 0.5).
        BlockPos spawn = level.getSharedSpawnPos();
        Vec3 pos = Vec3.atCenterOf(spawn);
        sendTeleportSoundToClient(player, pos);
        player.teleportTo(level, pos.x, pos.y, pos.z, player.getYRot(), player.getXRot());
        player.sendSystemMessage(Component.translatable("message.dndmod.mirror_origin"));
    }

    /**
     * Maps the hand used to the equipment slot that hurtAndBreak needs, so the right hand's item
     * loses durability.
     */
    private static EquipmentSlot getSlotFromHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    /**
     * Builds the sound packet by hand and sends it only on this player's connection, so nobody
     * else hears it. The seed comes from the level's random source.
     */
    private static void sendTeleportSoundToClient(ServerPlayer player, Vec3 pos) {
        player.connection.send(new ClientboundSoundPacket(
                Holder.direct(SoundEvents.ENDERMAN_TELEPORT), // Replicate teleport sound
                SoundSource.PLAYERS,
                pos.x,
                pos.y,
                pos.z,
                1.0F,  // Volume
                1.0F,  // Pitch
                player.level().getRandom().nextLong() // Random seed
        ));
    }

    //====================[ Boots Of Levitation ]===================//

    private static final Map<UUID, Long> LEVITATION_COOLDOWN = new HashMap<>();
    /**
     * Game time when the player began crouching in the boots. Cleared whenever they stand up or
     * take the boots off.
     */
    private static final Map<UUID, Long> LEVITATION_HOLD_TIMER = new HashMap<>();

    /**
     * With the Boots of Levitation on, crouching for 20 ticks gives short Levitation II pulses.
     * Standing up ends the effect and starts a 100-tick cooldown, which is also shown on the boots
     * item. Runs on the server in both tick phases.
     */
    @SubscribeEvent
    public static void onPlayerLevitate(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.level().isClientSide) return;

        ItemStack boots = player.getInventory().armor.get(0);
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        if(boots.getItem() == ModItems.BOOTS_OF_LEVITATION.get()) {
            if (player.isCrouching()) {
                // For 100 ticks after a levitation ends, crouching is ignored and no hold time is
                // recorded. The 20-tick hold only starts counting once the cooldown is over.
                if (LEVITATION_COOLDOWN.containsKey(playerId) &&
                        currentTime - LEVITATION_COOLDOWN.get(playerId) < 100) return;

                LEVITATION_HOLD_TIMER.putIfAbsent(playerId, currentTime);
                // A pulse lasts 20 ticks and is re-added only after the old one ends. Crouching
                // from tick T therefore lifts the player from T+20 onward in back-to-back pulses.
                if (currentTime - LEVITATION_HOLD_TIMER.get(playerId) >= 20 &&
                        !player.hasEffect(MobEffects.LEVITATION)) {
                    player.addEffect(new MobEffectInstance(
                            MobEffects.LEVITATION, 20, 1, false, false, true));
                }
            }
            else {
                // Standing up removes any Levitation, whatever gave it. The cooldown is set only
                // when some Levitation was present.
                LEVITATION_HOLD_TIMER.remove(playerId);
                if (player.hasEffect(MobEffects.LEVITATION)) {
                    player.removeEffect(MobEffects.LEVITATION);
                    LEVITATION_COOLDOWN.put(playerId, currentTime);
                    // The item cooldown only shows the timer on the boots. The map above is what
                    // this handler actually checks.
                    player.getCooldowns().addCooldown(ModItems.BOOTS_OF_LEVITATION.get(), 100);
                }
            }
        }
        else {
            LEVITATION_HOLD_TIMER.remove(playerId);
        }
    }

    //====================[ Frostbrand ]===================//

    @SubscribeEvent
    public static void onFrostbrandEffect(TickEvent.PlayerTickEvent event) {
        // While the Frostbrand is held on the server, each run clears fire and soul fire around
        // the player. It also slows other living entities within 5 blocks and puts out anything
        // burning there. There is no phase check, so this runs twice per tick.
        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();
        if (player.level().isClientSide)
            return;

        ServerLevel serverLevel = (ServerLevel) player.level();
        BlockPos playerPos = player.blockPosition();
        double effectRadius = 5.0;

        if (mainHandItem.getItem() == ModItems.FROSTBRAND.get()) {
            boolean fireExtinguished = false; // To track if fire was extinguished in this tick

            // The cube runs from −5 to +5 on each axis, 11 × 11 × 11 = 1331 positions, all checked
            // on every run.
            for (BlockPos pos : BlockPos.betweenClosed(playerPos.offset(-5, -5, -5), playerPos.offset(5, 5, 5))) {
                BlockState blockState = serverLevel.getBlockState(pos);
                if (blockState.is(Blocks.FIRE) || blockState.is(Blocks.SOUL_FIRE)) {
                    // Flag 3 notifies neighbouring blocks and sends the change to clients.
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    fireExtinguished = true; // Set flag to true if fire was extinguished
                }
            }

            if (fireExtinguished) {
                serverLevel.playSound(null, playerPos, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            // The holder is in this list. They are skipped for Slowness below but are still put
            // out.
            List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(effectRadius));
            for (LivingEntity entity : nearbyEntities) {
                if (entity != player) {
                    entity.addEffect(new MobEffectInstance(
                            MobEffects.MOVEMENT_SLOWDOWN,
                            40, 0,
                            true,
                            true,
                            true
                    ));
                }

                // Extinguishes everyone in range, the holder included
                if (entity.isOnFire()) {
                    entity.clearFire();
                }
            }
        }
    }

    //====================[ Fire Damage ]===================//

    private static final Map<UUID, Integer> fireTimers = new HashMap<>();
    /**
     * Ticks until each burning entity may take the Flame Tongue's fire damage again. Both maps are
     * shared by all players, and every holder's tick counts every entry down.
     */
    private static final Map<UUID, Integer> fireDamageCooldown = new HashMap<>();

    /**
     * While held, the Flame Tongue keeps burning entities within 2 blocks on fire for 200 ticks
     * and deals 1 fire damage to each one every 20 ticks. fireTimers lets entities that leave the
     * range burn out. Their timer is reset to 200 while they are in range, and they are
     * extinguished when it runs down.
     */
    @SubscribeEvent
    public static void onFlameTongueEffect(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, so the cooldowns below count ticks.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();

        if (player.level().isClientSide) return;

        ServerLevel serverLevel = (ServerLevel) player.level();
        double effectRadius = 2.0;

        if (mainHandItem.getItem() == ModItems.FLAME_TONGUE.get()) {
            // Keep nearby burning entities on fire and apply fire damage
            List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(effectRadius));

            for (LivingEntity entity : nearbyEntities) {
                if (entity == player) continue;

                if (entity.isOnFire()) {
                    entity.setRemainingFireTicks(200);
                    fireTimers.put(entity.getUUID(), 200);

                    // Applies damage once per second on each nearby entity
                    int ticksUntilNextFireDamage = fireDamageCooldown.getOrDefault(entity.getUUID(), 0);
                    // Trace: a hit at tick T stores 20. The countdown below makes it 19 on the
                    // same tick and 0 at T+19, so the next hit lands at T+20.
                    if (ticksUntilNextFireDamage <= 0) {
                        entity.hurt(player.damageSources().onFire(), 1.0F);
                        fireDamageCooldown.put(entity.getUUID(), 20);
                    }
                }
            }

            // Handle fire timers and cooldowns
            fireDamageCooldown.replaceAll((uuid, cooldown) -> Math.max(0, cooldown - 1));
            // An entry is dropped when its entity is not found in this level or no longer burns.
            // Out-of-range burners count down and are put out at 0. In-range ones are left for the
            // loop above to reset.
            fireTimers.entrySet().removeIf(entry -> {
                UUID entityId = entry.getKey();
                int ticksRemaining = entry.getValue() - 1;

                // Keys were only ever added for living entities, so a found entity is cast back to
                // LivingEntity.
                LivingEntity fireEntity = (LivingEntity) serverLevel.getEntity(entityId);
                if (fireEntity != null && fireEntity.isOnFire()) {
                    
                    if(!nearbyEntities.contains(fireEntity)) {
                        if (ticksRemaining <= 0) {
                            fireEntity.clearFire();
                            return true;
                        } else {
                            entry.setValue(ticksRemaining);
                        }
                    }
                    return false;
                }
                return true;
            });
        }
    }

    // Damage Mob and set them on fire
    @SubscribeEvent
    public static void onFlameTongueHit(LivingDamageEvent event) {
        // getEntity is the credited attacker, not the direct source, so arrows shot by a player
        // holding the Flame Tongue count too. The target burns for 200 ticks and takes an extra
        // 1-point fire hit.
        if (event.getSource().getEntity() instanceof Player player) {
            ItemStack mainHandItem = player.getMainHandItem();
            if (mainHandItem.getItem() == ModItems.FLAME_TONGUE.get()) {
                // Apply fire and damage to the target
                LivingEntity target = event.getEntity();
                target.setRemainingFireTicks(200);
                DamageSource fireDamage = player.damageSources().onFire();
                // This fires another LivingDamageEvent, with no attacker. The hit's invulnerability
                // frames are cleared first, or they would absorb this smaller fire hit.
                target.invulnerableTime = 0;
                target.hurt(fireDamage, 1.0F);
            }
        }
    }

    //====================[ Awakened Demon Reaper ]===================//

    @SubscribeEvent
    public static void onAwakenedRegenDemonReaperKill(LivingDeathEvent event) {
        if (event.getEntity() instanceof Mob mob && event.getSource().getEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.AWAKENED_DEMON_REAPER.get()) {
                ServerLevel serverLevel = (ServerLevel) player.level();
                double effectRadius = 10.0;

                player.addEffect(new MobEffectInstance(
                        MobEffects.REGENERATION,
                        60, 0 // 3 seconds, Level I Regen
                ));

                List<Player> nearbyAllies = serverLevel.getEntitiesOfClass(
                        Player.class,
                        player.getBoundingBox().inflate(effectRadius)
                );

                for (Player ally : nearbyAllies) {
                    if (ally == player) continue;

                    ally.addEffect(new MobEffectInstance(
                            MobEffects.REGENERATION,
                            60, 1 // 3 seconds, Level II Regen
                    ));
                }
            }
        }
    }

    //====================[ Empowered Demon Reaper ]===================//

    @SubscribeEvent
    public static void onEmpoweredRegenDemonReaperKill(LivingDeathEvent event) {
        // The Empowered tier: the killer gets Regeneration II, and other players within 10 blocks
        // get Regeneration III, each for 60 ticks.
        if (event.getEntity() instanceof Mob mob && event.getSource().getEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_DEMON_REAPER.get()) {
                ServerLevel serverLevel = (ServerLevel) player.level();
                double effectRadius = 10.0;

                player.addEffect(new MobEffectInstance(
                        MobEffects.REGENERATION,
                        60, 1
                ));

                List<Player> nearbyAllies = serverLevel.getEntitiesOfClass(
                        Player.class,
                        player.getBoundingBox().inflate(effectRadius)
                );

                for (Player ally : nearbyAllies) {
                    if (ally == player) continue;

                    ally.addEffect(new MobEffectInstance(
                            MobEffects.REGENERATION,
                            60, 2
                    ));
                }
            }
        }
    }

    //====================[ Dormant Demon Reaper ]===================//

    @SubscribeEvent
    public static void onDormantDemonReaperHit(LivingDamageEvent event) {
        // A player-credited hit on one of the listed Nether or demon creatures gets a flat +2; for
        // example, 7 becomes 9. The three Demon Reaper hit handlers share this list, and only the
        // one matching the held item adds its bonus.
        if (event.getSource().getEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.DORMANT_DEMON_REAPER.get()) {
                LivingEntity target = event.getEntity();

                if (target instanceof Blaze ||
                        target instanceof WitherSkeleton ||
                        target instanceof Ghast ||
                        target instanceof MagmaCube ||
                        target instanceof Strider ||
                        target instanceof WitherBoss ||
                        target instanceof DemonBruteEntity ||
                        target instanceof LesserDemonEntity ||
                        target instanceof BoneDevilEntity) {

                    float newDamage = event.getAmount() + 2.0F;
                    event.setAmount(newDamage);
                }
            }
        }
    }

    //====================[ Awakened Demon Reaper ]===================//

    @SubscribeEvent
    public static void onAwakenedDemonReaperHit(LivingDamageEvent event) {
        // The Awakened tier adds a flat 4 against the same list, so a 7-point hit becomes 11.
        if (event.getSource().getEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.AWAKENED_DEMON_REAPER.get()) {
                LivingEntity target = event.getEntity();

                if (target instanceof Blaze ||
                        target instanceof WitherSkeleton ||
                        target instanceof Ghast ||
                        target instanceof MagmaCube ||
                        target instanceof Strider ||
                        target instanceof WitherBoss ||
                        target instanceof DemonBruteEntity ||
                        target instanceof LesserDemonEntity ||
                        target instanceof BoneDevilEntity) {

                    float newDamage = event.getAmount() + 4.0F;
                    event.setAmount(newDamage);
                }
            }
        }
    }

    //====================[ Empowered Demon Reaper ]===================//

    @SubscribeEvent
    public static void onEmpoweredDemonReaperHit(LivingDamageEvent event) {
        // The Empowered tier adds a flat 8 against the same list, so a 7-point hit becomes 15.
        if (event.getSource().getEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_DEMON_REAPER.get()) {
                LivingEntity target = event.getEntity();

                if (target instanceof Blaze ||
                        target instanceof WitherSkeleton ||
                        target instanceof Ghast ||
                        target instanceof MagmaCube ||
                        target instanceof Strider ||
                        target instanceof WitherBoss ||
                        target instanceof DemonBruteEntity ||
                        target instanceof LesserDemonEntity ||
                        target instanceof BoneDevilEntity) {

                    float newDamage = event.getAmount() + 8.0F;
                    event.setAmount(newDamage);
                }
            }
        }
    }

    //====================[ Mythril Horse Armours ]===================//

    @SubscribeEvent
    public static void onMythrilHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        // On every living tick, a horse-type mob wearing Mythril horse armour gets Speed II that
        // never runs out, or Speed III for the netherite-infused kind. Without either armour, any
        // Speed on the horse is removed, whatever gave it.
        LivingEntity entity = event.getEntity();

        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();
            boolean hasMythril = armor.getItem() == ModItems.MYTHRIL_HORSE_ARMOR.get();
            boolean hasNetheriteMythril = armor.getItem() == ModItems.NETHERITE_INFUSED_MYTHRIL_HORSE_ARMOR.get();

            if (!hasMythril && !hasNetheriteMythril) {
                if (horse.hasEffect(MobEffects.MOVEMENT_SPEED)) {
                    horse.removeEffect(MobEffects.MOVEMENT_SPEED);
                }
                return;
            }

            // Determine desired level: 1 = Speed II, 2 = Speed III
            int speedLevel = hasMythril ? 1 : 2;

            // Removing first lets the level go down as well as up. Switching from
            // netherite-infused to plain Mythril finds amplifier 2 where 1 is wanted and replaces
            // it, whereas addEffect alone would keep the stronger effect.
            if (
                    !horse.hasEffect(MobEffects.MOVEMENT_SPEED) ||
                            horse.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier() != speedLevel
            ) {
                horse.removeEffect(MobEffects.MOVEMENT_SPEED);
                // Integer.MAX_VALUE ticks serves as an unending duration. The last two flags mark
                // the effect ambient and visible.
                horse.addEffect(new MobEffectInstance(
                        MobEffects.MOVEMENT_SPEED,
                        Integer.MAX_VALUE, speedLevel,
                        true, true
                ));
            }
        }
    }

    //====================[ Adamantium Horse Armours ]===================//

    @SubscribeEvent
    public static void onAdamantiumHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        // Adamantium horse armour gives Resistance I, and the netherite-infused kind gives
        // Resistance II plus Fire Resistance. Without either armour, both effects are removed.
        LivingEntity entity = event.getEntity();

        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();
            boolean hasAdamantium = armor.getItem() == ModItems.ADAMANTIUM_HORSE_ARMOR.get();
            boolean hasNetheriteAdamantium = armor.getItem() == ModItems.NETHERITE_INFUSED_ADAMANTIUM_HORSE_ARMOR.get();

            if (!hasAdamantium && !hasNetheriteAdamantium) {
                if (horse.hasEffect(MobEffects.DAMAGE_RESISTANCE)) {
                    horse.removeEffect(MobEffects.DAMAGE_RESISTANCE);
                }
                if (horse.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                    horse.removeEffect(MobEffects.FIRE_RESISTANCE);
                }
                return;
            }

            // Set Resistance level: 0 = Level I, 1 = Level II
            int resistanceLevel = hasAdamantium ? 0 : 1;

            // Apply Resistance if level doesn't match
            if (
                    !horse.hasEffect(MobEffects.DAMAGE_RESISTANCE) ||
                            horse.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier() != resistanceLevel
            ) {
                horse.removeEffect(MobEffects.DAMAGE_RESISTANCE);
                horse.addEffect(new MobEffectInstance(
                        MobEffects.DAMAGE_RESISTANCE,
                        Integer.MAX_VALUE,
                        resistanceLevel,
                        true, true
                ));
            }

            // Netherite Adamantium: Fire Resistance
            if (hasNetheriteAdamantium) {
                // Fire Resistance is only added when missing. Its level never changes, so no
                // amplifier check is needed.
                if (!horse.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                    horse.addEffect(new MobEffectInstance(
                            MobEffects.FIRE_RESISTANCE,
                            Integer.MAX_VALUE,
                            0,
                            true, true
                    ));
                }
            } else if (horse.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                horse.removeEffect(MobEffects.FIRE_RESISTANCE);
            }
        }
    }

    //====================[ Dragon Steel Horse Armours ]===================//

    @SubscribeEvent
    public static void onDragonSteelHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        // Dragon Steel horse armour gives Jump Boost II, or III for the netherite-infused kind,
        // using the same remove-then-add rule as the Mythril handler.
        LivingEntity entity = event.getEntity();

        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();
            boolean hasDragonSteel = armor.getItem() == ModItems.DRAGON_STEEL_HORSE_ARMOR.get();
            boolean hasNetheriteDragonSteel = armor.getItem() == ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HORSE_ARMOR.get();

            if (!hasDragonSteel && !hasNetheriteDragonSteel) {
                if (horse.hasEffect(MobEffects.JUMP)) {
                    horse.removeEffect(MobEffects.JUMP);
                }
                return;
            }

            // Determine desired Jump level: 1 = Jump II, 2 = Jump III
            int jumpLevel = hasDragonSteel ? 1 : 2;

            if (
                    !horse.hasEffect(MobEffects.JUMP) ||
                            horse.getEffect(MobEffects.JUMP).getAmplifier() != jumpLevel
            ) {
                horse.removeEffect(MobEffects.JUMP);
                horse.addEffect(new MobEffectInstance(
                        MobEffects.JUMP,
                        Integer.MAX_VALUE, jumpLevel,
                        true, true
                ));
            }
        }
    }

    //====================[ Aurelia Horse Armours ]===================//

    @SubscribeEvent
    public static void onAureliaHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        // Aurelia horse armour gives Health Boost and Regeneration, at higher levels for the
        // netherite-infused kind. Without either armour, both effects are removed.
        LivingEntity entity = event.getEntity();

        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();
            boolean hasAurelia = armor.getItem() == ModItems.AURELIA_HORSE_ARMOR.get();
            boolean hasNetheriteAurelia = armor.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_HORSE_ARMOR.get();

            if (!hasAurelia && !hasNetheriteAurelia) {
                // Remove effects if not wearing Aurelia armor
                if (horse.hasEffect(MobEffects.HEALTH_BOOST)) {
                    horse.removeEffect(MobEffects.HEALTH_BOOST);
                }
                if (horse.hasEffect(MobEffects.REGENERATION)) {
                    horse.removeEffect(MobEffects.REGENERATION);
                }
                return;
            }

            // Health Boost Levels: 4 = Health Boost V, 9 = Health Boost X
            int healthBoostLevel = hasAurelia ? 4 : 9;
            int regenLevel = hasAurelia ? 0 : 1;

            // Apply or update Health Boost
            if (
                    !horse.hasEffect(MobEffects.HEALTH_BOOST) ||
                            horse.getEffect(MobEffects.HEALTH_BOOST).getAmplifier() != healthBoostLevel
            ) {
                // Removing first lets a swap from netherite-infused to plain armour drop Health
                // Boost from X to V instead of keeping X.
                horse.removeEffect(MobEffects.HEALTH_BOOST);
                horse.addEffect(new MobEffectInstance(
                        MobEffects.HEALTH_BOOST,
                        Integer.MAX_VALUE,
                        healthBoostLevel,
                        true, true
                ));
            }

            // Apply or update Regeneration
            if (
                    !horse.hasEffect(MobEffects.REGENERATION) ||
                            horse.getEffect(MobEffects.REGENERATION).getAmplifier() != regenLevel
            ) {
                horse.removeEffect(MobEffects.REGENERATION);
                horse.addEffect(new MobEffectInstance(
                        MobEffects.REGENERATION,
                        Integer.MAX_VALUE,
                        regenLevel,
                        true, true
                ));
            }
        }
    }


    //====================[ Pact-Empowered Dragon Steel ]===================//

    private static final Map<UUID, Long> PACT_STRENGTH_HOLD_TIMER = new HashMap<>();
    /**
     * Game time of the last Strength activation per player. It is not cleared when the armour
     * comes off, so the cooldown outlasts unequipping.
     */
    private static final Map<UUID, Long> PACT_STRENGTH_COOLDOWN = new HashMap<>();
    /**
     * Players already told they are too weak during the current Alt hold. Cleared on release or on
     * success, so the warning can come again.
     */
    private static final Set<UUID> PACT_TOO_WEAK_WARNED = new HashSet<>();
    /**
     * Players already sent the binding message. This set is only added to, so each player sees the
     * message once per server run.
     */
    private static final Set<UUID> PACT_BINDING_MESSAGE_SENT = new HashSet<>();

    /**
     * With all four Pact-Empowered Dragon Steel pieces worn, each server tick raises every piece
     * to at least Binding Curse I, Unbreaking III and Protection IV. Holding Alt for 20 ticks then
     * trades an instant-damage hit for 1200 ticks of Strength V. This works once per 1200-tick
     * cooldown and only above 9 health. The hold time, cooldown and one-time messages are kept in
     * the maps above, keyed by player UUID.
     */
    @SubscribeEvent
    public static void onPactEmpoweredDragonSteelTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullPactArmor =
                helmet.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get() &&
                        chestplate.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get() &&
                        boots.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get();

        // Taking off any piece resets the hold, so the full 20-tick hold must be done while
        // wearing the whole set.
        if (!isWearingFullPactArmor) {
            PACT_STRENGTH_HOLD_TIMER.remove(playerId);
            return;
        }

        if (player.level().isClientSide)
            return;

        // The keys this player's own client reports holding.
        boolean isAltDown = HeldAbilityKeys.isAltDown(player);

        // Apply enchantments to Pact-Empowered Dragon Steel
        Holder<Enchantment> bindingCurse = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.BINDING_CURSE);

        Holder<Enchantment> unbreaking = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.UNBREAKING);

        Holder<Enchantment> protection = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.PROTECTION);

        // The set check above passed, so all four slots hold pact pieces. Levels are only raised,
        // never lowered; Unbreaking V, for example, would be left alone.
        for (ItemStack armorPiece : player.getArmorSlots()) {
            EnchantmentHelper.updateEnchantments(armorPiece, enchants -> {
                boolean changed = false;

                if (enchants.getLevel(bindingCurse) == 0) {
                    enchants.set(bindingCurse, 1);
                    changed = true;
                }

                if (enchants.getLevel(unbreaking) < 3) {
                    enchants.set(unbreaking, 3);
                    changed = true;
                }

                if (enchants.getLevel(protection) < 4) {
                    enchants.set(protection, 4);
                    changed = true;
                }

                // The message goes out the first time any piece needs an upgrade, and never again
                // for that player while the server runs.
                if (changed && !PACT_BINDING_MESSAGE_SENT.contains(playerId)) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.armor_binds"));

                    PACT_BINDING_MESSAGE_SENT.add(playerId);
                }
            });
        }

        if (isAltDown) {
            PACT_STRENGTH_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            // Ticks since Alt was first seen held: 0 on the first tick, 20 one second later.
            long heldTime = currentTime - PACT_STRENGTH_HOLD_TIMER.get(playerId);

            long cooldownTicks = 1200L;
            if (PACT_STRENGTH_COOLDOWN.containsKey(playerId)) {
                long lastUse = PACT_STRENGTH_COOLDOWN.get(playerId);
                long ticksElapsed = currentTime - lastUse;

                if (ticksElapsed < cooldownTicks) {
                    long secondsLeft = (cooldownTicks - ticksElapsed) / 20;
                    // The handler runs in both phases with the same game time. Sending only at
                    // END, and only when heldTime is a multiple of 20, gives one message per
                    // second of holding, the first at once.
                    if (event.phase == TickEvent.Phase.END && heldTime % 20 == 0) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.pact_recovering", secondsLeft + "s"));
                    }
                    return;
                }
            }

            // Strength is granted only after 20 ticks of holding, and only once the cooldown above
            // has passed.
            if (heldTime >= 20) {
                float currentHealth = player.getHealth();

                // 9 health is four and a half hearts. At or below it the pact refuses, and it
                // warns once per hold.
                if (currentHealth <= 9.0f) {
                    if (!PACT_TOO_WEAK_WARNED.contains(playerId)) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.too_weak"));

                        PACT_TOO_WEAK_WARNED.add(playerId);
                    }
                    return;
                }

                // If the player already has Strength V or higher, the trade is skipped and no
                // cooldown is set.
                if (!player.hasEffect(MobEffects.DAMAGE_BOOST) || player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier() < 4) {
                    player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1200, 4, true, true, true));
                    // The price is an instant Harm at amplifier 2, dealt once. The 1-tick duration
                    // is irrelevant for an instant effect.
                    player.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 2)); // one-time damage

                    player.sendSystemMessage(Component.translatable("message.dndmod.nightfather_accepts"));

                    PACT_STRENGTH_COOLDOWN.put(playerId, currentTime);
                    PACT_TOO_WEAK_WARNED.remove(playerId); // Reset warned state after applying effect
                }
            }
        } else {
            PACT_STRENGTH_HOLD_TIMER.remove(playerId);
            PACT_TOO_WEAK_WARNED.remove(playerId);
        }
    }

    private static final Set<UUID> pactAttackWarned = new HashSet<>();

    /**
     * Fires when a player-credited hit hurts either Nightfather phase while the player wears the
     * full pact set. The first such hit only warns. The next hit replaces all four pieces and
     * clears the warning, so a third hit warns again.
     */
    @SubscribeEvent
    public static void onPlayerHitsNightfather(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof LivingEntity target))
            return;
        if (!(event.getSource().getEntity() instanceof Player player))
            return;

        if (target.getType() != ModEntities.NIGHTFATHER_PHASE_ONE.get() &&
                target.getType() != ModEntities.NIGHTFATHER_PHASE_TWO.get())
            return;

        boolean hasFullPact =
                player.getInventory().getArmor(3).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get() &&
                        player.getInventory().getArmor(2).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get() &&
                        player.getInventory().getArmor(1).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get() &&
                        player.getInventory().getArmor(0).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get();

        if (!hasFullPact)
            return;

        UUID id = player.getUUID();
        // The first hit only adds the player to the warned set. On a later hit, new plain Dragon
        // Steel stacks overwrite the worn pact pieces outright, so the pact armour and its
        // enchantments are gone rather than moved to the inventory.
        if (!pactAttackWarned.contains(id)) {
            player.sendSystemMessage(Component.translatable("message.dndmod.nightfather_amused"));

            pactAttackWarned.add(id);
        } else {
            // Revert armor
            player.getInventory().armor.set(3, new ItemStack(ModItems.DRAGON_STEEL_HELMET.get()));
            player.getInventory().armor.set(2, new ItemStack(ModItems.DRAGON_STEEL_CHESTPLATE.get()));
            player.getInventory().armor.set(1, new ItemStack(ModItems.DRAGON_STEEL_LEGGINGS.get()));
            player.getInventory().armor.set(0, new ItemStack(ModItems.DRAGON_STEEL_BOOTS.get()));

            player.sendSystemMessage(Component.translatable("message.dndmod.nightfather_reclaim"));

            player.level().playSound(null, player.blockPosition(), SoundEvents.HUSK_DEATH, SoundSource.PLAYERS, 1.0F, 0.3F);
            if (player.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(
                        ParticleTypes.ASH,
                        player.getX(), player.getY() + 1.0, player.getZ(),
                        25,
                        0.5, 0.5, 0.5,
                        0.01
                );
                serverLevel.sendParticles(
                        ParticleTypes.SMOKE,
                        player.getX(), player.getY() + 1.0, player.getZ(),
                        5,
                        0.3, 0.3, 0.3,
                        0.02
                );
            }

            pactAttackWarned.remove(id);
        }
    }

    //====================[ Oath-Empowered Aurelia ]===================//

    private static final Map<UUID, Long> OATH_HOLD_TIMER = new HashMap<>();
    /**
     * Game time of the last Oath ability use per player. Like the pact cooldown, it survives
     * taking the armour off.
     */
    private static final Map<UUID, Long> OATH_COOLDOWN = new HashMap<>();
    /**
     * Players already sent the Oath binding message. This set is only added to, so the message
     * comes once per server run.
     */
    private static final Set<UUID> OATH_BINDING_MESSAGE_SENT = new HashSet<>();

    /**
     * Works like the pact armour handler, for the Oath-Empowered Aurelia set, and also adds Curse
     * of Vanishing to each piece. Holding Alt for 20 ticks, with the 1200-tick cooldown passed,
     * makes every other living entity within 30 blocks glow and those within 15 blocks go blind,
     * each for 600 ticks. This ability has no health cost.
     */
    @SubscribeEvent
    public static void onOathEmpoweredAureliaTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullOathArmor =
                helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get() &&
                        chestplate.getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get() &&
                        boots.getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

        if (!isWearingFullOathArmor) {
            OATH_HOLD_TIMER.remove(playerId);
            return;
        }

        if (player.level().isClientSide)
            return;

        boolean isAltDown = HeldAbilityKeys.isAltDown(player);

        // Apply enchantments
        Holder<Enchantment> bindingCurse = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.BINDING_CURSE);

        Holder<Enchantment> unbreaking = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.UNBREAKING);

        Holder<Enchantment> protection = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.PROTECTION);

        Holder<Enchantment> vanishing = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.VANISHING_CURSE);

        for (ItemStack armorPiece : player.getArmorSlots()) {
            EnchantmentHelper.updateEnchantments(armorPiece, enchantments -> {
                boolean applied = false;

                if (enchantments.getLevel(bindingCurse) == 0) {
                    enchantments.set(bindingCurse, 1);
                    applied = true;
                }

                if (enchantments.getLevel(unbreaking) < 3) {
                    enchantments.set(unbreaking, 3);
                    applied = true;
                }

                if (enchantments.getLevel(protection) < 4) {
                    enchantments.set(protection, 4);
                    applied = true;
                }

                if (enchantments.getLevel(vanishing) == 0) {
                    enchantments.set(vanishing, 1);
                    applied = true;
                }

                if (applied && !OATH_BINDING_MESSAGE_SENT.contains(playerId)) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.gatekeeper_binds"));

                    OATH_BINDING_MESSAGE_SENT.add(playerId);
                }
            });
        }

        if (isAltDown) {
            OATH_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            long heldTime = currentTime - OATH_HOLD_TIMER.get(playerId);

            long cooldownTicks = 1200L;
            if (OATH_COOLDOWN.containsKey(playerId)) {
                long lastUse = OATH_COOLDOWN.get(playerId);
                long ticksElapsed = currentTime - lastUse;

                if (ticksElapsed < cooldownTicks) {
                    long secondsLeft = (cooldownTicks - ticksElapsed) / 20;
                    if (event.phase == TickEvent.Phase.END && heldTime % 20 == 0) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.oath_recovering", secondsLeft + "s"));
                    }
                    return;
                }
            }

            // The boxes are the player's box grown by 30 and 15 blocks on every side, so other
            // players in range are affected as well.
            if (heldTime >= 20 && player.level() instanceof ServerLevel serverLevel) {
                // Apply Glowing to all entities within 30 blocks
                List<LivingEntity> glowingTargets = serverLevel.getEntitiesOfClass(
                        LivingEntity.class, player.getBoundingBox().inflate(30)
                );
                for (LivingEntity entity : glowingTargets) {
                    if (entity != player) {
                        entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0));
                    }
                }

                // Apply Blindness to all entities within 15 blocks
                List<LivingEntity> blindnessTargets = serverLevel.getEntitiesOfClass(
                        LivingEntity.class, player.getBoundingBox().inflate(15)
                );
                for (LivingEntity entity : blindnessTargets) {
                    if (entity != player) {
                        entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, 0));
                    }
                }


                player.sendSystemMessage(Component.translatable("message.dndmod.oath_radiates"));
                OATH_COOLDOWN.put(playerId, currentTime);
            }
        } else {
            OATH_HOLD_TIMER.remove(playerId);
        }
    }

    /**
     * Checked when an attack begins, before damage is worked out. A player wearing the full Oath
     * set who attacks a passive creature gets Weakness V for 600 ticks. Attacking a villager or
     * iron golem also costs an instant Harm. The attack itself is not cancelled.
     */
    @SubscribeEvent
    public static void onOathEmpoweredAurliaPlayerAttackPassive(LivingAttackEvent event) {
        if (!(event.getSource().getEntity() instanceof Player player))
            return;
        if (player.level().isClientSide)
            return;

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullOathArmor =
                helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get() &&
                        chestplate.getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get() &&
                        boots.getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

        if (!isWearingFullOathArmor)
            return;

        // Check if the player is attacking a peaceful mob
        if (event.getEntity() instanceof Animal || event.getEntity() instanceof AmbientCreature || event.getEntity() instanceof WaterAnimal) {
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 4)); // Level 5 Weakness for 30 seconds
            player.sendSystemMessage(Component.translatable("message.dndmod.oath_peaceful_warning"));
            player.sendSystemMessage(Component.translatable("message.dndmod.gatekeeper_disfavours"));
        }

        // Check if the player is attacking a villager or an iron golem
        if (event.getEntity() instanceof Villager || event.getEntity() instanceof IronGolem) {
            // Harm at amplifier 3 is one step stronger than the pact's price, and it comes on top
            // of the same Weakness V.
            player.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 3));
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 4));
            player.sendSystemMessage(Component.translatable("message.dndmod.oath_innocent_warning"));
            player.sendSystemMessage(Component.translatable("message.dndmod.gatekeeper_disfavours"));
        }
    }

    /**
     * Game time at which each player's Shadowfell warning is due.
     */
    private static final Map<UUID, Long> AURELIA_SHADOWFELL_TRIGGER_TIME = new HashMap<>();

    /**
     * Each time a player entity is added to the Shadowfell level on the server wearing any of the
     * three full Aurelia sets, a warning is scheduled for 200 ticks later. Joining again
     * overwrites the time, so at most one warning is pending per player.
     */
    @SubscribeEvent
    public static void onAureliaShadowfellEnter(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;
        if (player.level().isClientSide)
            return;
        if (!player.level().dimension().equals(ModDimensions.SHADOWFELL_LEVEL_KEY))
            return;

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean fullAurelia = helmet.getItem() == ModItems.AURELIA_HELMET.get() &&
                chestplate.getItem() == ModItems.AURELIA_CHESTPLATE.get() &&
                leggings.getItem() == ModItems.AURELIA_LEGGINGS.get() &&
                boots.getItem() == ModItems.AURELIA_BOOTS.get();

        boolean fullNetheriteAurelia = helmet.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_HELMET.get() &&
                chestplate.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_CHESTPLATE.get() &&
                leggings.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_LEGGINGS.get() &&
                boots.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_BOOTS.get();

        boolean fullOathAurelia = helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get() &&
                chestplate.getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get() &&
                leggings.getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get() &&
                boots.getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

        if (fullAurelia || fullNetheriteAurelia || fullOathAurelia) {
            long triggerTime = player.level().getGameTime() + 200; // 10 seconds later
            AURELIA_SHADOWFELL_TRIGGER_TIME.put(player.getUUID(), triggerTime);
        }
    }

    /**
     * At the end of each server tick, a pending warning goes to its player once they are found in
     * a level whose game time has reached the due time. An entry for an offline player stays in
     * the map until they are found.
     */
    @SubscribeEvent
    public static void onAureliaShadowfellMessageServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();

        AURELIA_SHADOWFELL_TRIGGER_TIME.entrySet().removeIf(entry -> {
            UUID playerId = entry.getKey();
            long triggerTime = entry.getValue();

            for (ServerLevel level : server.getAllLevels()) {
                Player player = level.getPlayerByUUID(playerId);
                if (player != null && level.getGameTime() >= triggerTime) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.presence_lurks"));

                    ItemStack helmet = player.getInventory().armor.get(3);
                    // The helmet alone decides which second line is sent, even though a full set
                    // was needed to schedule the warning.
                    if(helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get()) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.gatekeeper_power_reduced"));
                    } else {
                        player.sendSystemMessage(Component.translatable("message.dndmod.armour_capacity_reduced"));
                    }

                    player.level().playSound(null, player.blockPosition(), SoundEvents.ELDER_GUARDIAN_CURSE,
                            SoundSource.PLAYERS, 0.5F, 0.2F);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Sends a parting line when a player dies wearing the full Oath set. The armour itself is not
     * touched here.
     */
    @SubscribeEvent
    public static void onOathAureliaDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;
        if (player.level().isClientSide)
            return;

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullOathArmor =
                helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get() &&
                        chestplate.getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get() &&
                        boots.getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

        if (isWearingFullOathArmor) {
            player.sendSystemMessage(Component.translatable("message.dndmod.gatekeeper_oath_released"));
        }
    }

    /**
     * Players already shown the Nightfather message. Filled once per player and never cleared
     * here.
     */
    private static final Set<UUID> NIGHTFATHER_HIT_MESSAGE_SENT = new HashSet<>();

    /**
     * When either Nightfather phase is the credited source of damage to a player wearing the full
     * Oath set, two lines are sent, once per player per server run.
     */
    @SubscribeEvent
    public static void onPlayerHurtByNightfather(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;
        if (player.level().isClientSide())
            return;

        Entity source = event.getSource().getEntity();
        if (source == null)
            return;

        if (source.getType() == ModEntities.NIGHTFATHER_PHASE_ONE.get()
                || source.getType() == ModEntities.NIGHTFATHER_PHASE_TWO.get()) {

            UUID playerId = player.getUUID();

            ItemStack helmet = player.getInventory().armor.get(3);
            ItemStack chestplate = player.getInventory().armor.get(2);
            ItemStack leggings = player.getInventory().armor.get(1);
            ItemStack boots = player.getInventory().armor.get(0);

            boolean isWearingOathArmor = helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get() &&
                    chestplate.getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get() &&
                    leggings.getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get() &&
                    boots.getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

            // Send message once if the player is wearing full Oath Armor
            if (isWearingOathArmor && !NIGHTFATHER_HIT_MESSAGE_SENT.contains(playerId)) {
                player.sendSystemMessage(Component.translatable("message.dndmod.gatekeeper_forgotten_child"));
                player.sendSystemMessage(Component.translatable("message.dndmod.gatekeeper_increased_damage"));

                NIGHTFATHER_HIT_MESSAGE_SENT.add(playerId);
            }
        }
    }

    //====================[ Turtle Master Adamantium ]===================//

    private static final Map<UUID, Long> TURTLE_HOLD_TIMER = new HashMap<>();
    /**
     * Game time of the last Turtle Form use per player.
     */
    private static final Map<UUID, Long> TURTLE_COOLDOWN = new HashMap<>();

    /**
     * With all four Turtle Master Adamantium pieces, holding Alt for 20 ticks gives Slowness V and
     * Resistance V for 300 ticks, followed by a 900-tick cooldown. The hold and message timing
     * match the pact armour, without enchanting and without any cost.
     */
    @SubscribeEvent
    public static void onTurtleMasterAdamantiumTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullTurtleArmor =
                helmet.getItem() == ModItems.TURTLE_MASTER_ADAMANTIUM_HELMET.get() &&
                        chestplate.getItem() == ModItems.TURTLE_MASTER_ADAMANTIUM_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.TURTLE_MASTER_ADAMANTIUM_LEGGINGS.get() &&
                        boots.getItem() == ModItems.TURTLE_MASTER_ADAMANTIUM_BOOTS.get();

        if (!isWearingFullTurtleArmor) {
            TURTLE_HOLD_TIMER.remove(playerId);
            return;
        }

        if (player.level().isClientSide)
            return;

        boolean isAltDown = HeldAbilityKeys.isAltDown(player);

        long cooldownTicks = 900L; // 45 seconds

        if (isAltDown) {
            TURTLE_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            long heldTime = currentTime - TURTLE_HOLD_TIMER.get(playerId);

            if (TURTLE_COOLDOWN.containsKey(playerId)) {
                long lastUse = TURTLE_COOLDOWN.get(playerId);
                long ticksElapsed = currentTime - lastUse;

                if (ticksElapsed < cooldownTicks) {
                    long secondsLeft = (cooldownTicks - ticksElapsed) / 20;
                    if (event.phase == TickEvent.Phase.END && heldTime % 20 == 0) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.turtle_form_recovering", secondsLeft + "s"));
                    }
                    return;
                }
            }

            if (heldTime >= 20) { // Hold Alt for 1 second
                // Apply effects
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 300, 4, false, false, true)); // Level V Slowness
                // Amplifier 4 is level V. Under vanilla's rule of 20% per level, that is 5 × 20%,
                // cancelling all damage that Resistance applies to for 15 seconds.
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 300, 4, false, false, true)); // Level V Resistance

                // Feedback
                player.sendSystemMessage(Component.translatable("message.dndmod.shell_hardens"));

                TURTLE_COOLDOWN.put(playerId, currentTime);
            }
        } else {
            TURTLE_HOLD_TIMER.remove(playerId);
        }
    }

    //====================[ Swift Speed Mythril ]===================//

    private static final Map<UUID, Long> SWIFT_HOLD_TIMER = new HashMap<>();
    /**
     * Game time of the last dash per player. It is kept when the armour comes off.
     */
    private static final Map<UUID, Long> SWIFT_COOLDOWN = new HashMap<>();
    /**
     * Game time at which Slowness V hits after a dash. It is removed when it fires, or when the
     * armour comes off, which cancels it.
     */
    private static final Map<UUID, Long> SWIFT_EXHAUSTION_TIMER = new HashMap<>();

    /**
     * With all four Swift Speed Mythril pieces, holding Ctrl for 20 ticks gives Speed V and
     * Dolphin's Grace for 600 ticks, then 100 ticks of Slowness V when they end. The next dash is
     * allowed 1200 ticks after the last one. Hold and message timing match the other armour
     * abilities.
     */
    @SubscribeEvent
    public static void onSwiftSpeedMythrilTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullSwiftArmor =
                helmet.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_HELMET.get() &&
                        chestplate.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_LEGGINGS.get() &&
                        boots.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_BOOTS.get();

        if (!isWearingFullSwiftArmor) {
            SWIFT_HOLD_TIMER.remove(playerId);
            SWIFT_EXHAUSTION_TIMER.remove(playerId);
            return;
        }

        if (player.level().isClientSide)
            return;

        boolean isCtrlDown = HeldAbilityKeys.isCtrlDown(player);

        long cooldownTicks = 1200L; // 60 seconds

        // Apply exhaustion if time is up
        if (SWIFT_EXHAUSTION_TIMER.containsKey(playerId) && currentTime >= SWIFT_EXHAUSTION_TIMER.get(playerId)) {
            // Checked every tick before the key logic, so the slowdown arrives on time whether or
            // not Ctrl is held.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 4, true, true, true)); // Slowness V for 5 seconds
            player.sendSystemMessage(Component.translatable("message.dndmod.exhaustion_sets_in"));

            SWIFT_EXHAUSTION_TIMER.remove(playerId);
        }

        if (isCtrlDown) {
            SWIFT_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            long heldTime = currentTime - SWIFT_HOLD_TIMER.get(playerId);

            if (SWIFT_COOLDOWN.containsKey(playerId)) {
                long lastUse = SWIFT_COOLDOWN.get(playerId);
                long ticksElapsed = currentTime - lastUse;

                if (ticksElapsed < cooldownTicks) {
                    long secondsLeft = (cooldownTicks - ticksElapsed) / 20;
                    if (event.phase == TickEvent.Phase.END && heldTime % 20 == 0) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.dash_cooldown", secondsLeft + "s"));
                    }
                    return;
                }
            }

            if (heldTime >= 20) { // Hold Ctrl for 1 second
                // Apply effects
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 4, true, true, true)); // Speed V
                player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 600, 4, true, true, true)); // Level V Dolphin Grace

                // Set to the tick the 600-tick Speed ends. A dash at T slows the player at T+600,
                // and the next dash is allowed at T+1200.
                SWIFT_EXHAUSTION_TIMER.put(playerId, currentTime + 600L);

                player.sendSystemMessage(Component.translatable("message.dndmod.weightless"));

                SWIFT_COOLDOWN.put(playerId, currentTime);
            }
        } else {
            SWIFT_HOLD_TIMER.remove(playerId);
        }
    }

    /**
     * Each roll below is independent, so a Shadow can drop several of these items at once, or
     * none. Items spawn at the whole-number corner of the block the Shadow died in, not at its
     * centre.
     */
    @SubscribeEvent
    public static void onShadowDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ShadowEntity shadow))
            return;
        if (shadow.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) shadow.level();
        BlockPos pos = shadow.blockPosition();

        if (level.random.nextFloat() < 0.20f) {
            // nextInt(2) is 0 or 1, so the stack holds 1 or 2 items.
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.RARE_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.01f) {
            ItemStack veryRareEssence = new ItemStack(ModItems.VERY_RARE_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), veryRareEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.05f) {
            ItemStack dragonSteel = new ItemStack(ModItems.RAW_DRAGON_STEEL.get(), 1);
            ItemEntity steel = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), dragonSteel);
            level.addFreshEntity(steel);
        }

        if (level.random.nextFloat() < 0.01f) {
            ItemStack boots = new ItemStack(ModItems.BOOTS_OF_LEVITATION.get(), 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), boots);
            level.addFreshEntity(item);
        }
    }

    /**
     * Red Shadow drops, each rolled separately: uncommon essence 40% (1 or 2), rare essence 20%,
     * Blood Iron Apple 10%, Boots of Levitation 1%.
     */
    @SubscribeEvent
    public static void onRedShadowDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof RedShadowEntity redshadow))
            return;
        if (redshadow.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) redshadow.level();
        BlockPos pos = redshadow.blockPosition();

        if (level.random.nextFloat() < 0.40f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.20f) {
            ItemStack rareEssence = new ItemStack(ModItems.RARE_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rareEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.10f) {
            ItemStack bloodIronApple = new ItemStack(ModItems.BLOOD_IRON_APPLE.get(), 1);
            ItemEntity apple = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), bloodIronApple);
            level.addFreshEntity(apple);
        }

        if (level.random.nextFloat() < 0.01f) {
            ItemStack boots = new ItemStack(ModItems.BOOTS_OF_LEVITATION.get(), 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), boots);
            level.addFreshEntity(item);
        }
    }

    /**
     * Bone Devil drops, each rolled separately: rare essence 50% (1 or 2), very rare essence 10%,
     * Poison Sack 20%, bones 50% (1 or 2), Fire Crystal 5%.
     */
    @SubscribeEvent
    public static void onBoneDevilDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof BoneDevilEntity bonedevil))
            return;
        if (bonedevil.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) bonedevil.level();
        BlockPos pos = bonedevil.blockPosition();

        if (level.random.nextFloat() < 0.5f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.RARE_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.1f) {
            ItemStack veryRareEssence = new ItemStack(ModItems.VERY_RARE_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), veryRareEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.2f) {
            ItemStack poisonSack = new ItemStack(ModItems.POISON_SACK.get(), 1);
            ItemEntity sack = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), poisonSack);
            level.addFreshEntity(sack);
        }

        if (level.random.nextFloat() < 0.5f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack BoneStack = new ItemStack(Items.BONE, count);
            ItemEntity bone = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), BoneStack);
            level.addFreshEntity(bone);
        }

        if (level.random.nextFloat() < 0.05f) {
            ItemStack crystal = new ItemStack(ModItems.FIRE_CRYSTAL.get(), 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), crystal);
            level.addFreshEntity(item);
        }
    }

    /**
     * Demon Brute drops, each rolled separately: rare essence 30% (1 or 2), very rare essence 5%,
     * Fire Crystal 5%.
     */
    @SubscribeEvent
    public static void onDemonBruteDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof DemonBruteEntity demonbrute))
            return;
        if (demonbrute.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) demonbrute.level();
        BlockPos pos = demonbrute.blockPosition();

        if (level.random.nextFloat() < 0.3f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.RARE_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.05f) {
            ItemStack veryRareEssence = new ItemStack(ModItems.VERY_RARE_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), veryRareEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.05f) {
            ItemStack crystal = new ItemStack(ModItems.FIRE_CRYSTAL.get(), 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), crystal);
            level.addFreshEntity(item);
        }
        
    }

    /**
     * Blue chicken drops: common essence 40% (1 or 2), uncommon essence 10%, feathers 50% (1 or
     * 2), raw chicken always, raw Mythril 5%.
     */
    @SubscribeEvent
    public static void onBlueChickenDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof BlueChickenEntity bluechicken))
            return;
        if (bluechicken.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) bluechicken.level();
        BlockPos pos = bluechicken.blockPosition();

        if (level.random.nextFloat() < 0.4f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.COMMON_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.1f) {
            ItemStack uncommonEssence = new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), uncommonEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.5f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack featherStack = new ItemStack(Items.FEATHER, count);
            ItemEntity feathers = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), featherStack);
            level.addFreshEntity(feathers);
        }

        // nextFloat() is always below 1.0, so raw chicken always drops. The call still uses up a
        // random draw, so the next roll takes the following value.
        if (level.random.nextFloat() < 1.0f) {
            ItemStack rawChicken = new ItemStack(Items.CHICKEN, 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rawChicken);
            level.addFreshEntity(item);
        }
        if (level.random.nextFloat() < 0.05f) {
            ItemStack rawMythril = new ItemStack(ModItems.RAW_MYTHRIL.get(), 1);
            ItemEntity mythril = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rawMythril);
            level.addFreshEntity(mythril);
        }
    }

    /**
     * Green chicken drops use the same odds as the blue chicken, with raw Adamantium as the 5%
     * ore.
     */
    @SubscribeEvent
    public static void onGreenChickenDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof GreenChickenEntity greenchicken))
            return;
        if (greenchicken.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) greenchicken.level();
        BlockPos pos = greenchicken.blockPosition();

        if (level.random.nextFloat() < 0.4f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.COMMON_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.1f) {
            ItemStack uncommonEssence = new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), uncommonEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.5f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack featherStack = new ItemStack(Items.FEATHER, count);
            ItemEntity feathers = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), featherStack);
            level.addFreshEntity(feathers);
        }

        if (level.random.nextFloat() < 1.0f) {
            ItemStack rawChicken = new ItemStack(Items.CHICKEN, 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rawChicken);
            level.addFreshEntity(item);
        }
        if (level.random.nextFloat() < 0.05f) {
            ItemStack rawAdamantium = new ItemStack(ModItems.RAW_ADAMANTIUM.get(), 1);
            ItemEntity adamantium = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rawAdamantium);
            level.addFreshEntity(adamantium);
        }
    }

    /**
     * Purple chicken drops use higher essence odds (60% common, 20% uncommon), with raw Dragon
     * Steel as the 5% ore.
     */
    @SubscribeEvent
    public static void onPurpleChickenDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof PurpleChickenEntity purplechicken))
            return;
        if (purplechicken.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) purplechicken.level();
        BlockPos pos = purplechicken.blockPosition();

        if (level.random.nextFloat() < 0.6f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.COMMON_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.2f) {
            ItemStack uncommonEssence = new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), uncommonEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.5f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack featherStack = new ItemStack(Items.FEATHER, count);
            ItemEntity feathers = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), featherStack);
            level.addFreshEntity(feathers);
        }

        if (level.random.nextFloat() < 1.0f) {
            ItemStack rawChicken = new ItemStack(Items.CHICKEN, 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rawChicken);
            level.addFreshEntity(item);
        }
        if (level.random.nextFloat() < 0.05f) {
            ItemStack dragonSteel = new ItemStack(ModItems.RAW_DRAGON_STEEL.get(), 1);
            ItemEntity steel = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), dragonSteel);
            level.addFreshEntity(steel);
        }
    }

    /**
     * Yellow chicken drops use the purple chicken's odds, with raw Aurelia as the 5% ore.
     */
    @SubscribeEvent
    public static void onYellowChickenDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof YellowChickenEntity yellowchicken))
            return;
        if (yellowchicken.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) yellowchicken.level();
        BlockPos pos = yellowchicken.blockPosition();

        if (level.random.nextFloat() < 0.6f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack essenceStack = new ItemStack(ModItems.COMMON_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.2f) {
            ItemStack uncommonEssence = new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 1);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), uncommonEssence);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 0.5f) {
            int count = 1 + level.random.nextInt(2);
            ItemStack featherStack = new ItemStack(Items.FEATHER, count);
            ItemEntity feathers = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), featherStack);
            level.addFreshEntity(feathers);
        }

        if (level.random.nextFloat() < 1.0f) {
            ItemStack rawChicken = new ItemStack(Items.CHICKEN, 1);
            ItemEntity item = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rawChicken);
            level.addFreshEntity(item);
        }
        if (level.random.nextFloat() < 0.05f) {
            ItemStack rawAurelia = new ItemStack(ModItems.RAW_AURELIA.get(), 1);
            ItemEntity aurelia = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), rawAurelia);
            level.addFreshEntity(aurelia);
        }
    }

    /**
     * Always drops 8 to 16 legendary essence and 16 to 24 very rare essence. Both nextFloat() <
     * 1.0 checks always pass, and nextInt(9) adds 0 to 8.
     */
    @SubscribeEvent
    public static void onNightfatherPhaseTwoDeathDrop(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof NightfatherPhaseTwoEntity nightfatherphasetwo))
            return;
        if (nightfatherphasetwo.level().isClientSide)
            return;

        ServerLevel level = (ServerLevel) nightfatherphasetwo.level();
        BlockPos pos = nightfatherphasetwo.blockPosition();

        if (level.random.nextFloat() < 1.0f) {
            int count = 8 + level.random.nextInt(9);
            ItemStack essenceStack = new ItemStack(ModItems.LEGENDARY_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);
        }

        if (level.random.nextFloat() < 1.0f) {
            int count = 16 + level.random.nextInt(9);
            ItemStack essenceStack = new ItemStack(ModItems.VERY_RARE_ESSENCE.get(), count);
            ItemEntity essence = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), essenceStack);
            level.addFreshEntity(essence);

        }
    }

    //====================[ Mod Villager Trades ]===================//

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Appends offers to the existing per-level lists of each profession. Each listing is a
        // lambda that builds a fresh MerchantOffer whenever an offer is rolled; its three numbers
        // are maximum uses, villager XP and price multiplier.
        if(event.getType() == VillagerProfession.TOOLSMITH ) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // trades.get(1) is the Novice list. Levels run from 1 up to 5, and each get returns
            // the list that the add call extends.
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 5),
                    new ItemStack(ModItems.CHISEL.get(), 1),
                    6, 8, 0.1f
            ));

        }

        if(event.getType() == VillagerProfession.FARMER) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 3),
                    new ItemStack(ModItems.RASPBERRY_BERRIES.get(), 8),
                    10, 4, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 12),
                    new ItemStack(ModItems.ADAMANTIUM_APPLE.get(), 1),
                    4, 12, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 12),
                    new ItemStack(ModItems.MYTHRIL_APPLE.get(), 1),
                    4, 12, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 16),
                    new ItemStack(ModItems.DRAGON_STEEL_APPLE.get(), 1),
                    4, 12, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 16),
                    new ItemStack(ModItems.AURELIA_APPLE.get(), 1),
                    4, 12, 0.05f
            ));
        }

        // The mod's own merchant profession buys gems for emeralds at Novice level and sells the
        // mod's gear higher up, with the priciest weapons costing emerald blocks.
        if(event.getType() == ModVillagers.MERCHANT.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.RUBY.get(), 1),
                    new ItemStack(Items.EMERALD, 6),
                    20, 4, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.SAPPHIRE.get(), 1),
                    new ItemStack(Items.EMERALD, 6),
                    20, 4, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.TOPAZ.get(), 1),
                    new ItemStack(Items.EMERALD, 1),
                    128, 4, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(ModItems.COMMON_ESSENCE.get(), 6),
                    10, 4, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32),
                    new ItemStack(ModItems.MOONBLADE.get(), 1),
                    6, 4, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32),
                    new ItemStack(ModItems.CLOAK_OF_STEALTH.get(), 1),
                    6, 4, 0.05f
            ));

            trades.get(2).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 8),
                    new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 4),
                    10, 4, 0.05f
            ));

            trades.get(3).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 48),
                    new ItemStack(ModItems.OATHBOW.get(), 1),
                    4, 8, 0.05f
            ));

            trades.get(3).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 10),
                    new ItemStack(ModItems.RARE_ESSENCE.get(), 2),
                    20, 4, 0.05f
            ));

            trades.get(4).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 12),
                    new ItemStack(ModItems.VORPAL_SWORD.get(), 1),
                    2, 8, 0.05f
            ));

            trades.get(4).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 12),
                    new ItemStack(ModItems.LIFEDRINKER.get(), 1),
                    2, 8, 0.05f
            ));

            trades.get(4).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 24),
                    new ItemStack(ModItems.VERY_RARE_ESSENCE.get(), 1),
                    20, 4, 0.05f
            ));

            trades.get(5).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 24),
                    new ItemStack(ModItems.DORMANT_ANGEL_REAPER.get(), 1),
                    1, 12, 0.05f
            ));

            trades.get(5).add((trader,rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 24),
                    new ItemStack(ModItems.DORMANT_BLIGHTSTAR.get(), 1),
                    1, 12, 0.05f
            ));
        }

        // The Turtle Master sells scutes, eggs and turtle helmets. At levels 4 and 5 it turns
        // Adamantium pieces into Turtle Master pieces.
        if(event.getType() == ModVillagers.TURTLE_MASTER.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 5),
                    new ItemStack(Items.TURTLE_SCUTE, 1),
                    10, 2, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 1),
                    new ItemStack(Items.TURTLE_SCUTE, 1),
                    10, 2, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.IRON_INGOT, 16),
                    new ItemStack(Items.TURTLE_SCUTE, 1),
                    10, 2, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 10),
                    new ItemStack(Items.TURTLE_EGG, 1),
                    4, 5, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 2),
                    new ItemStack(Items.TURTLE_EGG, 1),
                    4, 5, 0.05f
            ));

            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 25),
                    new ItemStack(Items.TURTLE_HELMET, 1),
                    2, 20, 0.05f
            ));

            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 5),
                    new ItemStack(Items.TURTLE_HELMET, 1),
                    2, 20, 0.05f
            ));

            // A two-cost offer: 10 scutes plus an Adamantium helmet buy the Turtle Master helmet,
            // with one use and 60 XP.
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 10),
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_HELMET.get(), 1)),
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_HELMET.get(), 1),
                    1, 60, 0.05f
            ));

            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 8),
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_BOOTS.get(), 1)),
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_BOOTS.get(), 1),
                    1, 60, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 16),
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_CHESTPLATE.get(), 1)),
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_CHESTPLATE.get(), 1),
                    1, 60, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 14),
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_LEGGINGS.get(), 1)),
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_LEGGINGS.get(), 1),
                    1, 60, 0.05f
            ));

        }

        // The brown mushroom profession buys mushrooms and sells mushroom blocks, mycelium,
        // suspicious stew and mooshroom eggs.
        if(event.getType() == ModVillagers.BROWN_MUSHROOM.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.BROWN_MUSHROOM, 8),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.BROWN_MUSHROOM, 16),
                    new ItemStack(Items.DIAMOND, 1),
                    8, 2, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.BROWN_MUSHROOM, 4),
                    new ItemStack(Items.IRON_INGOT, 1),
                    32, 2, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Blocks.BROWN_MUSHROOM_BLOCK, 4),
                    16, 8, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 1),
                    new ItemStack(Blocks.MUSHROOM_STEM, 8),
                    8, 8, 0.05f
            ));

            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Blocks.MYCELIUM, 8),
                    8, 15, 0.05f
            ));

            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 1),
                    new ItemStack(Blocks.MYCELIUM, 16),
                    4, 15, 0.05f
            ));

            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Items.SUSPICIOUS_STEW, 1),
                    16, 20, 0.05f
            ));

            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 1),
                    new ItemStack(Items.SUSPICIOUS_STEW, 1),
                    16, 20, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 16),
                new ItemStack(Items.MOOSHROOM_SPAWN_EGG, 1),
                    2, 30, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.DIAMOND, 8),
                new ItemStack(Items.MOOSHROOM_SPAWN_EGG, 1),
                    2, 30, 0.05f
            ));
        }

        // The same offers as the brown mushroom profession, with red mushrooms and red mushroom
        // blocks.
        if(event.getType() == ModVillagers.RED_MUSHROOM.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.RED_MUSHROOM, 8),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.RED_MUSHROOM, 16),
                    new ItemStack(Items.DIAMOND, 1),
                    8, 2, 0.05f
            ));

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.RED_MUSHROOM, 4),
                    new ItemStack(Items.IRON_INGOT, 1),
                    32, 2, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Blocks.RED_MUSHROOM_BLOCK, 4),
                    16, 8, 0.05f
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 1),
                    new ItemStack(Blocks.MUSHROOM_STEM, 8),
                    8, 8, 0.05f
            ));

            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Blocks.MYCELIUM, 8),
                    8, 15, 0.05f
            ));

            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 1),
                    new ItemStack(Blocks.MYCELIUM, 16),
                    4, 15, 0.05f
            ));

            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Items.SUSPICIOUS_STEW, 1),
                    16, 20, 0.05f
            ));

            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 1),
                    new ItemStack(Items.SUSPICIOUS_STEW, 1),
                    16, 20, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 16),
                    new ItemStack(Items.MOOSHROOM_SPAWN_EGG, 1),
                    2, 30, 0.05f
            ));

            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.DIAMOND, 8),
                    new ItemStack(Items.MOOSHROOM_SPAWN_EGG, 1),
                    2, 30, 0.05f
            ));
        }
    }

    //====================[ Mod Wandering Trades ]===================//

    @SubscribeEvent
    public static void addWanderingTrades(WandererTradesEvent event) {
        // Both lists are the wandering trader's offer pools. The music discs, berries and rabbit
        // foot go to the generic pool; the apples and Blightstar limbs go to the rare one.
        List<VillagerTrades.ItemListing> genericTrades = event.getGenericTrades();
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 3),
                new ItemStack(ModItems.RASPBERRY_BERRIES.get(), 12),
                6, 1, 0.05f
        ));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.AMBIENT_SONG_MUSIC_DISC.get(), 1),
                1, 1, 0.05f
        ));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.FEED_THE_THORT_MUSIC_DISC.get(), 1),
                1, 1, 0.05f
        ));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.LUMINAS_GHOST_MUSIC_DISC.get(), 1),
                1, 1, 0.05f
        ));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.PARTY_1_MUSIC_DISC.get(), 1),
                1, 1, 0.05f
        ));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get(), 1),
                1, 1, 0.05f
        ));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 8),
                new ItemStack(Items.RABBIT_FOOT, 1),
                8, 1, 0.05f
        ));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 16),
                new ItemStack(ModItems.ELDERWOOD_APPLE.get(), 1),
                3, 1, 0.05f
        ));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 16),
                new ItemStack(ModItems.BLOOD_IRON_APPLE.get(), 1),
                3, 1, 0.05f
        ));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 45),
                new ItemStack(ModItems.LEFT_LIMB_BLIGHTSTAR.get(), 1),
                1, 1, 0.05f
        ));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 45),
                new ItemStack(ModItems.RIGHT_LIMB_BLIGHTSTAR.get(), 1),
                1, 1, 0.05f
        ));
    }

    // The discs' songs are heard on the client, so these handlers are registered there only. In
    // single player the built-in server's player ticks reach the tick handlers here as well.
    @Mod.EventBusSubscriber(modid = "dndmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientModEvents {
        //-------------------------> Ambient Song Gracefall Effect <-----------------------------------
        // Variables to track the state of ambient song playback
        private static boolean isAmbientMusicPlaying = false;
        /**
         * Recorded as the local player's block position at the moment the song starts.
         */
        private static BlockPos ambientJukeboxPos = null;
        /**
         * The wall-clock time in milliseconds at which the effect window closes.
         */
        private static long ambientSongEndTime = 0;

        // Variables to track the state of party 1 music playback
        private static boolean isParty1MusicPlaying = false;
        private static BlockPos party1JukeboxPos = null;
        private static long party1SongEndTime = 0;

        // Variables to track the state of rock song playback
        private static boolean isRockMusicPlaying = false;
        private static BlockPos RockJukeboxPos = null;
        private static long RockSongEndTime = 0;

        // Variables to track the state of night club song playback
        private static boolean isNightClubMusicPlaying = false;
        private static BlockPos NightClubJukeboxPos = null;
        private static long NightClubSongEndTime = 0;

        // Variables to track the state of Lumina's Ghost song playback
        private static boolean isLuminasGhostMusicPlaying = false;
        private static BlockPos LuminasGhostJukeboxPos = null;
        private static long LuminasGhostSongEndTime = 0;

        // Variables to track the state of Feed the Thort song playback
        private static boolean isFeedThortMusicPlaying = false;
        private static BlockPos FeedThortJukeboxPos = null;
        private static long FeedThortSongEndTime = 0;

        // Radius of effect around the jukebox
        private static final double MUSIC_EFFECT_RADIUS = 63.0D;
        /**
         * Every track gets the same 60-second window whatever its real length. It is measured on
         * the wall clock, so game pauses or lag do not stretch it.
         */
        private static final long SONG_DURATION = 60000; // 1 minute in milliseconds

        // ------------------------------------- Ambient Song ----------------------------------------
        @SubscribeEvent
        public static void onAmbientMusicDiscPlay(PlayStreamingSourceEvent event) {
            // Fires when a streaming sound starts playing. Each disc handler below sees every
            // stream and matches its own track by sound location.
            SoundInstance soundInstance = event.getSound();
            Sound playedSound = soundInstance.getSound();

            // Check if this is our ambient song
            if (playedSound.getLocation().equals(ModSounds.AMBIENT_SONG.get().getLocation())) {
                // Get the client player
                LocalPlayer player = Minecraft.getInstance().player;
                // Before a world is joined there is no local player, and the song is ignored.
                if (player == null) return;

                // Store the current position as the jukebox position
                ambientJukeboxPos = player.blockPosition();

                // Mark music as playing and set end time
                isAmbientMusicPlaying = true;
                ambientSongEndTime = System.currentTimeMillis() + SONG_DURATION;
            }
        }

        /**
         * For each player tick this side sees, a player within 63 blocks of the recorded spot gets
         * Slow Falling lasting until the song's end. A player outside that range loses any Slow
         * Falling.
         */
        @SubscribeEvent
        public static void onAmbientMusicDiscPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only process at the end of the tick
            if (event.phase != TickEvent.Phase.END) return;

            // Once its minute is over, the song is marked as stopped
            if (System.currentTimeMillis() >= ambientSongEndTime) isAmbientMusicPlaying = false;

            // If no ambient song is playing, or we don't know the jukebox position, do nothing
            if (!isAmbientMusicPlaying || ambientJukeboxPos == null) return;

            Player player = event.player;

            // Calculate distance to jukebox
            double distanceSq = player.blockPosition().distSqr(ambientJukeboxPos);
            // The comparison is done on squares to avoid a square root. 63 × 63 = 3969, so a
            // player 60 blocks away (3600) is in range.
            boolean withinRadius = distanceSq <= MUSIC_EFFECT_RADIUS * MUSIC_EFFECT_RADIUS;

            if (withinRadius) {
                // Player is in range, apply slow falling effect
                if (!player.hasEffect(MobEffects.SLOW_FALLING)) {
                    // Calculate remaining duration in ticks (1 tick = 50ms)
                    int remainingTicks = (int) ((ambientSongEndTime - System.currentTimeMillis()) / 50);
                    // With 30 000 ms left this is 600 ticks. Under 50 ms left rounds down to 0
                    // ticks, so no effect is added.
                    if (remainingTicks > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, remainingTicks, 0));
                    }
                }
            } else {
                // Player is out of range, remove slow falling effect if they have it
                if (player.hasEffect(MobEffects.SLOW_FALLING)) {
                    // While the song counts as playing, leaving the range strips every Slow
                    // Falling, including one from a potion.
                    player.removeEffect(MobEffects.SLOW_FALLING);
                }
            }
        }

        // ------------------------------------- Party 1 Song ----------------------------------------
        @SubscribeEvent
        public static void onParty1MusicDiscPlay(PlayStreamingSourceEvent event) {
            // Same scheme for the Party 1 track, which gives Levitation instead. Starting the disc
            // again resets both the window and the centre.
            SoundInstance soundInstance = event.getSound();
            Sound playedSound = soundInstance.getSound();

            // Check if this is our Party 1 song
            if (playedSound.getLocation().equals(ModSounds.PARTY_1.get().getLocation())) {
                // Get the client player
                LocalPlayer player = Minecraft.getInstance().player;
                if (player == null) return;

                // Store the current position as the jukebox position
                party1JukeboxPos = player.blockPosition();

                // Mark music as playing and set end time
                isParty1MusicPlaying = true;
                party1SongEndTime = System.currentTimeMillis() + SONG_DURATION;
            }
        }

        /**
         * Levitation lasts until the song's end and is only added when the player has none, so an
         * existing levitation keeps its own length.
         */
        @SubscribeEvent
        public static void onParty1MusicDiscPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only process at the end of the tick
            if (event.phase != TickEvent.Phase.END) return;

            // Once its minute is over, the song is marked as stopped
            if (System.currentTimeMillis() >= party1SongEndTime) isParty1MusicPlaying = false;

            // If no Party 1 song is playing, or we don't know the jukebox position, do nothing
            if (!isParty1MusicPlaying || party1JukeboxPos == null) return;

            Player player = event.player;

            // Calculate distance to jukebox
            double distanceSq = player.blockPosition().distSqr(party1JukeboxPos);
            boolean withinRadius = distanceSq <= MUSIC_EFFECT_RADIUS * MUSIC_EFFECT_RADIUS;

            if (withinRadius) {
                // Player is in range, apply levitation effect (instead of slow falling)
                if (!player.hasEffect(MobEffects.LEVITATION)) {
                    // Calculate remaining duration in ticks (1 tick = 50ms)
                    int remainingTicks = (int) ((party1SongEndTime - System.currentTimeMillis()) / 50);
                    if (remainingTicks > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, remainingTicks, 0)); // Levitation at amplifier 0
                    }
                }
            } else {
                // Player is out of range, remove levitation effect if they have it
                if (player.hasEffect(MobEffects.LEVITATION)) {
                    // Outside the range, any Levitation is removed while the song counts as
                    // playing, whatever its source.
                    player.removeEffect(MobEffects.LEVITATION);
                }
            }
        }

        // ------------------------------------- Rock Song ----------------------------------------
        @SubscribeEvent
        public static void onRockSongMusicDiscPlay(PlayStreamingSourceEvent event) {
            // Same scheme for the rock track, which gives Strength I.
            SoundInstance soundInstance = event.getSound();
            Sound playedSound = soundInstance.getSound();

            // Check if this is our Rock Song
            if (playedSound.getLocation().equals(ModSounds.ROCK_SONG_1.get().getLocation())) {
                // Get the client player
                LocalPlayer player = Minecraft.getInstance().player;
                if (player == null) return;

                // Store the current position as the jukebox position
                RockJukeboxPos = player.blockPosition();

                // Mark music as playing and set end time
                isRockMusicPlaying = true;
                RockSongEndTime = System.currentTimeMillis() + SONG_DURATION;
            }
        }

        /**
         * A player who already has Strength from anywhere is not given the song's Strength,
         * because the check looks only for presence.
         */
        @SubscribeEvent
        public static void onRockSongMusicDiscPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only process at the end of the tick
            if (event.phase != TickEvent.Phase.END) return;

            // Once its minute is over, the song is marked as stopped
            if (System.currentTimeMillis() >= RockSongEndTime) isRockMusicPlaying = false;

            // If no Rock Song is playing, or we don't know the jukebox position, do nothing
            if (!isRockMusicPlaying || RockJukeboxPos == null) return;

            Player player = event.player;

            // Calculate distance to jukebox
            double distanceSq = player.blockPosition().distSqr(RockJukeboxPos);
            boolean withinRadius = distanceSq <= MUSIC_EFFECT_RADIUS * MUSIC_EFFECT_RADIUS;

            if (withinRadius) {
                // Player is in range, apply strength effect (instead of slow falling)
                if (!player.hasEffect(MobEffects.DAMAGE_BOOST)) {
                    // Calculate remaining duration in ticks (1 tick = 50ms)
                    int remainingTicks = (int) ((RockSongEndTime - System.currentTimeMillis()) / 50);
                    if (remainingTicks > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, remainingTicks, 0)); // Strength at amplifier 0
                    }
                }
            } else {
                // Player is out of range, remove strength effect if they have it
                if (player.hasEffect(MobEffects.DAMAGE_BOOST)) {
                    // Outside the range, every Strength is removed while the song counts as
                    // playing, a stronger one from another source included.
                    player.removeEffect(MobEffects.DAMAGE_BOOST);
                }
            }
        }

        // ------------------------------------- Night Club Song ----------------------------------------
        @SubscribeEvent
        public static void onNightClubSongMusicDiscPlay(PlayStreamingSourceEvent event) {
            // Same scheme for the night club track, which gives Jump Boost I.
            SoundInstance soundInstance = event.getSound();
            Sound playedSound = soundInstance.getSound();

            // Check if this is our Nightclub Song
            if (playedSound.getLocation().equals(ModSounds.NIGHTCLUB_SONG.get().getLocation())) {
                // Get the client player
                LocalPlayer player = Minecraft.getInstance().player;
                if (player == null) return;

                // Store the current position as the jukebox position
                NightClubJukeboxPos = player.blockPosition();

                // Mark music as playing and set end time
                isNightClubMusicPlaying = true;
                NightClubSongEndTime = System.currentTimeMillis() + SONG_DURATION;
            }
        }

        /**
         * Jump Boost is only added when absent and is timed to the song's remaining milliseconds
         * divided by 50.
         */
        @SubscribeEvent
        public static void onNightClubSongMusicDiscPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only process at the end of the tick
            if (event.phase != TickEvent.Phase.END) return;

            // Once its minute is over, the song is marked as stopped
            if (System.currentTimeMillis() >= NightClubSongEndTime) isNightClubMusicPlaying = false;

            // If no Night Club Song is playing, or we don't know the jukebox position, do nothing
            if (!isNightClubMusicPlaying || NightClubJukeboxPos == null) return;

            Player player = event.player;

            // Calculate distance to jukebox
            double distanceSq = player.blockPosition().distSqr(NightClubJukeboxPos);
            boolean withinRadius = distanceSq <= MUSIC_EFFECT_RADIUS * MUSIC_EFFECT_RADIUS;

            if (withinRadius) {
                // Player is in range, apply jump boost effect (instead of slow falling)
                if (!player.hasEffect(MobEffects.JUMP)) {
                    // Calculate remaining duration in ticks (1 tick = 50ms)
                    int remainingTicks = (int) ((NightClubSongEndTime - System.currentTimeMillis()) / 50);
                    if (remainingTicks > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.JUMP, remainingTicks, 0)); // Jump Boost at amplifier 0
                    }
                }
            } else {
                // Player is out of range, remove jump boost effect if they have it
                if (player.hasEffect(MobEffects.JUMP)) {
                    // Outside the range, any Jump Boost is removed while the song counts as
                    // playing.
                    player.removeEffect(MobEffects.JUMP);
                }
            }
        }

        // ------------------------------------- Lumina's Ghost Song ----------------------------------------
        @SubscribeEvent
        public static void onLuminasGhostSongMusicDiscPlay(PlayStreamingSourceEvent event) {
            // Same scheme for Lumina's Ghost, which gives Invisibility.
            SoundInstance soundInstance = event.getSound();
            Sound playedSound = soundInstance.getSound();

            // Check if this is our Lumina's Ghost Song
            if (playedSound.getLocation().equals(ModSounds.LUMINAS_GHOST.get().getLocation())) {
                // Get the client player
                LocalPlayer player = Minecraft.getInstance().player;
                if (player == null) return;

                // Store the current position as the jukebox position
                LuminasGhostJukeboxPos = player.blockPosition();

                // Mark music as playing and set end time
                isLuminasGhostMusicPlaying = true;
                LuminasGhostSongEndTime = System.currentTimeMillis() + SONG_DURATION;
            }
        }

        /**
         * Invisibility lasts until the song's end. A shorter Invisibility already present, such as
         * the cloak's, blocks this one from being added.
         */
        @SubscribeEvent
        public static void onLuminasGhostSongMusicDiscPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only process at the end of the tick
            if (event.phase != TickEvent.Phase.END) return;

            // Once its minute is over, the song is marked as stopped
            if (System.currentTimeMillis() >= LuminasGhostSongEndTime) isLuminasGhostMusicPlaying = false;

            // If no Lumina's Ghost Song is playing, or we don't know the jukebox position, do nothing
            if (!isLuminasGhostMusicPlaying || LuminasGhostJukeboxPos == null) return;

            Player player = event.player;

            // Calculate distance to jukebox
            double distanceSq = player.blockPosition().distSqr(LuminasGhostJukeboxPos);
            boolean withinRadius = distanceSq <= MUSIC_EFFECT_RADIUS * MUSIC_EFFECT_RADIUS;

            if (withinRadius) {
                // Player is in range, apply invisibility effect
                if (!player.hasEffect(MobEffects.INVISIBILITY)) {
                    // Calculate remaining duration in ticks (1 tick = 50ms)
                    int remainingTicks = (int) ((LuminasGhostSongEndTime - System.currentTimeMillis()) / 50);
                    if (remainingTicks > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, remainingTicks, 0)); // Invisibility at amplifier 0
                    }
                }
            } else {
                // Player is out of range, remove invisibility effect if they have it
                if (player.hasEffect(MobEffects.INVISIBILITY)) {
                    // Outside the range, every Invisibility is removed while the song counts as
                    // playing, including the cloak's or a potion's.
                    player.removeEffect(MobEffects.INVISIBILITY);
                }
            }
        }

        // ------------------------------------- Feed the Thort Song ----------------------------------------
        @SubscribeEvent
        public static void onFeedThortSongMusicDiscPlay(PlayStreamingSourceEvent event) {
            // Same scheme for Feed the Thort, which gives Saturation.
            SoundInstance soundInstance = event.getSound();
            Sound playedSound = soundInstance.getSound();

            // Check if this is our Feed the Thort Song
            if (playedSound.getLocation().equals(ModSounds.FEED_THE_THORT.get().getLocation())) {
                // Get the client player
                LocalPlayer player = Minecraft.getInstance().player;
                if (player == null) return;

                // Store the current position as the jukebox position
                FeedThortJukeboxPos = player.blockPosition();

                // Mark music as playing and set end time
                isFeedThortMusicPlaying = true;
                FeedThortSongEndTime = System.currentTimeMillis() + SONG_DURATION;
            }
        }

        /**
         * Saturation is only added when absent and is timed to the song's remaining milliseconds
         * divided by 50.
         */
        @SubscribeEvent
        public static void onFeedThortSongMusicDiscPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only process at the end of the tick
            if (event.phase != TickEvent.Phase.END) return;

            // Once its minute is over, the song is marked as stopped
            if (System.currentTimeMillis() >= FeedThortSongEndTime) isFeedThortMusicPlaying = false;

            // If no Feed the Thort Song is playing, or we don't know the jukebox position, do nothing
            if (!isFeedThortMusicPlaying || FeedThortJukeboxPos == null) return;

            Player player = event.player;

            // Calculate distance to jukebox
            double distanceSq = player.blockPosition().distSqr(FeedThortJukeboxPos);
            boolean withinRadius = distanceSq <= MUSIC_EFFECT_RADIUS * MUSIC_EFFECT_RADIUS;

            if (withinRadius) {
                // Player is in range, apply saturation effect
                if (!player.hasEffect(MobEffects.SATURATION)) {
                    // Calculate remaining duration in ticks (1 tick = 50ms)
                    int remainingTicks = (int) ((FeedThortSongEndTime - System.currentTimeMillis()) / 50);
                    if (remainingTicks > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.SATURATION, remainingTicks, 0)); // Saturation at amplifier 0
                    }
                }
            } else {
                // Player is out of range, remove saturation effect if they have it
                if (player.hasEffect(MobEffects.SATURATION)) {
                    // Outside the range, any Saturation is removed while the song counts as
                    // playing.
                    player.removeEffect(MobEffects.SATURATION);
                }
            }
        }
    }
}
