package net.syvevan.dndmod.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.WitherSkeleton;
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
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.brewing.BrewingRecipeRegisterEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.syvevan.dndmod.entity.custom.DemonBruteEntity;
import net.syvevan.dndmod.entity.custom.LesserDemonEntity;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.item.custom.ExcavatorItem;
import net.syvevan.dndmod.item.custom.HammerItem;
import net.syvevan.dndmod.potion.ModPotions;
import net.syvevan.dndmod.villager.ModVillagers;

@Mod.EventBusSubscriber(modid = "dndmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    // Store harvested blocks to prevent re-processing
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();
    @SubscribeEvent
    public static void onHammerUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        // Quick check if it's a hammer first
        if (!(mainHandItem.getItem() instanceof HammerItem hammer)) {
            return;
        }

        // Server-side and player check
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // Prevent re-processing
        BlockPos initialBlockPos = event.getPos();
        // Breaking each neighbour with destroyBlock fires a new BreakEvent for that position. This
        // check makes that nested event return here instead of breaking its own 3x3 area around
        // the neighbour, which would keep spreading outward.
        if (HARVESTED_BLOCKS.contains(initialBlockPos)) {
            return;
        }

        // Break the surrounding blocks
        List<BlockPos> blocksToBreak = HammerItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer);

        for (BlockPos pos : blocksToBreak) {
            if (pos == initialBlockPos) continue;
            if (hammer.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) {
                // The position is added just before its destroyBlock call and removed just after.
                // The set therefore only holds positions that are being broken right now, and it
                // is empty again once this loop ends.
                HARVESTED_BLOCKS.add(pos);
                serverPlayer.gameMode.destroyBlock(pos);
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }


    @SubscribeEvent
    public static void onExcavatorUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        // Quick check if it's an excavator first
        if (!(mainHandItem.getItem() instanceof ExcavatorItem excavator)) {
            return;
        }

        // Server-side and player check
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // Prevent re-processing
        BlockPos initialBlockPos = event.getPos();
        // Hammer and excavator share HARVESTED_BLOCKS, so a nested break started by either tool is
        // skipped by both handlers.
        if (HARVESTED_BLOCKS.contains(initialBlockPos)) {
            return;
        }

        // Break the surrounding blocks
        List<BlockPos> blocksToBreak = ExcavatorItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer);

        for (BlockPos pos : blocksToBreak) {
            if (pos == initialBlockPos) continue;
            if (excavator.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) {
                // The add/remove pair around destroyBlock guards against the nested BreakEvent.
                // Removing the position afterwards keeps it from blocking a later, separate break
                // at the same spot.
                HARVESTED_BLOCKS.add(pos);
                serverPlayer.gameMode.destroyBlock(pos);
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    // Moan Effect for the End Rod
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Check if the entity being damaged is a sheep
        if (event.getEntity() instanceof Sheep sheep) {
            // Check if the source of the damage is a player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is holding an End Rod
                if (player.getMainHandItem().getItem() == Items.END_ROD) {
                    player.sendSystemMessage(Component.literal((player.getName().getString() + "*MOAN* Do it Again...")));
                    // Amplifier 9 is Speed level 10. The rod is consumed on each hit that triggers
                    // this.
                    sheep.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 9)); // Apply Speed for 30 seconds (600 ticks)
                    player.getMainHandItem().shrink(1); // Remove the End Rod from player inventory after use
                }
            }
        }
    }

    // Dormant Angel Reaper Weapon. Grants Absorption usage.
    @SubscribeEvent
    public static void onDormantAngelReaperAbsorption(LivingDeathEvent event) {
        // Check if the killed entity is a mob (not a player)
        if (event.getEntity() instanceof Mob mob) {
            // Check if the source of the damage is a player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is holding the Dormant Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.DORMANT_ANGEL_REAPER.get()) {
                    // Random chance to display the kill message
                    Random random = new Random();
                    // nextInt(100) returns 0 to 99, so values below 20 give a 20% chance.
                    if (random.nextInt(100) < 20) {  // 20% chance to display the message
                        player.sendSystemMessage(Component.translatable("message.dndmod.dormant_angel_reaper_message"));
                    }

                    // Apply an Absorption effect (level 2, 12 seconds)
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 240, 1));

                    // Add soul particle effects at the killed mob's location
                    if (mob.level() instanceof ServerLevel serverLevel) {
                        // 10 particles spread 0.5 blocks on each axis, half a block above the
                        // mob's feet.
                        serverLevel.sendParticles(ParticleTypes.SOUL, mob.getX(), mob.getY() + 0.5, mob.getZ(), 10, 0.5, 0.5, 0.5, 0.05);
                    }
                }
            }
        }
    }

    // Awakened Angel Reaper Weapon. Grants Absorption usage.
    @SubscribeEvent
    public static void onAwakenedAngelReaperAbsorption(LivingDeathEvent event) {
        // Check if the killed entity is a mob (not a player)
        if (event.getEntity() instanceof Mob mob) {
            // Check if the source of the damage is a player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is holding the Awakened Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {
                    // Random chance to display the kill message
                    Random random = new Random();
                    if (random.nextInt(100) < 20) {  // 20% chance to display the message
                        player.sendSystemMessage(Component.translatable("message.dndmod.awakened_angel_reaper_message"));
                    }

                    // Apply an Absorption effect (level 4, 24 seconds)
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 480, 3));

                    // Add soul particle effects at the killed mob's location
                    if (mob.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(ParticleTypes.SOUL, mob.getX(), mob.getY() + 0.5, mob.getZ(), 10, 0.5, 0.5, 0.5, 0.05);
                    }
                }
            }
        }
    }

    // Awakened Angel Reaper Weapon - Random chance to apply slow effect
    @SubscribeEvent
    public static void onAwakenedAngelReaperSlow(LivingDamageEvent event) {
        // Check if the target is a mob (living entity)
        if (event.getEntity() instanceof Mob mob) {
            // Check if the source of the damage is a player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is holding the Awakened Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {
                    // Random chance to apply slow effect (10% chance)
                    Random random = new Random();
                    // Values 0 to 9 out of 100 give a 10% chance.
                    if (random.nextInt(100) < 10) {  // 10% chance to slow the mob
                        // Apply a Slowness effect (level 2, 24 seconds)
                        mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 480, 1));
                    }
                }
            }
        }
    }

    // Empowered Angel Reaper Weapon. Grants Absorption usage.
    @SubscribeEvent
    public static void onEmpoweredAngelReaperAbsorption(LivingDeathEvent event) {
        // Check if the killed entity is a mob (not a player)
        if (event.getEntity() instanceof Mob mob) {
            // Check if the source of the damage is a player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is holding the Empowered Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {
                    // Random chance to display the kill message
                    Random random = new Random();
                    if (random.nextInt(100) < 20) {  // 20% chance to display the message
                        player.sendSystemMessage(Component.translatable("message.dndmod.empowered_angel_reaper_message"));
                    }

                    // Apply an Absorption effect (level 5, 30 seconds)
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 4));

                    // Add soul particle effects at the killed mob's location
                    if (mob.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(ParticleTypes.SOUL, mob.getX(), mob.getY() + 0.5, mob.getZ(), 10, 0.5, 0.5, 0.5, 0.05);
                    }
                }
            }
        }
    }

    // Empowered Angel Reaper Weapon - Random chance to apply Paralyse effect
    @SubscribeEvent
    public static void onEmpoweredAngelReaperParalyse(LivingDamageEvent event) {
        // Check if the target is a mob (living entity)
        if (event.getEntity() instanceof Mob mob) {
            // Check if the source of the damage is a player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is holding the Empowered Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {
                    // Random chance to apply Paralyse effect (10% chance)
                    Random random = new Random();
                    if (random.nextInt(100) < 10) {  // 10% chance to paralyse the mob
                        // Apply a Slowness effect (level 10, 30 seconds) to simulate paralyse
                        mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, 9));
                        // Mining fatigue is added with the slowness to round out the paralysis.
                        mob.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, 9));
                    }
                }
            }
        }
    }

    // Vorpal Sword Weapon - Random chance to deal massive damage to the mob
    @SubscribeEvent
    public static void VorpalSword(LivingDamageEvent event) {
        // Check if the target is a mob (living entity)
        if (event.getEntity() instanceof Mob mob) {
            // Check if the source of the damage is a player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is holding the Vorpal Sword
                if (player.getMainHandItem().getItem() == ModItems.VORPAL_SWORD.get()) {
                    // Random chance for massive damage (5% chance)
                    Random random = new Random();
                    // Values 0 to 4 out of 100 give a 5% chance.
                    if (random.nextInt(100) < 5) {  // 5% chance for massive damage
                        // Display a message to the player
                        player.sendSystemMessage(Component.translatable("message.dndmod.vorpal_sword_message"));

                        // Deal massive damage to the mob
                        float newDamage = event.getAmount() * 10.0f;
                        // Calling mob.hurt fires another LivingDamageEvent, so this handler and
                        // the other damage handlers run again for the extra hit. This hit deals 10
                        // times the original damage, for example 6 becomes 60. The hit's
                        // invulnerability frames are cleared first, so they do not cut it to its
                        // excess over the original hit.
                        mob.invulnerableTime = 0;
                        mob.hurt(event.getSource(), newDamage);
                    }
                }
            }
        }
    }

    /// OATHBOW WEAPON ///

    private static final HashMap<UUID, UUID> swornEnemies = new HashMap<>(); // Player -> Enemy UUID
    /**
     * The timer is keyed by the enemy, not the player. Any entity with an entry here takes the
     * damage bonus in onOathbowEnemyDamaged, whichever player marked it.
     */
    private static final HashMap<UUID, Integer> swornTimers = new HashMap<>(); // Enemy -> Timer
    private static final double EFFECT_RADIUS = 15.0;

    @SubscribeEvent
    public static void onOathbowArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof AbstractArrow arrow) {
            Entity owner = arrow.getOwner();
            // The bow is checked when the arrow joins the level, so only arrows fired while
            // holding the Oathbow are tagged.
            if (owner instanceof Player player && player.getMainHandItem().getItem() == ModItems.OATHBOW.get()) {
                CompoundTag tag = arrow.getPersistentData();
                tag.putBoolean("FiredFromOathbow", true);
            }
        }
    }

    @SubscribeEvent
    public static void onOathbowArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();

            // The tag lives in persistent data, so it stays with the arrow until it hits.
            if (tag.getBoolean("FiredFromOathbow")) {
                Entity owner = arrow.getOwner();

                if (owner instanceof Player player && event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                    Entity hitEntity = entityHitResult.getEntity();

                    // Ensure the target is a LivingEntity
                    if (!(hitEntity instanceof LivingEntity target) || !target.isAlive()) {
                        return;
                    }

                    UUID playerId = player.getUUID();
                    UUID targetId = target.getUUID();
                    String targetName = target.getName().getString(); // Get the name of the target

                    // Hitting the current sworn enemy again only resets its countdown to 200
                    // ticks. No new mark message is sent.
                    if (swornEnemies.containsKey(playerId) && swornEnemies.get(playerId).equals(targetId)) {
                        swornTimers.put(targetId, 200); // Refresh timer
                        return;
                    }

                    // Remove old enemy if needed
                    if (swornEnemies.containsKey(playerId)) {
                        UUID oldTargetId = swornEnemies.get(playerId);
                        if (!oldTargetId.equals(targetId)) {
                            // The previous enemy's timer is dropped so it stops taking bonus
                            // damage. Each player keeps at most one entry in swornEnemies.
                            swornTimers.remove(oldTargetId);
                        }
                    }

                    // Mark the new enemy
                    swornEnemies.put(playerId, targetId);
                    swornTimers.put(targetId, 200); // 10 seconds in ticks

                    // Send the message with the enemy's name in blue
                    MutableComponent targetNameComponent = Component.literal(targetName).withStyle(ChatFormatting.BLUE);
                    // The blue target name fills the translation's first argument.
                    MutableComponent message = Component.translatable("message.dndmod.oathbow_marked", targetNameComponent);
                    player.sendSystemMessage(message);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onOathbowEnemyDamaged(LivingDamageEvent event) {
        LivingEntity target = event.getEntity();
        UUID targetId = target.getUUID();

        if (target == null || !target.isAlive()) return;

        if (swornTimers.containsKey(targetId)) {
            // Any damage to a tracked enemy is raised by 20%, from any source. For example, 10
            // damage becomes 12.
            event.setAmount(event.getAmount() *1.2f);
        }
    }

    @SubscribeEvent
    public static void onOathbowEnemyDeath(LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        UUID targetId = target.getUUID();
        // A linear reverse lookup over swornEnemies that returns the first player mapped to this
        // enemy, or null if none is.
        UUID playerId = getOathbowPlayerBySwornEnemy(targetId);

        if (target == null || playerId == null) return;

        ServerLevel world = (ServerLevel) target.level();
        Player player = world.getPlayerByUUID(playerId);

        String targetName = target.getName().getString(); // Get the name of the target

        // Send death message with the enemy's name
        if (player != null) {
            player.sendSystemMessage(Component.translatable("message.dndmod.oathbow_sworn_death", targetName));
        }

        // Remove enemy from tracking
        swornEnemies.remove(playerId);
        // Both maps are cleared for this enemy, so a dead target no longer counts down or takes
        // the bonus.
        swornTimers.remove(targetId);
    }

    @SubscribeEvent
    public static void onOathbowServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts. Without this check each timer would drop twice per server
        // tick.
        if (event.phase == TickEvent.Phase.END) {
            // Update timers and remove expired ones
            swornTimers.entrySet().removeIf(entry -> {
                // Each server tick removes one from the countdown. An enemy marked with 200
                // expires after 200 ticks, which is 10 seconds, unless it is hit again.
                int timeLeft = entry.getValue() - 1;
                if (timeLeft <= 0) {
                    UUID targetId = entry.getKey();
                    // The owning player is looked up before swornEnemies is cleaned below. Doing
                    // it afterwards would always return null and send no escape message.
                    UUID playerId = getOathbowPlayerBySwornEnemy(targetId);

                    if (playerId != null) {
                        // The player list finds the player in whichever dimension they are.
                        Player player = event.getServer().getPlayerList().getPlayer(playerId);

                        // Send escape message with the enemy's name
                        if (player != null) {
                            // Get the name of the enemy
                            String targetName = getOathbowSwornEnemyName(player, targetId);
                            player.sendSystemMessage(Component.translatable("message.dndmod.oathbow_sworn_escape", targetName));
                        }
                    }

                    // Remove the enemy from tracking
                    swornEnemies.values().removeIf(id -> id.equals(targetId));
                    // Returning true removes this timer entry through the iterator, which is
                    // allowed inside removeIf.
                    return true;
                } else {
                    entry.setValue(timeLeft);
                }
                return false;
            });
        }
    }

    // Helper to get the name of a sworn enemy
    private static String getOathbowSwornEnemyName(Player player, UUID enemyId) {
        if (player.level() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.getEntity(enemyId);
            if (entity instanceof LivingEntity livingEntity && livingEntity.isAlive()) {
                return livingEntity.getName().getString();
            }
        }
        // "Unknown" is returned when the enemy is not loaded in the player's level or is no longer
        // alive.
        return "Unknown"; // Return "Unknown" if the target is not found
    }

    private static UUID getOathbowPlayerBySwornEnemy(UUID enemyId) {
        return swornEnemies.entrySet().stream()
                .filter(entry -> entry.getValue().equals(enemyId))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
    }

    /// AURELIA WEAPON EFFECTS ///
    // "Glowing" effect (Aurelia weapons)
    @SubscribeEvent
    public static void AureliaWeapons(LivingDamageEvent event) {
        // Check if the target is a Mob
        if (event.getEntity() instanceof net.minecraft.world.entity.Mob mob) {
            // Get the attacking entity (the player who hit the mob)
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check what item the player is holding
                Item mainHandItem = player.getMainHandItem().getItem();

                // Use a set to store all Aurelia tools
                Set<Item> AureliaTools = Set.of(
                        ModItems.AURELIA_SWORD.get(),
                        ModItems.AURELIA_AXE.get(),
                        ModItems.AURELIA_PICKAXE.get(),
                        ModItems.AURELIA_SHOVEL.get(),
                        ModItems.AURELIA_HOE.get(),
                        ModItems.AURELIA_HAMMER.get(),
                        ModItems.AURELIA_EXCAVATOR.get()
                );

                // Check if the player is holding any of the specified items and apply Glowing effect
                if (AureliaTools.contains(mainHandItem)) {
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0)); // Apply glowing effect for 30 seconds
                }
            }
        }
    }

    // "Glowing" effect (Netherite Infused Aurelia weapons) + "Confusion" effect
    @SubscribeEvent
    public static void NetheriteInfusedAureliaWeapons(LivingDamageEvent event) {
        // Check if the target is a Mob
        if (event.getEntity() instanceof net.minecraft.world.entity.Mob mob) {
            // Get the attacking entity (the player who hit the mob)
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check what item the player is holding
                Item mainHandItem = player.getMainHandItem().getItem();

                // Use a set to store all Netherite Infused Aurelia tools
                Set<Item> NetheriteInfusedAureliaTools = Set.of(
                        ModItems.NETHERITE_INFUSED_AURELIA_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_AXE.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_HOE.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_AURELIA_EXCAVATOR.get()
                );

                // Check if the player is holding any of the specified items and apply Glowing and Confusion effects
                if (NetheriteInfusedAureliaTools.contains(mainHandItem)) {
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 1200, 0)); // Apply glowing effect for 60 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 300, 0));
                }
            }
        }
    }


    /// DRAGON STEEL WEAPON EFFECTS ///
    // Weakness and Darkness Effects when hitting with Netherite-Infused Dragon Steel weaponry
    @SubscribeEvent
    public static void NetheriteInfusedDragonSteelWeapons(LivingDamageEvent event) {
        // Check if the target is a Mob
        if (event.getEntity() instanceof net.minecraft.world.entity.Mob mob) {
            // Get the attacking entity (the player who hit the mob)
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check what item the player is holding
                Item mainHandItem = player.getMainHandItem().getItem();

                // Use a set to store all Netherite Infused Dragon Steel Tools
                Set<Item> NetheriteInfusedDragonTools = Set.of(
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_AXE.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HOE.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_DRAGON_STEEL_EXCAVATOR.get()
                );

                // Check if the player is holding any of the specified items and apply weakness effect as well as darkness special effect
                if (NetheriteInfusedDragonTools.contains(mainHandItem)) {
                    mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 1)); // Apply level 2 weakness for 10 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 0)); // Apply darkness for 10 seconds. Special effect

                }
            }
        }
    }

    // Weakness Effect when hitting with Dragon Steel Weaponry
    @SubscribeEvent
    public static void DragonSteelWeapons(LivingDamageEvent event) {
        // Check if the target is a Mob
        if (event.getEntity() instanceof net.minecraft.world.entity.Mob mob) {
            // Get the attacking entity (the player who hit the mob)
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check what item the player is holding
                Item mainHandItem = player.getMainHandItem().getItem();

                // Use a set to store Dragon Steel Tools
                Set<Item> DragonTools = Set.of(
                        ModItems.DRAGON_STEEL_SWORD.get(),
                        ModItems.DRAGON_STEEL_AXE.get(),
                        ModItems.DRAGON_STEEL_PICKAXE.get(),
                        ModItems.DRAGON_STEEL_SHOVEL.get(),
                        ModItems.DRAGON_STEEL_HOE.get(),
                        ModItems.DRAGON_STEEL_HAMMER.get(),
                        ModItems.DRAGON_STEEL_EXCAVATOR.get()
                );

                // Check if the player is holding any of the specified items and apply weakness effect
                if (DragonTools.contains(mainHandItem)) {
                    mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0)); // Apply level 1 weakness for 10 seconds
                }
            }
        }
    }

    /// MYTHRIL WEAPON EFFECTS ///
    // Hunger Effect when hitting with Netherite-Infused Mythril Weaponry
    @SubscribeEvent
    public static void NetheriteInfusedMythrilWeapons(LivingDamageEvent event) {
        // Check if the target is a Mob
        if (event.getEntity() instanceof net.minecraft.world.entity.Mob mob) {
            // Get the attacking entity (the player who hit the mob)
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check what item the player is holding
                Item mainHandItem = player.getMainHandItem().getItem();

                // Use a set to store all Netherite Infused Mythril Tools
                Set<Item> NetheriteInfusedMythrilTools = Set.of(
                        ModItems.NETHERITE_INFUSED_MYTHRIL_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_AXE.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_HOE.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_MYTHRIL_EXCAVATOR.get()
                );

                // Check if the player is holding any of the specified items and apply hunger effect
                if (NetheriteInfusedMythrilTools.contains(mainHandItem)) {
                    mob.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 2)); // Apply hunger for 30 seconds
                }
            }
        }
    }

    /// ADAMANTIUM WEAPON EFFECTS ///
    // Netherite-Infused Adamantium Weaponry gives a movement-slow effect
    @SubscribeEvent
    public static void NetheriteInfusedAdamantiumWeapons(LivingDamageEvent event) {
        // Check if the target is a Mob
        if (event.getEntity() instanceof net.minecraft.world.entity.Mob mob) {
            // Get the attacking entity (the player who hit the mob)
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check what item the player is holding
                Item mainHandItem = player.getMainHandItem().getItem();

                // Use a set to store all Netherite Infused Adamantium Tools
                Set<Item> NetheriteInfusedAdamantiumTools = Set.of(
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_SWORD.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_AXE.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_PICKAXE.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_SHOVEL.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_HOE.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_HAMMER.get(),
                        ModItems.NETHERITE_INFUSED_ADAMANTIUM_EXCAVATOR.get()
                );

                // Check if the player is holding any of the specified items and apply slowness effect
                if (NetheriteInfusedAdamantiumTools.contains(mainHandItem)) {
                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 1));
                }
            }
        }
    }

    /// MAGIC POTIONS NEW POTION RECIPES ///

    @SubscribeEvent
    public static void onBrewingRecipeRegister(final BrewingRecipeRegisterEvent event) {
        // Mixes are registered on the builder during this event, before brewing recipes are fixed.
        PotionBrewing.Builder builder = event.getBuilder();

        // Spider Climb Potion recipe
        builder.addMix(
                Potions.AWKWARD,
                Items.STRING,
                ModPotions.SPIDER_CLIMB_POTION.getHolder().get()
        );

        // Spider Climb Potion with redstone
        builder.addMix(
                ModPotions.SPIDER_CLIMB_POTION.getHolder().get(),
                Items.REDSTONE,
                ModPotions.SPIDER_CLIMB_POTION.getHolder().get()
        );

        // Cleaver Potion recipe
        builder.addMix(
                Potions.AWKWARD,
                Items.IRON_INGOT,
                ModPotions.CLEAVER_POTION.getHolder().get()
        );
    }

    /// MOONBLADE EFFECT ///
    // Make nearby mobs glow while the Moonblade is held
    @SubscribeEvent
    public static void onMoonbladeGlowingEffect(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();

        Item moonblade = ModItems.MOONBLADE.get();

        if (mainHandItem.getItem() == moonblade && player.level() instanceof ServerLevel serverLevel) {
            // Detect nearby mobs within the specified radius
            List<Mob> nearbyMobs = serverLevel.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(EFFECT_RADIUS));

            for (Mob mob : nearbyMobs) {
                // The 20-tick glow is renewed every tick, so mobs stop glowing about 1 second
                // after leaving the 15-block radius.
                mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 20, 0)); // Apply Glowing effect for 1 second (20 ticks)
            }
        }
    }


    /// CLOAK OF STEALTH EFFECT ///
    @SubscribeEvent
    public static void onPlayerCrouch(TickEvent.PlayerTickEvent event) {
        // Ensure this is the end of the tick phase to avoid spamming the effect application
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // Armor slot 2 holds the chestplate.
        ItemStack chestArmor = player.getInventory().armor.get(2); // Chest armor slot

        // Check if the player is wearing the Cloak of Stealth and is crouching
        boolean isWearingCloak = chestArmor.getItem() == ModItems.CLOAK_OF_STEALTH.get();
        if (isWearingCloak) {
            if (player.isCrouching()) {
                // Apply the invisibility effect
                player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 10, 0, false, false, true));
            } else if (player.hasEffect(MobEffects.INVISIBILITY) && player.getEffect(MobEffects.INVISIBILITY).getDuration() <= 10) {
                // Remove the cloak's invisibility effect if the player is not crouching; a longer one (a potion) stays
                player.removeEffect(MobEffects.INVISIBILITY);
            }
        }
    }


    /// BOOTS OF STEALTH EFFECT ///
    private static final Map<UUID, BlockPos> BootsOfStealthplayerPositions = new HashMap<>();
    /**
     * Keyed by position and shared by all players. It holds the original state of every block
     * currently turned to wool.
     */
    private static final Map<BlockPos, BlockState> BOSoriginalBlocks = new HashMap<>();
    @SubscribeEvent
    public static void onBootsOfStealthPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (player.level().isClientSide || !(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        UUID playerUUID = player.getUUID();
        BlockPos currentPos = player.blockPosition().below(); // Position directly under the player's feet

        // Check if the player is wearing Boots of Stealth
        ItemStack boots = player.getInventory().getArmor(0);
        boolean isWearingStealthBoots = boots.getItem() == ModItems.BOOTS_OF_STEALTH.get();

        if (isWearingStealthBoots) {
            // Check if the player moved to a new block
            if (!currentPos.equals(BootsOfStealthplayerPositions.get(playerUUID))) {
                // Restore the previous block position if it exists
                BlockPos previousPos = BootsOfStealthplayerPositions.get(playerUUID);
                // The previous block is restored before the new one is replaced. This way each
                // player leaves at most one wool block behind them.
                if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
                    serverLevel.setBlockAndUpdate(previousPos, BOSoriginalBlocks.get(previousPos));
                    BOSoriginalBlocks.remove(previousPos);
                }

                // Store and replace the block under the current player position
                BlockState blockBelow = serverLevel.getBlockState(currentPos);
                // Air, fluids and existing white wool are skipped. The map therefore never records
                // wool as an original block, and restoring never turns a block into wool
                // permanently. Blocks with a block entity are skipped too, since the swap would lose
                // their contents and settings.
                if (!blockBelow.isAir() && blockBelow.getFluidState().isEmpty() && blockBelow.getBlock() != Blocks.WHITE_WOOL && serverLevel.getBlockEntity(currentPos) == null) {
                    BOSoriginalBlocks.put(currentPos, blockBelow);
                    serverLevel.setBlockAndUpdate(currentPos, Blocks.WHITE_WOOL.defaultBlockState());
                }

                // Update the player's position
                BootsOfStealthplayerPositions.put(playerUUID, currentPos);
            }
        } else {
            // Revert the block back if the player no longer has Boots of Stealth equipped
            BlockPos previousPos = BootsOfStealthplayerPositions.get(playerUUID);
            // Taking the boots off restores the last swapped block at once.
            if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
                serverLevel.setBlockAndUpdate(previousPos, BOSoriginalBlocks.get(previousPos));
                BOSoriginalBlocks.remove(previousPos);
            }

            // Clear stored position when the player takes off the boots
            BootsOfStealthplayerPositions.remove(playerUUID);
        }
    }
    // Logging out restores the last swapped block. A stopping server logs every player out before
    // the worlds are saved, so no wool is saved in its place.
    @SubscribeEvent
    public static void onBootsOfStealthPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        BlockPos previousPos = BootsOfStealthplayerPositions.remove(event.getEntity().getUUID());
        if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
            event.getEntity().level().setBlockAndUpdate(previousPos, BOSoriginalBlocks.remove(previousPos));
        }
    }
    // Changing dimension restores the last swapped block in the level the player left.
    @SubscribeEvent
    public static void onBootsOfStealthChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        BlockPos previousPos = BootsOfStealthplayerPositions.remove(event.getEntity().getUUID());
        if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
            event.getEntity().getServer().getLevel(event.getFrom()).setBlockAndUpdate(previousPos, BOSoriginalBlocks.remove(previousPos));
        }
    }
    @SubscribeEvent
    public static void onBootsOfStealthBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // Check if the block is the one replaced by Boots of Stealth
        if (state.getBlock() == Blocks.WHITE_WOOL && BOSoriginalBlocks.containsKey(pos)) {
            // Cancel the event if the player is trying to break the white wool placed by Boots of Stealth
            event.setCanceled(true);

        }
    }

    /// LIFEDRINKER WEAPON ///
    @SubscribeEvent
    public static void onLifedrinkerHit(LivingDamageEvent event) {
        // Check if the target is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Get the attacking entity (the player who hit the mob)
            if (event.getSource().getDirectEntity() instanceof Player player) {

                // Check what item the player is holding
                if (player.getMainHandItem().getItem() == ModItems.LIFEDRINKER.get()) {

                    // Apply wither and regeneration effect
                    mob.addEffect(new MobEffectInstance(MobEffects.WITHER, 20, 2));
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 2));
                }
            }
        }
    }

    /// DORMANT BLIGHTSTAR ITEM
    @SubscribeEvent
    public static void onDormantBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof AbstractArrow arrow) {
            // Check if the owner of the arrow is a player and holding the Dormant Blightstar
            if (arrow.getOwner() instanceof Player player && player.getMainHandItem().getItem() instanceof BowItem &&
                    player.getMainHandItem().getItem() == ModItems.DORMANT_BLIGHTSTAR.get()) {
                // Mark the arrow as being fired from the Dormant Blightstar
                CompoundTag tag = arrow.getPersistentData();
                tag.putBoolean("FiredFromDormantBlightstar", true);
            }
        }
    }

    @SubscribeEvent
    public static void onDormantBlightstarArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();
            if (tag.getBoolean("FiredFromDormantBlightstar")) {
                // Check if the owner of the arrow is a player
                if (arrow.getOwner() instanceof Player player) {
                    if (event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                        Entity hitEntity = entityHitResult.getEntity();

                        if (hitEntity instanceof Mob mob) {
                            // Randomly choose one of the effects
                            Random random = new Random();
                            // Each of the three effects has an equal chance per hit.
                            int effectChance = random.nextInt(3); // 0, 1, or 2 for three possible effects

                            if (effectChance == 0) {
                                // Teleport the player to the mob's position
                                player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                                player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_teleport"));
                            } else if (effectChance == 1) {
                                // Summon lightning at the mob's position
                                if (mob.level() instanceof ServerLevel serverLevel) {
                                    // create can return null, and lightning is only spawned and
                                    // announced when it is not.
                                    LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                                    if (lightning != null) {
                                        lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                                        serverLevel.addFreshEntity(lightning);
                                        player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_lightning"));
                                    }
                                }
                            } else {
                                // Apply the Slowness effect to the mob
                                mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9));
                                player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_slow"));
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAwakenedBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof AbstractArrow arrow) {
            // Check if the owner of the arrow is a player and holding the Awakened Blightstar
            if (arrow.getOwner() instanceof Player player && player.getMainHandItem().getItem() instanceof BowItem &&
                    player.getMainHandItem().getItem() == ModItems.AWAKENED_BLIGHTSTAR.get()) {
                // Mark the arrow as being fired from the Awakened Blightstar
                CompoundTag tag = arrow.getPersistentData();
                tag.putBoolean("FiredFromAwakenedBlightstar", true);
                // The effect index is copied onto the arrow when it is fired. Arrows already in
                // flight keep the index they started with, even after the player's index moves on.
                tag.putInt("BlightstarEffectIndex", player.getPersistentData().getInt("BlightstarEffectIndex"));
            }
        }
    }

    @SubscribeEvent
    public static void onAwakenedBlightstarArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();
            if (tag.getBoolean("FiredFromAwakenedBlightstar")) {
                // Check if the owner of the arrow is a player
                if (arrow.getOwner() instanceof Player player) {
                    if (event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                        Entity hitEntity = entityHitResult.getEntity();

                        if (hitEntity instanceof Mob mob) {
                            // A missing tag reads as 0, so the first arrow from a fresh player
                            // uses lightning.
                            int effectIndex = tag.getInt("BlightstarEffectIndex");

                            switch (effectIndex) {
                                case 0:
                                    // Summon lightning at the mob's position
                                    if (mob.level() instanceof ServerLevel serverLevel) {
                                        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                                        if (lightning != null) {
                                            lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                                            serverLevel.addFreshEntity(lightning);
                                            player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_lightning"));
                                        }
                                    }
                                    break;
                                case 1:
                                    // Apply the Slowness effect
                                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9));
                                    player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_slow"));
                                    break;
                                case 2:
                                    // Teleport the player to the mob
                                    player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                                    player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_teleport"));
                                    break;
                            }
                            // Increment the effect index for the next shot
                            int nextEffectIndex = (effectIndex + 1) % 3;
                            // The index only advances when an arrow hits a mob, and it wraps at 3.
                            // For example, index 2 becomes (2 + 1) % 3 = 0, which is lightning.
                            player.getPersistentData().putInt("BlightstarEffectIndex", nextEffectIndex);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEmpoweredBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof AbstractArrow arrow) {
            // Check if the owner of the arrow is a player and holding the Empowered Blightstar
            if (arrow.getOwner() instanceof Player player && player.getMainHandItem().getItem() instanceof BowItem &&
                    player.getMainHandItem().getItem() == ModItems.EMPOWERED_BLIGHTSTAR.get()) {
                // Mark the arrow as being fired from the Empowered Blightstar
                CompoundTag tag = arrow.getPersistentData();
                tag.putBoolean("FiredFromEmpoweredBlightstar", true);
                // The mode is stored on the arrow at launch, so switching modes while an arrow is
                // in flight does not change what that arrow does.
                tag.putInt("BlightstarEffectMode", player.getPersistentData().getInt("BlightstarEffectMode"));
            }
        }
    }

    @SubscribeEvent
    public static void onEmpoweredBlightstarArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();

            // Check if the arrow was fired from the Empowered Blightstar
            if (tag.getBoolean("FiredFromEmpoweredBlightstar")) {
                if (arrow.getOwner() instanceof Player player) {
                    if (event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                        Entity hitEntity = entityHitResult.getEntity();

                        if (hitEntity instanceof Mob mob) {
                            // Retrieve the selected effect mode from persistent data
                            int selectedEffect = tag.getInt("BlightstarEffectMode");

                            switch (selectedEffect) {
                                case 0: // Lightning Bolt Mode
                                    if (mob.level() instanceof ServerLevel serverLevel) {
                                        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                                        if (lightning != null) {
                                            lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                                            serverLevel.addFreshEntity(lightning);
                                            player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_lightning"));
                                        }
                                    }
                                    break;
                                case 1: // Slow Mode
                                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9));
                                    player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_slow"));
                                    break;
                                case 2: // Teleport Mode
                                    player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                                    player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_teleport"));
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    private static final HashMap<UUID, Integer> blightstarCooldown = new HashMap<>();
    @SubscribeEvent
    public static void onEmpoweredBlightstarModeSwitch(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, so the cooldown drops once per tick
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        UUID playerId = player.getUUID();
        ItemStack mainHandItem = player.getMainHandItem();

        // Only process on the server side to avoid double-triggering on the client
        if (player.level().isClientSide) return;

        // Manage cooldown
        int cooldown = blightstarCooldown.getOrDefault(playerId, 0);
        // While the cooldown is above zero the handler only counts it down and returns. Holding
        // crouch therefore switches modes at most once per cooldown period instead of every tick.
        if (cooldown > 0) {
            blightstarCooldown.put(playerId, cooldown - 1);
            return;
        }

        // Check if the player is holding the Empowered Blightstar and is crouching
        if (mainHandItem.getItem() == ModItems.EMPOWERED_BLIGHTSTAR.get() && player.isCrouching()) {
            // Cycle to the next effect mode
            int currentMode = player.getPersistentData().getInt("BlightstarEffectMode");
            // The mode cycles 0 to 1 to 2 and back to 0. A player with no stored mode starts at 0,
            // so the first switch selects slow.
            int nextMode = (currentMode + 1) % 3;
            player.getPersistentData().putInt("BlightstarEffectMode", nextMode);

            // Apply cooldown
            blightstarCooldown.put(playerId, 20); // 1-second cooldown for mode switch

            // Send the appropriate message based on the new mode
            String modeMessage;
            switch (nextMode) {
                case 0 -> modeMessage = "message.dndmod.blightstar_mode_lightning";
                case 1 -> modeMessage = "message.dndmod.blightstar_mode_slow";
                case 2 -> modeMessage = "message.dndmod.blightstar_mode_teleport";
                // Not reachable with the modulo above. It only applies if the mode range changes.
                default -> modeMessage = "message.dndmod.blightstar_mode_unknown"; // Fallback message
            }

            // Notify the player in the chat
            player.sendSystemMessage(Component.translatable(modeMessage));

            // Add a subtle particle effect to indicate mode switch
            if (player.level() instanceof ServerLevel serverLevel) {
                // 5 enchant particles around the player's upper body.
                serverLevel.sendParticles(ParticleTypes.ENCHANT, player.getX(), player.getY() + 1, player.getZ(), 5, 0.2, 0.5, 0.2, 0.1);
            }
        }
    }

    /// ORB OF SCRYING ITEM ///

    @SubscribeEvent
    public static void onOrbOfScryingUse(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();
        UUID playerId = player.getUUID();

        // Check if the item is the Orb of Scrying
        if (itemStack.getItem() == ModItems.ORB_OF_SCRYING.get() && player instanceof ServerPlayer serverPlayer) {
            // serverLevel only includes players in the user's own dimension.
            ServerLevel serverLevel = serverPlayer.serverLevel();

            // Cooldown in ticks (30 seconds)
            long currentTime = serverLevel.getGameTime(); // Get the current game time
            // Game time is counted in ticks, so 600 ticks is 30 seconds since the last successful
            // use. A use during the cooldown only sends the message and refreshes the GUI
            // cooldown.
            if (SCRYING_COOLDOWN.containsKey(playerId) && (currentTime - SCRYING_COOLDOWN.get(playerId)) < 600) {
                // Inform the player that the item is on cooldown
                player.sendSystemMessage(Component.translatable("message.dndmod.orb_of_scrying_cooldown"));

                // Trigger vanilla cooldown GUI
                player.getCooldowns().addCooldown(ModItems.ORB_OF_SCRYING.get(), 600); // 30 seconds (600 ticks)

                return;
            }

            // Get all players in this level (excluding the current player)
            List<ServerPlayer> players = new ArrayList<>(serverLevel.players());

            // The count includes the user, so more than one means at least one other player is in
            // this level.
            if (players.size() > 1) { // Ensure there is more than one player
                // players is a copy of the level's list, so removing the user here leaves the
                // level itself untouched.
                players.remove(serverPlayer); // Exclude the current player

                // Randomly pick a player
                ServerPlayer target = players.get(new java.util.Random().nextInt(players.size()));

                // Get the position of the selected player
                BlockPos targetPos = target.blockPosition();

                // Display the coordinates of the selected player
                String targetName = target.getName().getString(); // Get the name of the target
                // The name and the X, Y and Z coordinates fill the translation arguments in that
                // order.
                MutableComponent message = Component.translatable(
                        "message.dndmod.orb_of_scrying",
                        targetName,
                        targetPos.getX(),
                        targetPos.getY(),
                        targetPos.getZ()
                );

                player.sendSystemMessage(message);

                // Set the cooldown
                SCRYING_COOLDOWN.put(playerId, currentTime);

                // Trigger vanilla cooldown GUI
                player.getCooldowns().addCooldown(ModItems.ORB_OF_SCRYING.get(), 600); // 30 seconds (600 ticks)
            }
            else {
                player.sendSystemMessage(Component.translatable("message.dndmod.orb_of_scrying_no_players"));

            }
        }
    }


    /**
     * A static field may be declared after the methods that use it. It is initialised when the
     * class loads, before any event handler runs.
     */
    private static final Map<UUID, Long> SCRYING_COOLDOWN = new HashMap<>();

    /// BOOTS OF LEVITATION ITEM ///

    // Store the last time each player used levitation
    private static final Map<UUID, Long> LEVITATION_COOLDOWN = new HashMap<>();
    private static final Map<UUID, Long> LEVITATION_HOLD_TIMER = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerLevitate(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Only process on the server side, so the maps below are used by one thread
        if (player.level().isClientSide) return;

        // Armor slot 0 holds the boots.
        ItemStack boots = player.getInventory().armor.get(0); // Boots slot

        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        // Check if the player is wearing the Boots of Levitation
        if (boots.getItem() == ModItems.BOOTS_OF_LEVITATION.get()) {
            // If crouching
            if (player.isCrouching()) {
                // Check if the player is still on cooldown
                if (LEVITATION_COOLDOWN.containsKey(playerId) && (currentTime - LEVITATION_COOLDOWN.get(playerId)) < 100) {
                    // Player is still on cooldown, don't apply levitation
                    return;
                }

                // Track how long the player has been crouching
                LEVITATION_HOLD_TIMER.putIfAbsent(playerId, currentTime);

                // Check if the player has been crouching for at least 1 second (20 ticks)
                if (currentTime - LEVITATION_HOLD_TIMER.get(playerId) >= 20) {
                    // Apply levitation if not already active
                    if (!player.hasEffect(MobEffects.LEVITATION)) {
                        // The 20-tick effect is only added again once the previous one has ended,
                        // so it keeps running while crouch is held.
                        player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 20, 1, false, false, true)); // Levitation effect (no particles)
                    }
                }
            } else {
                // Player is not crouching
                LEVITATION_HOLD_TIMER.remove(playerId); // Reset the crouch timer

                // If the player is currently levitating, remove the effect and start the cooldown
                if (player.hasEffect(MobEffects.LEVITATION)) {
                    player.removeEffect(MobEffects.LEVITATION);

                    // Set the cooldown
                    LEVITATION_COOLDOWN.put(playerId, currentTime);

                    // Trigger vanilla cooldown GUI (5 seconds cooldown, 100 ticks)
                    player.getCooldowns().addCooldown(ModItems.BOOTS_OF_LEVITATION.get(), 100);
                }
            }
        } else {
            // Player is not wearing levitation boots, reset crouch timer
            LEVITATION_HOLD_TIMER.remove(playerId);
        }
    }

    /// FROSTBRAND EFFECT ///


    @SubscribeEvent
    public static void onFrostbrandEffect(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();

        // Only the server changes blocks and effects.
        if (player.level().isClientSide) return;

        ServerLevel serverLevel = (ServerLevel) player.level();
        BlockPos playerPos = player.blockPosition();

        double effectRadius = 5.0; // Radius for applying the slow effect

        if (mainHandItem.getItem() == ModItems.FROSTBRAND.get()) {
            // Extinguish fire blocks within the radius
            boolean fireExtinguished = false;
            // This scans an 11x11x11 cube, 1331 blocks, every tick while the sword is held.
            for (BlockPos pos : BlockPos.betweenClosed(playerPos.offset(-5, -5, -5), playerPos.offset(5, 5, 5))) {
                BlockState blockState = serverLevel.getBlockState(pos);
                if (blockState.is(Blocks.FIRE) || blockState.is(Blocks.SOUL_FIRE)) {
                    // Flag 3 updates neighbours and sends the change to clients.
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    fireExtinguished = true;
                }
            }

            // Play extinguish sound if any fire was removed
            if (fireExtinguished) {
                serverLevel.playSound(null, playerPos, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            // Apply the slow effect to nearby entities
            List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(effectRadius));
            for (LivingEntity entity : nearbyEntities) {
                // The holder is excluded from the slow effect but, unlike other entities, can
                // still have their own fire cleared.
                if (entity != player) {
                    // The 40-tick slow is refreshed every tick, so it lasts about 2 seconds after
                    // leaving the radius.
                    entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 0, true, true, true));
                }
                // Remove fire damage from entities
                if (entity.isOnFire()) {
                    entity.clearFire();
                }
            }
        }
    }

    /// FLAMETONGUE EFFECT ///

    // Store how long each affected entity should remain ignited
    private static final Map<UUID, Integer> fireTimers = new HashMap<>();
    private static final Map<UUID, Integer> fireDamageCooldown = new HashMap<>(); // Cooldown for fire damage

    @SubscribeEvent
    public static void onFlameTongueEffect(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, so the timers below drop once per tick
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();

        // Client ticks return early, so the cast below only runs on the server.
        if (player.level().isClientSide) return;

        ServerLevel serverLevel = (ServerLevel) player.level();

        double effectRadius = 2.0; // Radius for applying fire effect

        // Check if the player is holding the FlameTongue
        if (mainHandItem.getItem() == ModItems.FLAME_TONGUE.get()) {
            // Apply fire effect and damage to nearby entities
            List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(effectRadius));
            for (LivingEntity entity : nearbyEntities) {
                // Keep burning entities on fire, except the player
                if (entity != player && entity.isOnFire()) {
                    // 200 ticks is 10 seconds of burning, reset every tick while the entity is
                    // within 2 blocks.
                    entity.setRemainingFireTicks(200); // Apply 10 seconds of fire (20 ticks per second)

                    // Track the fire duration in our custom map
                    fireTimers.put(entity.getUUID(), 200);

                    // Apply periodic fire damage
                    int ticksUntilNextFireDamage = fireDamageCooldown.getOrDefault(entity.getUUID(), 0);

                    // If the entity is ready to take fire damage (because of cooldown), apply it
                    if (ticksUntilNextFireDamage <= 0) {
                        // Fire damage uses a source with no attacking entity, so onFlameTongueHit
                        // does not trigger again from this hurt call.
                        entity.hurt(player.damageSources().onFire(), 1.0F); // Apply 0.5 heart of fire damage

                        // Reset the cooldown for periodic damage
                        fireDamageCooldown.put(entity.getUUID(), 20); // Apply fire damage every second (20 ticks)
                    }
                }
            }

            // Decrease fire damage cooldown for all tracked entities
            fireDamageCooldown.replaceAll((uuid, cooldown) -> Math.max(0, cooldown - 1));

            // Remove fire from entities whose fire duration has expired
            fireTimers.entrySet().removeIf(entry -> {
                UUID entityId = entry.getKey();
                int ticksRemaining = entry.getValue() - 1;

                LivingEntity entity = (LivingEntity) serverLevel.getEntity(entityId);
                if (entity != null && entity.isOnFire()) {
                    // Only remove fire from the entity if they're no longer near the player
                    if (!nearbyEntities.contains(entity)) {
                        // The timer only counts down while the entity is outside the radius.
                        // Inside, it is reset to 200 above.
                        if (ticksRemaining <= 0) {
                            entity.clearFire();
                            return true; // Remove from tracking
                        } else {
                            entry.setValue(ticksRemaining);
                        }
                    }
                    return false; // Keep tracking the entity while its timer runs
                }

                // Remove tracking if the entity no longer exists or is not burning
                return true;
            });
        }
    }




    @SubscribeEvent
    public static void onFlameTongueHit(LivingDamageEvent event) {
        // Check if the source of the damage is a player
        if (event.getSource().getEntity() instanceof Player player) {
            ItemStack mainHandItem = player.getMainHandItem();

            // Check if the player is holding the FlameTongue
            if (mainHandItem.getItem() == ModItems.FLAME_TONGUE.get()) {
                LivingEntity target = event.getEntity();

                // Apply fire ticks (10 seconds of fire)
                target.setRemainingFireTicks(200); // 20 ticks per second

                // Apply some initial fire damage
                DamageSource fireDamage = player.damageSources().onFire();
                // onFire has no attacking entity, so this nested damage does not re-enter this
                // handler. The hit's invulnerability frames are cleared first, or they would
                // absorb this smaller fire hit.
                target.invulnerableTime = 0;
                target.hurt(fireDamage, 1.0F); // Apply 1 point of fire damage instantly
            }
        }
    }


    /// DEMON REAPER WEAPON ///
    @SubscribeEvent
    public static void onDemonReaperKill(LivingDeathEvent event) {
        // Check if the mob was killed by a player
        if (event.getEntity() instanceof Mob mob) {
            // getEntity also credits kills made by a player's projectile while the sword is held.
            if (event.getSource().getEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.DEMON_REAPER.get()) {
                    ServerLevel serverLevel = (ServerLevel) player.level();
                    double effectRadius = 10.0;

                    // Apply Regeneration to the player who made the kill
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0)); // 3 seconds, level 1

                    // Apply Regeneration to nearby players that are not the killer
                    List<Player> nearbyAllies = serverLevel.getEntitiesOfClass(Player.class, player.getBoundingBox().inflate(effectRadius));
                    for (Player ally : nearbyAllies) {
                        if (ally != player) { // Exclude the player who made the kill
                            ally.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0)); // 3 seconds, level 1
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onDemonReaperHit(LivingDamageEvent event) {
        // Check if the attacker is a player and holding the Demon Reaper
        if (event.getSource().getEntity() instanceof Player player) {
            if (player.getMainHandItem().getItem() == ModItems.DEMON_REAPER.get()) {

                LivingEntity target = event.getEntity();

                // Check if the target is a Blaze, Wither Skeleton, Ghast, Magma Cube, Strider, Wither or a demon from this mod
                if (target instanceof Blaze ||
                        target instanceof WitherSkeleton ||
                        target instanceof Ghast ||
                        target instanceof MagmaCube ||
                        target instanceof Strider ||
                        target instanceof WitherBoss ||
                        target instanceof DemonBruteEntity ||
                        target instanceof LesserDemonEntity) {
                    // 4 damage points is 2 hearts, added after other damage changes earlier in the
                    // event.
                    float newDamage = event.getAmount() + 4.0f; // Increase damage by 2 hearts
                    event.setAmount(newDamage); // Set the increased damage
                }
            }
        }
    }

    /// MYTHRIL HORSE ARMOR PASSIVE ABILITY ///
    // Constant Effect 2 (Mythril) Movement Speed
    @SubscribeEvent
    public static void onMythrilHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();

            // Check if the horse is wearing Mythril Horse Armor
            if (armor.getItem() == ModItems.MYTHRIL_HORSE_ARMOR.get()) {
                // Give the Speed effect indefinitely
                if (!horse.hasEffect(MobEffects.MOVEMENT_SPEED)) {
                    // The duration is Integer.MAX_VALUE, so it never runs out, and the effect is
                    // ambient. The else branch removes speed from any source when the armor is not
                    // worn.
                    horse.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, Integer.MAX_VALUE, 1, true, true));
                }
            } else {
                // If the horse is not wearing the armor, remove the Speed effect
                if (horse.hasEffect(MobEffects.MOVEMENT_SPEED)) {
                    horse.removeEffect(MobEffects.MOVEMENT_SPEED);
                }
            }
        }
    }

    /// ADAMANTIUM HORSE ARMOR PASSIVE ABILITY ///
    // Constant Resistance 2 and Fire Resistance 1 Effect
    @SubscribeEvent
    public static void onAdamantiumHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();

            // Check if the horse is wearing Adamantium Horse Armor
            if (armor.getItem() == ModItems.ADAMANTIUM_HORSE_ARMOR.get()) {
                // Give the Resistance effect indefinitely
                if (!horse.hasEffect(MobEffects.DAMAGE_RESISTANCE)) {
                    // Both effects are added separately, so one is restored on its own if it was
                    // removed.
                    horse.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 1, true, true));
                }
                // Give the Fire Resistance effect indefinitely
                if (!horse.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                    horse.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, true));
                }
            } else {
                // If the horse is not wearing the armor, remove the Resistance effect
                if (horse.hasEffect(MobEffects.DAMAGE_RESISTANCE)) {
                    // Without this armor, resistance and fire resistance are removed even when
                    // they came from somewhere else.
                    horse.removeEffect(MobEffects.DAMAGE_RESISTANCE);
                }
                // Remove the Fire Resistance effect
                if (horse.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                    horse.removeEffect(MobEffects.FIRE_RESISTANCE);
                }
            }
        }
    }

    /// DRAGON STEEL HORSE ARMOR PASSIVE ABILITY ///
    // Constant Effect 2 (Dragon Steel) Jump
    @SubscribeEvent
    public static void onDragonSteelHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();

            // Check if the horse is wearing Dragon Steel Horse Armor
            if (armor.getItem() == ModItems.DRAGON_STEEL_HORSE_ARMOR.get()) {
                // Give the Jump effect indefinitely
                if (!horse.hasEffect(MobEffects.JUMP)) {
                    // Jump boost amplifier 1 is level 2. It is removed from any source when the
                    // armor is not worn.
                    horse.addEffect(new MobEffectInstance(MobEffects.JUMP, Integer.MAX_VALUE, 1, true, true));
                }
            } else {
                // If the horse is not wearing the armor, remove the Jump effect
                if (horse.hasEffect(MobEffects.JUMP)) {
                    horse.removeEffect(MobEffects.JUMP);
                }
            }
        }
    }



    /// AURELIA HORSE ARMOR PASSIVE ABILITY ///
    // Constant effect 3 Health Boost effect and Regeneration Effect
    @SubscribeEvent
    public static void onAureliaHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof AbstractHorse horse) {
            ItemStack armor = horse.getBodyArmorItem();

            // Check if the horse is wearing Aurelia Horse Armor
            if (armor.getItem() == ModItems.AURELIA_HORSE_ARMOR.get()) {
                // Give the Health Boost effect indefinitely
                if (!horse.hasEffect(MobEffects.HEALTH_BOOST)) {
                    // Amplifier 2 is Health Boost level 3, paired with endless level 1
                    // regeneration.
                    horse.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, Integer.MAX_VALUE, 2, true, true));
                }
                // Give the Regeneration effect indefinitely
                if (!horse.hasEffect(MobEffects.REGENERATION)) {
                    horse.addEffect(new MobEffectInstance(MobEffects.REGENERATION, Integer.MAX_VALUE, 0, true, true));
                }
            } else {
                // If the horse is not wearing the armor, remove the Health Boost effect
                if (horse.hasEffect(MobEffects.HEALTH_BOOST)) {
                    // Removing Health Boost lowers the horse's maximum health back down.
                    horse.removeEffect(MobEffects.HEALTH_BOOST);
                }
                // If the horse is not wearing the armor, remove the Regeneration effect
                if (horse.hasEffect(MobEffects.REGENERATION)) {
                    horse.removeEffect(MobEffects.REGENERATION);
                }
            }
        }
    }


    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // trades.get takes a villager level from 1 to 5, and each list adds to that level's pool.
        if(event.getType() == VillagerProfession.TOOLSMITH) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            int villagerLevel = 1;

            // MerchantOffer arguments are cost, result, max uses, villager XP and price
            // multiplier.
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 5), new ItemStack(ModItems.CHISEL.get(), 1), 6, 8, 0.10f));

        }

        if(event.getType() == VillagerProfession.FARMER) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Adding trade for RASPBERRY_BERRIES
            int berryLevel = 1;
            trades.get(berryLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 3), new ItemStack(ModItems.RASPBERRY_BERRIES.get(), 8), 10, 4, 0.05f));

            // Adding trade for ADAMANTIUM_APPLE
            int appleLevel = 5;
            // All four apple trades go into the level 5 pool.
            trades.get(appleLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 12), new ItemStack(ModItems.ADAMANTIUM_APPLE.get(), 1), 4, 12, 0.05f));

            // Adding trade for MYTHRIL_APPLE
            trades.get(appleLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 12), new ItemStack(ModItems.MYTHRIL_APPLE.get(), 1), 4, 12, 0.05f));

            // Adding trade for DRAGON_STEEL_APPLE
            trades.get(appleLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 16), new ItemStack(ModItems.DRAGON_STEEL_APPLE.get(), 1), 4, 12, 0.05f));

            // Adding trade for AURELIA_APPLE
            trades.get(appleLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 16), new ItemStack(ModItems.AURELIA_APPLE.get(), 1), 4, 12, 0.05f));

        }

        // The mod's own profession gets trades at every level, 1 through 5.
        if(event.getType() == ModVillagers.MERCHANT.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            int villagerLevelOne = 1;

            trades.get(villagerLevelOne).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.RUBY.get(), 1), new ItemStack(Items.EMERALD, 6),
                    20, 4, 0.05f));

            trades.get(villagerLevelOne).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.SAPPHIRE.get(), 1), new ItemStack(Items.EMERALD, 6),
                    20, 4, 0.05f));

            trades.get(villagerLevelOne).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.TOPAZ.get(), 1), new ItemStack(Items.EMERALD, 1),
                    128, 4, 0.05f));

            trades.get(villagerLevelOne).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1), new ItemStack(ModItems.COMMON_ESSENCE.get(), 6),
                    10, 4, 0.05f));

            int villagerLevelTwo = 2;

            trades.get(villagerLevelTwo).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32), new ItemStack(ModItems.MOONBLADE.get(), 1),
                    6, 4, 0.05f));

            trades.get(villagerLevelTwo).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32), new ItemStack(ModItems.CLOAK_OF_STEALTH.get(), 1),
                    6, 4, 0.05f));

            trades.get(villagerLevelTwo).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 8), new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 4),
                    10, 4, 0.05f));

            int villagerLevelThree = 3;

            trades.get(villagerLevelThree).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 48), new ItemStack(ModItems.OATHBOW.get(), 1),
                    4, 8, 0.05f));

            trades.get(villagerLevelThree).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 10), new ItemStack(ModItems.RARE_ESSENCE.get(), 2),
                    20, 4, 0.05f));

            int villagerLevelFour = 4;

            trades.get(villagerLevelFour).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 12), new ItemStack(ModItems.VORPAL_SWORD.get(), 1),
                    2, 8, 0.05f));

            trades.get(villagerLevelFour).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 12), new ItemStack(ModItems.LIFEDRINKER.get(), 1),
                    2, 8, 0.05f));

            trades.get(villagerLevelFour).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 24), new ItemStack(ModItems.VERY_RARE_ESSENCE.get(), 1),
                    20, 4, 0.05f));

            int villagerLevelFive = 5;

            trades.get(villagerLevelFive).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 24), new ItemStack(ModItems.DORMANT_ANGEL_REAPER.get(), 1),
                    1, 12, 0.05f));

            trades.get(villagerLevelFive).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 24), new ItemStack(ModItems.DORMANT_BLIGHTSTAR.get(), 1),
                    1, 12, 0.05f));


        }

    }


    @SubscribeEvent
    public static void addWanderingTrades(WandererTradesEvent event) {
        // Generic and rare lists are the wandering trader's two pools, and the rare list is
        // offered less often.
        List<VillagerTrades.ItemListing> genericTrades = event.getGenericTrades();
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();


        // One villager XP per trade, as with the other wandering trader offers.
        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 3), new ItemStack(ModItems.RASPBERRY_BERRIES.get(), 12),
                6, 1, 0.05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5), new ItemStack(ModItems.AMBIENT_SONG_MUSIC_DISC.get(), 1),
                1, 1, 0.05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5), new ItemStack(ModItems.FEED_THE_THORT_MUSIC_DISC.get(), 1),
                1, 1, 0.05f));
        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5), new ItemStack(ModItems.LUMINAS_GHOST_MUSIC_DISC.get(), 1),
                1, 1, 0.05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5), new ItemStack(ModItems.PARTY_1_MUSIC_DISC.get(), 1),
                1, 1, 0.05f));

        genericTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5), new ItemStack(ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get(), 1),
                1, 1, 0.05f));


        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 18), new ItemStack(ModItems.ELDERWOOD_APPLE.get(), 1),
                3, 1, 0.05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 18), new ItemStack(ModItems.BLOOD_IRON_APPLE.get(), 1),
                3, 1, 0.05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 40), new ItemStack(ModItems.LEFT_LIMB_BLIGHTSTAR.get(), 1),
                3, 1, 0.05f));

        rareTrades.add((trader, rand) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 40), new ItemStack(ModItems.RIGHT_LIMB_BLIGHTSTAR.get(), 1),
                3, 1, 0.05f));

    }
}
