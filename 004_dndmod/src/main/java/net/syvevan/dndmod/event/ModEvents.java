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
import net.minecraft.server.MinecraftServer;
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
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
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
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.syvevan.dndmod.DNDMod;
import net.syvevan.dndmod.entity.custom.BoneDevilEntity;
import net.syvevan.dndmod.entity.custom.DemonBruteEntity;
import net.syvevan.dndmod.entity.custom.LesserDemonEntity;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.item.custom.ExcavatorItem;
import net.syvevan.dndmod.item.custom.HammerItem;
import net.syvevan.dndmod.potion.ModPotions;
import net.syvevan.dndmod.sound.ModSounds;
import net.syvevan.dndmod.villager.ModVillagers;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;

@Mod.EventBusSubscriber(modid = "dndmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    // Variables used to prevent the Hammer Item from triggering itself upon breaking blocks
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    /**
     * Handles a block break while a hammer is in the main hand, and breaks the surrounding blocks
     * as well. The set of positions is shared with the excavator handler, so a block broken by one
     * tool's sweep is skipped by both.
     */
    @SubscribeEvent
    public static void onHammerUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        if (!(mainHandItem.getItem() instanceof HammerItem hammer)) {
            return;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        BlockPos initialBlockPos = event.getPos();

        // Each destroyBlock call below fires a new BreakEvent for that position. Returning here
        // when the position is already in the set keeps the nested event from starting a second
        // sweep around every extra block.
        if(HARVESTED_BLOCKS.contains(initialBlockPos)){
            return;
        }

        // The radius argument of 1 is passed as given. The initial block is also skipped by the
        // check below, so it is never broken twice.
        for (BlockPos pos : HammerItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
            if (pos == initialBlockPos ||
                    !hammer.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) {
                continue;
            }

            // The position has to be in the set before destroyBlock runs, because that call fires
            // this same handler again. It is removed straight afterwards, so the set stays empty
            // between player actions.
            HARVESTED_BLOCKS.add(pos);
            serverPlayer.gameMode.destroyBlock(pos);
            HARVESTED_BLOCKS.remove(pos);
        }
    }

    /**
     * This mirrors the hammer handler for the excavator. It shares the same HARVESTED_BLOCKS set,
     * which prevents chained sweeps across both tools.
     */
    @SubscribeEvent
    public static void onExcavatorUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        if (!(mainHandItem.getItem() instanceof ExcavatorItem excavator)) {
            return;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        BlockPos initialBlockPos = event.getPos();

        // This guard stops the BreakEvent fired by destroyBlock below from setting off a new sweep
        // at each extra block.
        if(HARVESTED_BLOCKS.contains(initialBlockPos)){
            return;
        }

        for (BlockPos pos : ExcavatorItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
            if (pos == initialBlockPos ||
                    !excavator.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) {
                continue;
            }

            // The position is added before the break and removed after it, so only the re-entrant
            // event sees the position as harvested.
            HARVESTED_BLOCKS.add(pos);
            serverPlayer.gameMode.destroyBlock(pos);
            HARVESTED_BLOCKS.remove(pos);
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof Sheep sheep) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == Items.END_ROD) {
                    player.sendSystemMessage(Component.literal(player.getName().getString() + "*MOAN* Do it Again..."));
                    // Amplifier 9 is Speed X for 600 ticks, and one item is taken from the held
                    // stack on each hit.
                    sheep.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 9));
                    player.getMainHandItem().shrink(1);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onDormantAngelReaperAbsorption(LivingDeathEvent event) {
        // Check if the dying entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the killer is a Player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is wielding the Dormant Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.DORMANT_ANGEL_REAPER.get()) {

                    // 20% chance to send the flavour message
                    Random random = new Random();
                    // nextInt(100) returns 0 to 99, so values below 20 are a 20% chance.
                    if(random.nextInt(100) < 20){
                        Component message = Component.translatable("message.dndmod.dormant_angel_reaper_message");
                        player.sendSystemMessage(message);
                    }

                    // Grant Absorption II (amplifier starts at 0)
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 240, 1));

                    // Add soul particles as visual feedback
                    if (mob.level() instanceof ServerLevel level) {
                        level.sendParticles(ParticleTypes.SOUL,
                                mob.getX(),
                                mob.getY() + 0.5,
                                mob.getZ(),
                                10,
                                0.5, 0.5, 0.5,
                                0.05);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAwakenedAngelReaperAbsorption(LivingDeathEvent event) {
        // Check if the dying entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the killer is a Player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is wielding the Awakened Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {

                    // 20% chance to send the flavour message
                    Random random = new Random();
                    if(random.nextInt(100) < 20){
                        Component message = Component.translatable("message.dndmod.awakened_angel_reaper_message");
                        player.sendSystemMessage(message);
                    }

                    // Grant Absorption IV (amplifier starts at 0)
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 480, 3));

                    // Add soul particles as visual feedback
                    if (mob.level() instanceof ServerLevel level) {
                        level.sendParticles(ParticleTypes.SOUL,
                                mob.getX(),
                                mob.getY() + 0.5,
                                mob.getZ(),
                                10,
                                0.5, 0.5, 0.5,
                                0.05);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAwakenedAngelReaperSlow(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is wielding the Awakened Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_ANGEL_REAPER.get()) {

                    // Generate a random number between 0 and 100 to determine if the effect should apply
                    Random random = new Random();
                    int chance = random.nextInt(100); // Generates a number between 0 and 99

                    // Values 0 to 9 out of 0 to 99 are a 10% chance.
                    if (chance < 10) {
                        // 10% chance to slow the target

                        // Apply the slowness effect to the mob when it's attacked
                        mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 480, 1));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEmpoweredAngelReaperAbsorption(LivingDeathEvent event) {
        // Check if the dying entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the killer is a Player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is wielding the Empowered Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {

                    // 20% chance to send the flavour message
                    Random random = new Random();
                    if(random.nextInt(100) < 20){
                        Component message = Component.translatable("message.dndmod.empowered_angel_reaper_message");
                        player.sendSystemMessage(message);
                    }

                    // Grant Absorption V (amplifier starts at 0)
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 4));

                    // Add soul particles as visual feedback
                    if (mob.level() instanceof ServerLevel level) {
                        level.sendParticles(ParticleTypes.SOUL,
                                mob.getX(),
                                mob.getY() + 0.5,
                                mob.getZ(),
                                10,
                                0.5, 0.5, 0.5,
                                0.05);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEmpoweredAngelReaperParalyse(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is wielding the Empowered Angel Reaper
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_ANGEL_REAPER.get()) {

                    // Generate a random number between 0 and 100 to determine if the effect should apply
                    Random random = new Random();
                    int chance = random.nextInt(100); // Generates a number between 0 and 99

                    if (chance < 10) {
                        // 10% chance to paralyse the target

                        // Apply the slowness effect and mining fatigue effect to the mob when it's attacked
                        mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, 9));
                        mob.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, 9));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void VorpalSword(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                // Check if the player is wielding the Vorpal Sword
                if (player.getMainHandItem().getItem() == ModItems.VORPAL_SWORD.get()) {

                    // Generate a random number between 0 and 100 to determine if the effect should apply
                    Random random = new Random();
                    int chance = random.nextInt(100); // Generates a number between 0 and 99

                    if (chance < 5) {
                        // 5% chance to deal 10x damage

                        // Send a message to the player indicating the critical hit
                        player.sendSystemMessage(Component.translatable("message.dndmod.vorpal_sword_message"));

                        // Calculate and apply 10x damage to the mob
                        float newDamage = event.getAmount() * 10.0f;
                        // The extra hit is a second, separate hurt call on top of the event's
                        // damage, so the total is about 11 times the original. It also fires
                        // another damage event, which can roll again. The hit's invulnerability
                        // frames are cleared first, so they do not cut it to its excess over the
                        // original hit.
                        mob.invulnerableTime = 0;
                        mob.hurt(event.getSource(), newDamage);
                    }
                }
            }
        }
    }

    /// ----------------------------> OATHBOW <----------------------------

    // Map to store the sworn enemy for each player using the Oathbow
    private static final HashMap<UUID, UUID> swornEnemies = new HashMap<>(); // [PlayerUUID, EnemyUUID]

    // Map to track the remaining time (in ticks) for each sworn enemy of the Oathbow
    private static final HashMap<UUID, Integer> swornTimers = new HashMap<>(); // [EnemyUUID, TicksRemaining]

    private static final double MOONBLADE_EFFECT_RADIUS = 15.0;

    // Handle when an arrow is spawned from the Oathbow
    @SubscribeEvent
    public static void onOathbowArrowSpawn(EntityJoinLevelEvent event) {
        // Check if the entity spawned is an arrow
        if (event.getEntity() instanceof AbstractArrow arrow) {
            Entity owner = arrow.getOwner();

            // Check if the arrow was fired by a player using the Oathbow
            if (owner instanceof Player player) {
                // Only the main hand is checked, so a bow held in the off hand does not tag the
                // arrow.
                if (player.getMainHandItem().getItem() == ModItems.OATHBOW.get()) {
                    // Store the fact that the arrow was fired from the Oathbow using the arrow's persistent data
                    CompoundTag tag = arrow.getPersistentData();
                    // This flag is stored in the arrow's persistent data, and the impact handler
                    // reads it to decide whether to apply the mark.
                    tag.putBoolean("FiredFromOathbow", true);
                }
            }
        }
    }

    // Handle when the Oathbow arrow hits an entity
    @SubscribeEvent
    public static void onOathbowArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();

            // Check if the arrow was fired from the Oathbow by checking the persistent data
            if (tag.getBoolean("FiredFromOathbow")) {
                Entity owner = arrow.getOwner();

                // Check if the arrow's owner is a player
                if (owner instanceof Player player) {
                    // Check if the entity hit by the arrow is a living entity
                    if (event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                        Entity hitEntity = entityHitResult.getEntity();
                        if (hitEntity instanceof LivingEntity target) {
                            // An already-dead target is not marked, so no timer is started for it.
                            if (!target.isAlive()) return;  // Skip if the target is already dead

                            // Get UUIDs for player and target
                            UUID playerId = player.getUUID();
                            UUID targetId = target.getUUID();
                            String targetName = target.getName().getString();

                            // If the player is already marking this target, reset the timer
                            if (swornEnemies.containsKey(playerId) && swornEnemies.get(playerId).equals(targetId)) {
                                // 200 ticks is 10 seconds at 20 ticks per second.
                                swornTimers.put(targetId, 200); // Reset the 10-second timer (200 ticks)
                                return;
                            }

                            // If a new target is being bound, stop tracking the old one
                            if (swornEnemies.containsKey(playerId)) {
                                UUID oldTargetId = swornEnemies.get(playerId);
                                if (!oldTargetId.equals(targetId)) {
                                    swornTimers.remove(oldTargetId); // Stop its 10-second timer
                                }
                            }

                            // Mark the new target
                            swornEnemies.put(playerId, targetId);
                            swornTimers.put(targetId, 200); // Start the 10-second timer (200 ticks)

                            // Display the localized message with the enemy's name in blue
                            MutableComponent targetNameComponent = Component.literal(targetName)
                                    .withStyle(ChatFormatting.BLUE);
                            MutableComponent message = Component.translatable("message.dndmod.oathbow_marked", targetNameComponent);
                            player.sendSystemMessage(message);
                        }
                    }
                }
            }
        }
    }

    // Damage boost to sworn enemy when attacked
    @SubscribeEvent
    public static void onOathbowEnemyDamaged(LivingDamageEvent event) {
        // The damage boost is applied to any entity that still has a live timer, whoever the
        // attacker is. The check does not look at who hit it.
        LivingEntity target = event.getEntity();
        UUID targetId = target.getUUID();

        // Ensure the target is valid and alive before processing the logic
        if (target == null || !target.isAlive()) {
            return;
        }

        // Check if the target is a sworn enemy
        if (swornTimers.containsKey(targetId)) {
            // Increase the damage by 20%
            float damage = event.getAmount();
            // Damage is raised by 20%. Example: 5.0 damage becomes 6.0.
            float boostedDamage = damage * 1.2f;

            event.setAmount(boostedDamage);
        }
    }

    // Remove sworn enemy when killed
    @SubscribeEvent
    public static void onOathbowEnemyDeath(LivingDeathEvent event) {
        // This handler clears both maps when a marked target dies, and tells the marking player if
        // that player is found in any loaded level.
        LivingEntity target = event.getEntity();
        UUID targetId = target.getUUID();

        // Find the player bound to this enemy
        UUID playerId = getOathbowPlayerBySwornEnemy(targetId);

        // Ensure the target and player are valid
        if (target == null || playerId == null) {
            return;
        }

        // Get the Minecraft server
        MinecraftServer server = target.getServer();

        // Ensure the server is valid
        if (server == null) {
            return;
        }

        // Loop through all levels to find the player
        Player player = null;
        // The player may be in a different dimension from the target, so every level is searched
        // until the player is found.
        for (ServerLevel level : server.getAllLevels()) {
            player = level.getPlayerByUUID(playerId);
            if (player != null) {
                break;
            }
        }

        // Get the name of the target (killed enemy)
        String targetName = target.getName().getString();

        // Send the death message if the player is found
        if (player != null) {
            // Send a message to the player indicating the sworn enemy has died
            player.sendSystemMessage(Component.translatable("message.dndmod.oathbow_sworn_death", targetName));
        }

        // Remove the sworn enemy from tracking
        swornEnemies.remove(playerId);
        swornTimers.remove(targetId);
    }

    // Handle server ticks to decrement timers and remove expired entries
    @SubscribeEvent
    public static void onOathbowServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Remove all sworn enemies whose timers have reached 0
            swornTimers.entrySet().removeIf(entry -> {
                // Decrement timer for sworn enemies
                int timeLeft = entry.getValue() - 1;
                UUID targetId = entry.getKey();

                // When the countdown reaches zero the mark expires. The player is told, and the
                // link in swornEnemies is removed as well.
                if (timeLeft <= 0) {
                    // After the 10-second timer ends, send "no longer sworn" message to the player
                    UUID playerId = getOathbowPlayerBySwornEnemy(targetId); // Find player marking this target
                    if (playerId != null) {
                        // Get the Minecraft server
                        MinecraftServer server = event.getServer();

                        // Loop through all levels to find the player
                        Player player = null;
                        for (ServerLevel level : server.getAllLevels()) {
                            player = level.getPlayerByUUID(playerId);
                            if (player != null) {
                                break; // Player found, stop searching
                            }
                        }

                        // Ensure the player is valid before sending the message
                        if (player != null) {
                            // The enemy's name is looked up across all levels. If the entity is
                            // gone or dead, the fallback "Unknown" is used.
                            String targetName = getOathbowSwornEnemyName(player, targetId); // Get the name of the sworn enemy

                            // Send a localized message with the enemy's name
                            player.sendSystemMessage(
                                    Component.translatable(
                                            "message.dndmod.oathbow_sworn_escape",
                                            targetName // Pass the name of the sworn enemy
                                    )
                            );
                        }
                    }

                    // Remove from sworn enemies list
                    swornEnemies.values().removeIf(id -> id.equals(targetId));
                    return true; // Remove from swornTimers
                }

                // Update the remaining time
                entry.setValue(timeLeft);
                return false; // Keep the entry
            });
        }
    }

    // Method to get the name of the sworn enemy
    private static String getOathbowSwornEnemyName(Player player, UUID enemyId) {
        // Get the Minecraft server
        MinecraftServer server = player.getServer();

        // Ensure the server is valid
        if (server != null) {
            // Loop through all levels to find the enemy entity
            for (ServerLevel level : server.getAllLevels()) {
                Entity entity = level.getEntity(enemyId);
                if (entity instanceof LivingEntity livingEntity && livingEntity.isAlive()) {
                    return livingEntity.getName().getString(); // Return the enemy's name
                }
            }
        }

        // Fallback in case the enemy name is not found (or the entity doesn't exist)
        return "Unknown";
    }

    // Method to find the player who is bound to a sworn enemy via the Oathbow
    private static UUID getOathbowPlayerBySwornEnemy(UUID enemyId) {
        return swornEnemies.entrySet().stream()
                .filter(entry -> entry.getValue().equals(enemyId))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null); // Return the player's UUID or null if no player is found
    }

    /// ----------------------------> AURELIA WEAPONS <----------------------------
    @SubscribeEvent
    public static void AureliaWeapons(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
            if (event.getSource().getDirectEntity() instanceof Player player) {
                Item mainHandItem = player.getMainHandItem().getItem();

                // The set is rebuilt on every damage event. Item identity is compared through the
                // registered instances.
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
                    // Glowing effect for 30 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void NetheriteInfusedAureliaWeapons(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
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
                    // Glowing effect for 1 minute
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 1200, 0));
                    // Nausea for 15 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 300, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void NetheriteInfusedDragonSteelWeapons(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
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
                    // Weakness for 10 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 1));
                    // Darkness for 10 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void DragonSteelWeapons(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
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
                    // Weakness for 10 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void NetheriteInfusedMythrilWeapons(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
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
                    // Hunger III for 30 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 2));
                }
            }
        }
    }

    @SubscribeEvent
    public static void NetheriteInfusedAdamantiumWeapons(LivingDamageEvent event) {
        // Check if the damaged entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the attacker is a Player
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
                    // Slowness II for 10 seconds
                    mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 1));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBrewingRecipeRegister(BrewingRecipeRegisterEvent event) {
        // Each addMix turns the base potion plus the ingredient into the output. The redstone
        // recipe maps a potion to itself.
        PotionBrewing.Builder builder = event.getBuilder();

        // Add string-based potion recipe
        builder.addMix(Potions.AWKWARD, Items.STRING, ModPotions.SPIDER_CLIMB_POTION.getHolder().get());

        // Add redstone-based potion recipe
        builder.addMix(ModPotions.SPIDER_CLIMB_POTION.getHolder().get(), Items.REDSTONE, ModPotions.SPIDER_CLIMB_POTION.getHolder().get());

        builder.addMix(Potions.AWKWARD, Items.IRON_INGOT, ModPotions.CLEAVER_POTION.getHolder().get());
    }


    /// ----------------------------> MOONBLADE <----------------------------
    @SubscribeEvent
    public static void onMoonbladeGlowingEffect(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();
        Item moonblade = ModItems.MOONBLADE.get();

        if (mainHandItem.getItem() == moonblade) {
            // Convert to ServerLevel to use getEntitiesOfClass
            if (player.level() instanceof ServerLevel serverLevel) {
                // The box grows by 15 blocks on each side, so it covers a cube rather than a
                // sphere.
                List<Mob> nearbyMobs = serverLevel.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(MOONBLADE_EFFECT_RADIUS));
                for (Mob mob : nearbyMobs) {
                    // The 20-tick glow is refreshed every tick, so it ends about a second after a
                    // mob leaves range or the blade is put away.
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 20, 0));
                }
            }
        }
    }


    /// ----------------------------> CLOAK OF STEALTH <-----------------------------

    @SubscribeEvent
    public static void onPlayerCrouch(TickEvent.PlayerTickEvent event) {
        // The cloak is checked only at the end phase, so it runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;

        ItemStack chestArmor = player.getInventory().armor.get(2); // Chestplate slot
        boolean isWearingCloak = chestArmor.getItem() == ModItems.CLOAK_OF_STEALTH.get();

        // Invisibility lasts 10 ticks and is reapplied every tick while crouching, so it fades
        // about half a second after the cloak comes off.
        if (isWearingCloak) {
            if (player.isCrouching()) {
                // Apply invisibility while crouching
                player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 10, 0, false, false, true));
            } else {
                // Remove the cloak's invisibility once the player stops crouching; a longer one
                // (a potion) stays
                if (player.hasEffect(MobEffects.INVISIBILITY) && player.getEffect(MobEffects.INVISIBILITY).getDuration() <= 10) {
                    player.removeEffect(MobEffects.INVISIBILITY);
                }
            }
        }
    }


    /// ----------------------------> BOOTS OF STEALTH <-----------------------------
    private static final Map<UUID, BlockPos> BootsOfStealthplayerPositions = new HashMap<>();
    private static final Map<BlockPos, BlockState> BOSoriginalBlocks = new HashMap<>();

    @SubscribeEvent
    public static void onBootsOfStealthPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.level();

        if (level.isClientSide || !(level instanceof ServerLevel serverLevel)) return;

        UUID playerUUID = player.getUUID();
        // The tracked position is the block under the player's feet.
        BlockPos currentPos = player.blockPosition().below();
        ItemStack boots = player.getInventory().getArmor(0); // Feet slot
        boolean isWearingStealthBoots = boots.getItem() == ModItems.BOOTS_OF_STEALTH.get();

        if (isWearingStealthBoots) {
            // Work is done only when the player moves onto a new block under the feet. Standing
            // still changes nothing.
            if (!currentPos.equals(BootsOfStealthplayerPositions.get(playerUUID))) {
                BlockPos previousPos = BootsOfStealthplayerPositions.get(playerUUID);
                // The wool under the previous position is restored to the block state saved for
                // it, and then that entry is dropped.
                if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
                    serverLevel.setBlockAndUpdate(previousPos, BOSoriginalBlocks.get(previousPos));
                    BOSoriginalBlocks.remove(previousPos);
                }

                BlockState blockBelow = serverLevel.getBlockState(currentPos);
                // Air, fluids and existing white wool are not replaced. Skipping existing white
                // wool stops real wool from being saved as an original, which would leave wool in
                // its place after restoring. Blocks with a block entity are not replaced either,
                // since the swap would lose their stored contents.
                if (!blockBelow.isAir() && blockBelow.getFluidState().isEmpty() && blockBelow.getBlock() != Blocks.WHITE_WOOL && serverLevel.getBlockEntity(currentPos) == null) {
                    // The original state is saved before the swap, so the block can be put back
                    // when the player steps off.
                    BOSoriginalBlocks.put(currentPos, blockBelow);
                    serverLevel.setBlockAndUpdate(currentPos, Blocks.WHITE_WOOL.defaultBlockState());
                }

                // The position is recorded even when no swap happened, so the next move still
                // restores correctly.
                BootsOfStealthplayerPositions.put(playerUUID, currentPos);
            }
        } else {
            // If player took off the boots, restore the last white wool block
            BlockPos previousPos = BootsOfStealthplayerPositions.get(playerUUID);
            if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
                serverLevel.setBlockAndUpdate(previousPos, BOSoriginalBlocks.get(previousPos));
                BOSoriginalBlocks.remove(previousPos);
            }
            BootsOfStealthplayerPositions.remove(playerUUID); // Remove tracking
        }
    }

    // Logging out restores the last white wool block. A stopping server logs every player out
    // before the worlds are saved, so no wool is saved in its place.
    @SubscribeEvent
    public static void onBootsOfStealthPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        BlockPos previousPos = BootsOfStealthplayerPositions.remove(event.getEntity().getUUID());
        if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
            event.getEntity().level().setBlockAndUpdate(previousPos, BOSoriginalBlocks.remove(previousPos));
        }
    }

    // Changing dimension restores the last white wool block in the level the player left.
    @SubscribeEvent
    public static void onBootsOfStealthChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        BlockPos previousPos = BootsOfStealthplayerPositions.remove(event.getEntity().getUUID());
        if (previousPos != null && BOSoriginalBlocks.containsKey(previousPos)) {
            event.getEntity().getServer().getLevel(event.getFrom()).setBlockAndUpdate(previousPos, BOSoriginalBlocks.remove(previousPos));
        }
    }

    /**
     * Cancelling the break keeps the saved original state tied to a block that still exists.
     */
    @SubscribeEvent
    public static void onBootsOfStealthBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // Only wool at a position still in BOSoriginalBlocks is protected from breaking. Other
        // white wool breaks as normal.
        if (state.getBlock() == Blocks.WHITE_WOOL && BOSoriginalBlocks.containsKey(pos)) {
            event.setCanceled(true); // Prevent placed white wool from being mined
        }
    }

    //--------------------------------> LIFEDRINKER <------------------------------

    @SubscribeEvent
    public static void onLifedrinkerHit(LivingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getDirectEntity() instanceof Player player) {
                if (player.getMainHandItem().getItem() == ModItems.LIFEDRINKER.get()) {
                    // Apply Wither III (100% suction effect)
                    mob.addEffect(new MobEffectInstance(MobEffects.WITHER, 20, 2));

                    // Heal player using REGENERATION for 2 seconds (some healing effect)
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 2));
                }
            }
        }
    }

    //--------------------------------> DORMANT BLIGHTSTAR <------------------------------
    @SubscribeEvent
    public static void onDormantBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        // Check if the entity that spawned in the level is an arrow
        if (event.getEntity() instanceof AbstractArrow arrow) {
            // Check if the arrow was fired from a player and that the player is using the Dormant Blightstar item
            Entity owner = arrow.getOwner();
            if (owner instanceof Player player) {
                // Check if the player is using Dormant Blightstar item (assuming it's a bow)
                if (player.getMainHandItem().getItem() instanceof BowItem && player.getMainHandItem().getItem() == ModItems.DORMANT_BLIGHTSTAR.get()) {
                    // Set the custom tag to track if the arrow was fired from a Dormant Blightstar
                    CompoundTag tag = arrow.getPersistentData();
                    tag.putBoolean("FiredFromDormantBlightstar", true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onDormantBlightstarArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();

            // Only trigger effects if the arrow was fired from the Blightstar
            if (tag.getBoolean("FiredFromDormantBlightstar")) {
                Entity owner = arrow.getOwner();

                if (owner instanceof Player player && event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                    Entity hitEntity = entityHitResult.getEntity();

                    // Apply effects only on mobs
                    if (hitEntity instanceof Mob mob) {
                        // Random effect logic
                        Random random = new Random();
                        // Each of the three outcomes has an equal one-in-three chance.
                        int effectChance = random.nextInt(3); // Random index for the effect: 0 = Teleport, 1 = Lightning, 2 = Slowness

                        if (effectChance == 0) {
                            // Teleport player to the mob's location
                            player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                            player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_teleport"));
                        } else if (effectChance == 1) {
                            // Cast a lightning bolt at the mob's location
                            if (mob.level() instanceof ServerLevel level) {
                                // create can return null, and then no lightning and no message are
                                // produced.
                                LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
                                if (lightning != null) {
                                    lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                                    level.addFreshEntity(lightning);
                                    player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_lightning"));
                                }
                            }
                        } else {
                            // Apply slowness effect to the mob
                            mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9)); // 100 ticks = 5 seconds
                            player.sendSystemMessage(Component.translatable("message.dndmod.dormant_blightstar_slow"));
                        }
                    }
                }
            }
        }
    }


    //--------------------------------> AWAKENED BLIGHTSTAR <------------------------------

    @SubscribeEvent
    public static void onAwakenedBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        // Check if the entity that spawned in the level is an arrow
        if (event.getEntity() instanceof AbstractArrow arrow) {
            // Check if the arrow was fired from a player and that the player is using the Awakened Blightstar item
            Entity owner = arrow.getOwner();
            if (owner instanceof Player player) {
                // Check if the player is using Awakened Blightstar item (assuming it's a bow)
                if (player.getMainHandItem().getItem() instanceof BowItem && player.getMainHandItem().getItem() == ModItems.AWAKENED_BLIGHTSTAR.get()) {
                    // Set the custom tag to track if the arrow was fired from an Awakened Blightstar
                    CompoundTag tag = arrow.getPersistentData();
                    tag.putBoolean("FiredFromAwakenedBlightstar", true);
                    // Set the current effect index
                    tag.putInt("BlightstarEffectIndex", player.getPersistentData().getInt("BlightstarEffectIndex")); // Store initial index
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAwakenedBlightstarArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();
            if (tag.getBoolean("FiredFromAwakenedBlightstar")) {
                Entity owner = arrow.getOwner();
                if (owner instanceof Player player && event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                    Entity hitEntity = entityHitResult.getEntity();

                    if (hitEntity instanceof Mob mob) {
                        // Fetch the index for the next effect
                        int effectIndex = tag.getInt("BlightstarEffectIndex");
                        switch (effectIndex) {
                            case 0:
                                if (mob.level() instanceof ServerLevel level) {
                                    LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
                                    if (lightning != null) {
                                        lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                                        level.addFreshEntity(lightning);
                                        player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_lightning"));
                                    }
                                }
                                break;
                            case 1:
                                mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9)); // 100 ticks = 5 seconds
                                player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_slow"));
                                break;
                            case 2:
                                player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                                player.sendSystemMessage(Component.translatable("message.dndmod.awakened_blightstar_teleport"));
                                break;
                        }
                        // Increment the effect index for the next shot
                        int nextEffectIndex = (effectIndex + 1) % 3;
                        player.getPersistentData().putInt("BlightstarEffectIndex", nextEffectIndex);
                    }
                }
            }
        }
    }

    //--------------------------------> EMPOWERED BLIGHTSTAR <------------------------------

    @SubscribeEvent
    public static void onEmpoweredBlightStarArrowSpawn(EntityJoinLevelEvent event) {
        // Check if the entity that spawned in the level is an arrow
        if (event.getEntity() instanceof AbstractArrow arrow) {
            // Check if the arrow was fired from a player and that the player is using the Empowered Blightstar item
            Entity owner = arrow.getOwner();
            if (owner instanceof Player player) {
                // Check if the player is using Empowered Blightstar item (assuming it's a bow)
                if (player.getMainHandItem().getItem() instanceof BowItem && player.getMainHandItem().getItem() == ModItems.EMPOWERED_BLIGHTSTAR.get()) {
                    // Set the custom tag to track if the arrow was fired from an Empowered Blightstar
                    CompoundTag tag = arrow.getPersistentData();
                    tag.putBoolean("FiredFromEmpoweredBlightstar", true);

                    // Store the selected effect mode in the arrow's persistent data
                    tag.putInt("BlightstarEffectMode", player.getPersistentData().getInt("BlightstarEffectMode"));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEmpoweredBlightstarArrowHit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            CompoundTag tag = arrow.getPersistentData();
            if (tag.getBoolean("FiredFromEmpoweredBlightstar")) {
                Entity owner = arrow.getOwner();
                if (owner instanceof Player player && event.getRayTraceResult() instanceof EntityHitResult entityHitResult) {
                    Entity hitEntity = entityHitResult.getEntity();

                    if (hitEntity instanceof Mob mob) {
                        // Fetch the selected effect mode
                        int selectedEffect = tag.getInt("BlightstarEffectMode");

                        // Apply the effect based on the selected mode
                        switch (selectedEffect) {
                            case 0:  // Lightning
                                if (mob.level() instanceof ServerLevel level) {
                                    LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
                                    if (lightning != null) {
                                        lightning.moveTo(mob.getX(), mob.getY(), mob.getZ());
                                        level.addFreshEntity(lightning);
                                        player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_lightning"));
                                    }
                                }
                                break;
                            case 1:  // Slowness
                                mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 9)); // 100 ticks = 5 seconds
                                player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_slow"));
                                break;
                            case 2:  // Teleport
                                player.teleportTo(mob.getX(), mob.getY(), mob.getZ());
                                player.sendSystemMessage(Component.translatable("message.dndmod.empowered_blightstar_teleport"));
                                break;
                        }
                    }
                }
            }
        }
    }

    // Cooldown map to track player state
    private static final HashMap<UUID, Integer> blightstarCooldown = new HashMap<>();

    /**
     * Each player tick either counts down the mode-switch cooldown or, when none is left, lets a
     * crouching player with the Empowered Blightstar cycle the mode.
     */
    @SubscribeEvent
    public static void onEmpoweredBlightstarModeSwitch(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;  // Once per tick, so the cooldown counts ticks

        Player player = event.player;
        UUID playerId = player.getUUID();
        ItemStack mainHandItem = player.getMainHandItem();

        if (player.level().isClientSide) return;  // Only run on server side

        int cooldown = blightstarCooldown.getOrDefault(playerId, 0);

        // While the cooldown is above zero it drops by one each tick and nothing else happens.
        // This stops one long crouch from switching modes every tick.
        if (cooldown > 0) {
            blightstarCooldown.put(playerId, cooldown - 1);
            return;
        }

        if (mainHandItem.getItem() == ModItems.EMPOWERED_BLIGHTSTAR.get() && player.isCrouching()) {
            int currentMode = player.getPersistentData().getInt("BlightstarEffectMode");
            // The mode cycles through 0 to 2. Example: mode 2 wraps to 0.
            int nextMode = (currentMode + 1) % 3;
            player.getPersistentData().putInt("BlightstarEffectMode", nextMode);

            // Cooldown after switching mode (e.g., 20 ticks = 1 second)
            blightstarCooldown.put(playerId, 20);

            // Determine the message for the current mode
            String modeMessage;
            switch (nextMode) {
                case 0: modeMessage = "message.dndmod.blightstar_mode_lightning"; break;
                case 1: modeMessage = "message.dndmod.blightstar_mode_slow"; break;
                case 2: modeMessage = "message.dndmod.blightstar_mode_teleport"; break;
                // The default case is unreachable for values made by the modulo above. It covers
                // any other value left in persistent data.
                default: modeMessage = "message.dndmod.blightstar_mode_unknown"; break;
            }

            // Send the message once using sendSystemMessage
            player.sendSystemMessage(Component.translatable(modeMessage));

            // Spawn particles on mode change
            if (player.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.ENCHANT,
                        player.getX(),
                        player.getY() + 1.0,
                        player.getZ(),
                        5,  // number of particles
                        0.2, 0.5, 0.2,  // offset
                        0.1);  // speed
            }
        }
    }

    //--------------------------------> ORB OF SCRYING <------------------------------
    @SubscribeEvent
    public static void onOrbOfScryingUse(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();
        UUID playerId = player.getUUID();

        // Check if the player is using the Orb of Scrying
        if (itemStack.getItem() == ModItems.ORB_OF_SCRYING.get()) {
            if (player instanceof ServerPlayer serverPlayer) {
                // Ensure that we are running on the server level
                ServerLevel serverLevel = serverPlayer.serverLevel();
                long currentTime = serverLevel.getGameTime();

                // Check if the player is in the cooldown period
                if (SCRYING_COOLDOWN.containsKey(playerId) && currentTime - SCRYING_COOLDOWN.get(playerId) < 600) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.orb_of_scrying_cooldown"));
                    player.getCooldowns().addCooldown(ModItems.ORB_OF_SCRYING.get(), 600); // 30 second cooldown
                    return;
                }

                // List of players in this level excluding the current player
                List<ServerPlayer> players = new ArrayList<>(serverLevel.players());
                // More than one player means at least one other player exists after the user is
                // removed. A lone player gets the "no players" message and no cooldown.
                if (players.size() > 1) {
                    players.remove(serverPlayer); // Remove the player using the orb

                    // Get a random player
                    ServerPlayer target = players.get(new Random().nextInt(players.size()));
                    BlockPos targetPos = target.blockPosition(); // Get the target player's position

                    // Send the message to the player with the coordinates of the target
                    String targetName = target.getName().getString(); // Get the player's name
                    MutableComponent message = Component.translatable(
                            "message.dndmod.orb_of_scrying",
                            targetName,                 // Player's name
                            targetPos.getX(),           // Player's X position
                            targetPos.getY(),           // Player's Y position
                            targetPos.getZ()            // Player's Z position
                    );
                    player.sendSystemMessage(message); // Send the message

                    // Set the cooldown for the player (30 seconds)
                    SCRYING_COOLDOWN.put(playerId, currentTime);
                    player.getCooldowns().addCooldown(ModItems.ORB_OF_SCRYING.get(), 600); // 30 second cooldown
                } else {
                    player.sendSystemMessage(Component.translatable("message.dndmod.orb_of_scrying_no_players"));
                }
            }
        }
    }
    // A map to track players' cooldown for Orb of Scrying (in ticks)
    private static final Map<UUID, Long> SCRYING_COOLDOWN = new HashMap<>();

    //-------------------------------> Boots of Levitation <---------------------------------
    private static final Map<UUID, Long> LEVITATION_COOLDOWN = new HashMap<>();
    private static final Map<UUID, Long> LEVITATION_HOLD_TIMER = new HashMap<>();
    /**
     * Holding crouch for 20 ticks while wearing the boots starts levitation, which is refreshed in
     * short bursts. Releasing crouch ends it and starts a 100-tick cooldown.
     */
    @SubscribeEvent
    public static void onPlayerLevitate(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.level().isClientSide) return;  // Only run on server side

        ItemStack boots = player.getInventory().armor.get(0); // Feet slot
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        if (boots.getItem() == ModItems.BOOTS_OF_LEVITATION.get()) {
            if (player.isCrouching()) {
                // Check if the player is on cooldown
                if (LEVITATION_COOLDOWN.containsKey(playerId) && currentTime - LEVITATION_COOLDOWN.get(playerId) < 100) {
                    return; // Cooldown active, don't apply effect
                }

                // Start or continue the hold timer
                LEVITATION_HOLD_TIMER.putIfAbsent(playerId, currentTime);

                // Apply levitation effect after 1 second (20 ticks)
                if (currentTime - LEVITATION_HOLD_TIMER.get(playerId) >= 20) {
                    // The 20-tick effect is renewed only once it has run out, so a held crouch
                    // gives an almost unbroken lift.
                    if (!player.hasEffect(MobEffects.LEVITATION)) {
                        player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 20, 1, false, false, true));
                    }
                }
            } else {
                // Player stopped crouching, reset the timer
                LEVITATION_HOLD_TIMER.remove(playerId);

                // If the player unsneaks while levitating, apply cooldown and remove the effect
                if (player.hasEffect(MobEffects.LEVITATION)) {
                    player.removeEffect(MobEffects.LEVITATION);
                    LEVITATION_COOLDOWN.put(playerId, currentTime);  // Store the time the cooldown started
                    player.getCooldowns().addCooldown(ModItems.BOOTS_OF_LEVITATION.get(), 100); // 5 seconds (100 ticks)
                }
            }
        } else {
            // If player is not wearing levitation boots, reset the timer
            LEVITATION_HOLD_TIMER.remove(playerId);
        }
    }

    //-------------------------------> Frostbrand <---------------------------------

    @SubscribeEvent
    public static void onFrostbrandEffect(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();

        if (player.level().isClientSide) return;  // Only run on server side

        // Handle fire extinguishing effect
        ServerLevel serverLevel = (ServerLevel) player.level();
        BlockPos playerPos = player.blockPosition();
        double effectRadius = 5.0; // Set a radius for the effect (adjust as needed)

        if (mainHandItem.getItem() == ModItems.FROSTBRAND.get()) {
            // Check for fire blocks within the radius and extinguish them
            boolean fireExtinguished = false;
            // The cube is 11 by 11 by 11 around the player's block position. effectRadius is used
            // only for the entity box below.
            for (BlockPos pos : BlockPos.betweenClosed(playerPos.offset(-5, -5, -5), playerPos.offset(5, 5, 5))) {
                BlockState blockState = serverLevel.getBlockState(pos);

                // If it's fire or soul fire, remove it
                if (blockState.is(Blocks.FIRE) || blockState.is(Blocks.SOUL_FIRE)) {
                    // Flag 3 both sends the block change to clients and updates neighbouring
                    // blocks.
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    fireExtinguished = true;
                }
            }

            // Play a sound when any fire is extinguished
            if (fireExtinguished) {
                serverLevel.playSound(null, playerPos, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.BLOCKS, 1.0f, 1.0f);
            }

            // Apply freeze effect on entities within the radius
            List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(effectRadius));

            for (LivingEntity entity : nearbyEntities) {
                // The wielder is not slowed, but is still put out if burning, because the fire
                // check below has no player test.
                if (entity != player) {
                    // Apply the freeze effect
                    entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 0, true, true, true)); // 40 ticks = 2 seconds
                }

                // If the entity (including the wielder) is on fire, remove the fire effect
                if (entity.isOnFire()) {
                    entity.clearFire(); // Stop the fire from burning
                }
            }
        }
    }

    //-------------------------------> Flame Tongue <---------------------------------
    private static final Map<UUID, Integer> fireTimers = new HashMap<>();
    private static final Map<UUID, Integer> fireDamageCooldown = new HashMap<>();

    @SubscribeEvent
    public static void onFlameTongueEffect(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;  // Once per tick, so the timers count ticks

        Player player = event.player;
        ItemStack mainHandItem = player.getMainHandItem();

        // The cast to ServerLevel below relies on this client check having returned first.
        if (player.level().isClientSide) return;  // Only run on server side

        ServerLevel serverLevel = (ServerLevel) player.level();
        double effectRadius = 2.0; // The radius for burning effect

        if (mainHandItem.getItem() == ModItems.FLAME_TONGUE.get()) {
            // Get all living entities within the effect radius
            List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(effectRadius));

            for (LivingEntity entity : nearbyEntities) {
                if (entity != player) {
                    // If the entity is already on fire, apply the new burn effect
                    if (entity.isOnFire()) {
                        // Apply the burn effect for 10 seconds (200 ticks)
                        entity.setRemainingFireTicks(200);

                        // Add the entity to the fire timers map
                        fireTimers.put(entity.getUUID(), 200);

                        // Apply 1 point of fire damage every second (20 ticks)
                        int ticksUntilNextFireDamage = fireDamageCooldown.getOrDefault(entity.getUUID(), 0);
                        // The first contact deals damage at once because the default is 0. After
                        // that it repeats every 20 ticks while the entity stays in range.
                        if (ticksUntilNextFireDamage <= 0) {
                            entity.hurt(player.damageSources().onFire(), 1.0f);
                            fireDamageCooldown.put(entity.getUUID(), 20); // Set damage cooldown to 1 second
                        }
                    }
                }
            }

            // Update the damage cooldown timers
            fireDamageCooldown.replaceAll((uuid, cooldown) -> Math.max(0, cooldown - 1));

            // Update the fire timers, dropping entities that are gone or no longer burning
            fireTimers.entrySet().removeIf(entry -> {
                UUID entityId = entry.getKey();
                int ticksRemaining = entry.getValue() - 1;

                // getEntity can return a non-living entity for a UUID. The cast assumes only
                // living entities were stored, which the loop above ensures.
                LivingEntity entity = (LivingEntity) serverLevel.getEntity(entityId);
                if (entity != null && entity.isOnFire()) {
                    // Player stopped attacking, fire timer should continue
                    if (!nearbyEntities.contains(entity)) {
                        if (ticksRemaining <= 0) {
                            // After the timer runs out, stop the fire
                            entity.clearFire();
                            return true; // Remove entity from fireTimers
                        } else {
                            // Continue burning after player stops attacking
                            entry.setValue(ticksRemaining);
                        }
                    }
                    return false;
                }
                return true;
            });
        }
    }

    @SubscribeEvent
    public static void onFlameTongueHit(LivingDamageEvent event) {
        // getEntity() is the attacker and also covers projectiles. The Vorpal and Angel handlers
        // use getDirectEntity() instead.
        if (event.getSource().getEntity() instanceof Player player) {
            ItemStack mainHandItem = player.getMainHandItem();

            if (mainHandItem.getItem() == ModItems.FLAME_TONGUE.get()) {
                // Burn the entity that gets attacked for 10 seconds (200 ticks)
                LivingEntity target = event.getEntity();

                // Set the entity on fire for 10 seconds
                target.setRemainingFireTicks(200);

                // Apply fire damage on hit (1 damage)
                DamageSource fireDamage = player.damageSources().onFire();
                // This extra hurt call fires another LivingDamageEvent. With the Flame Tongue
                // still in hand this handler runs again for the new fire damage as well. The
                // hit's invulnerability frames are cleared first, or they would absorb it.
                target.invulnerableTime = 0;
                target.hurt(fireDamage, 1.0f);
            }
        }
    }

    //----------------------------------> Awakened Regenerating Demon Reaper <----------------------------
    @SubscribeEvent
    public static void onAwakenedRegenDemonReaperKill(LivingDeathEvent event) {
        // Check if the dying entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the killer is a Player
            if (event.getSource().getEntity() instanceof Player player) {
                // Check if the player is holding the Awakened Demon Reaper
                if (player.getMainHandItem().getItem() == ModItems.AWAKENED_DEMON_REAPER.get()) {
                    // The cast assumes a server player. LivingDeathEvent is handled on the server.
                    ServerLevel level = (ServerLevel) player.level();
                    double effectRadius = 10.0; // Radius around the player for regeneration buff

                    // Apply regeneration I to the player
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0)); // Regeneration I for 3 seconds

                    // Apply regeneration II to all nearby players
                    List<Player> nearbyAllies = level.getEntitiesOfClass(Player.class, player.getBoundingBox().inflate(effectRadius));
                    for (Player ally : nearbyAllies) {
                        if (ally != player) {
                            ally.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1)); // Regeneration II for 3 seconds
                        }
                    }
                }
            }
        }
    }

    //----------------------------------> Empowered Regenerating Demon Reaper <----------------------------
    @SubscribeEvent
    public static void onEmpoweredRegenDemonReaperKill(LivingDeathEvent event) {
        // Check if the dying entity is a Mob
        if (event.getEntity() instanceof Mob mob) {
            // Check if the killer is a Player
            if (event.getSource().getEntity() instanceof Player player) {
                // Check if the player is holding the Empowered Demon Reaper
                if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_DEMON_REAPER.get()) {
                    ServerLevel level = (ServerLevel) player.level();
                    double effectRadius = 10.0; // Radius around the player for regeneration buff

                    // Apply regeneration II to the player
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1)); // Regeneration II for 3 seconds

                    // Apply regeneration III to all nearby players
                    List<Player> nearbyAllies = level.getEntitiesOfClass(Player.class, player.getBoundingBox().inflate(effectRadius));
                    for (Player ally : nearbyAllies) {
                        if (ally != player) {
                            ally.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 2)); // Regeneration III for 3 seconds
                        }
                    }
                }
            }
        }
    }

    //----------------------------------> Dormant Demon Reaper <----------------------------
    @SubscribeEvent
    public static void onDormantDemonReaperHit(LivingDamageEvent event) {
        // Check if the attacker is a Player
        if (event.getSource().getEntity() instanceof Player player) {
            // Check if the player is holding the Dormant Demon Reaper
            if (player.getMainHandItem().getItem() == ModItems.DORMANT_DEMON_REAPER.get()) {
                LivingEntity target = event.getEntity();

                // Check if the target is a demon
                if (target instanceof net.minecraft.world.entity.monster.Blaze ||
                        target instanceof net.minecraft.world.entity.monster.WitherSkeleton ||
                        target instanceof net.minecraft.world.entity.monster.Ghast ||
                        target instanceof net.minecraft.world.entity.monster.MagmaCube ||
                        target instanceof net.minecraft.world.entity.monster.Strider ||
                        target instanceof net.minecraft.world.entity.boss.wither.WitherBoss ||
                        target instanceof DemonBruteEntity ||
                        target instanceof LesserDemonEntity ||
                        target instanceof BoneDevilEntity) {

                    // Add bonus damage (2 points, which is 1 heart)
                    float newDamage = event.getAmount() + 2.0f;
                    event.setAmount(newDamage); // Apply the increased damage to the event
                }
            }
        }
    }

    //----------------------------------> Awakened Demon Reaper <------------------------------------
    @SubscribeEvent
    public static void onAwakenedDemonReaperHit(LivingDamageEvent event) {
        // Check if the attacker is a Player
        if (event.getSource().getEntity() instanceof Player player) {
            // Check if the player is holding the Awakened Demon Reaper
            if (player.getMainHandItem().getItem() == ModItems.AWAKENED_DEMON_REAPER.get()) {
                LivingEntity target = event.getEntity();

                // Check if the target is a demon
                if (target instanceof net.minecraft.world.entity.monster.Blaze ||
                        target instanceof net.minecraft.world.entity.monster.WitherSkeleton ||
                        target instanceof net.minecraft.world.entity.monster.Ghast ||
                        target instanceof net.minecraft.world.entity.monster.MagmaCube ||
                        target instanceof net.minecraft.world.entity.monster.Strider ||
                        target instanceof net.minecraft.world.entity.boss.wither.WitherBoss ||
                        target instanceof DemonBruteEntity ||
                        target instanceof LesserDemonEntity ||
                        target instanceof BoneDevilEntity) {

                    // Add bonus damage (4 points, which is 2 hearts)
                    float newDamage = event.getAmount() + 4.0f;
                    event.setAmount(newDamage); // Apply the increased damage to the event
                }
            }
        }
    }

    //---------------------------------> Empowered Demon Reaper <------------------------------------
    @SubscribeEvent
    public static void onEmpoweredDemonReaperHit(LivingDamageEvent event) {
        // Check if the attacker is a Player
        if (event.getSource().getEntity() instanceof Player player) {
            // Check if the player is holding the Empowered Demon Reaper
            if (player.getMainHandItem().getItem() == ModItems.EMPOWERED_DEMON_REAPER.get()) {
                LivingEntity target = event.getEntity();

                // Check if the target is a demon
                if (target instanceof net.minecraft.world.entity.monster.Blaze ||
                        target instanceof net.minecraft.world.entity.monster.WitherSkeleton ||
                        target instanceof net.minecraft.world.entity.monster.Ghast ||
                        target instanceof net.minecraft.world.entity.monster.MagmaCube ||
                        target instanceof net.minecraft.world.entity.monster.Strider ||
                        target instanceof net.minecraft.world.entity.boss.wither.WitherBoss ||
                        target instanceof DemonBruteEntity ||
                        target instanceof LesserDemonEntity ||
                        target instanceof BoneDevilEntity) {

                    // Add bonus damage (8 points, which is 4 hearts)
                    float newDamage = event.getAmount() + 8.0f;
                    event.setAmount(newDamage); // Apply the increased damage to the event
                }
            }
        }
    }

    //----------------------------------> Mythril Horse Armor <----------------------------
    @SubscribeEvent
    public static void onMythrilHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // Check if entity is a horse
        if (!(entity instanceof AbstractHorse horse)) return;

        // Check if horse is wearing the Mythril horse armor
        ItemStack armor = horse.getBodyArmorItem();
        boolean wearingMythrilArmor = armor.getItem() == ModItems.MYTHRIL_HORSE_ARMOR.get();

        if (wearingMythrilArmor) {
            // The effect is added only when missing, so it is not reapplied every tick.
            // Integer.MAX_VALUE makes it last as long as the armour is worn.
            if (!horse.hasEffect(MobEffects.MOVEMENT_SPEED)) {
                // The last two arguments make the effect ambient and visible.
                horse.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, Integer.MAX_VALUE, 1, true, true));
            }
        } else {
            // Any speed effect is removed when the armour is off, including one from a potion or
            // another source.
            if (horse.hasEffect(MobEffects.MOVEMENT_SPEED)) {
                horse.removeEffect(MobEffects.MOVEMENT_SPEED);
            }
        }
    }

    //----------------------------------> Adamantium Horse Armor <----------------------------
    @SubscribeEvent
    public static void onAdamantiumHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // Check if entity is a horse
        if (!(entity instanceof AbstractHorse horse)) return;

        // Check if horse is wearing the Adamantium horse armor
        ItemStack armor = horse.getBodyArmorItem();
        boolean wearingAdamantiumArmor = armor.getItem() == ModItems.ADAMANTIUM_HORSE_ARMOR.get();

        if (wearingAdamantiumArmor) {
            // Constantly reapply effects as long as armor is equipped
            if (!horse.hasEffect(MobEffects.DAMAGE_RESISTANCE)) {
                horse.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 1, true, true));
            }
            if (!horse.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                horse.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, Integer.MAX_VALUE, 0, true, true));
            }
        } else {
            // Remove effects if armor is no longer equipped
            if (horse.hasEffect(MobEffects.DAMAGE_RESISTANCE)) {
                horse.removeEffect(MobEffects.DAMAGE_RESISTANCE);
            }
            if (horse.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                horse.removeEffect(MobEffects.FIRE_RESISTANCE);
            }
        }
    }

    //----------------------------------> Dragon Steel Horse Armor <----------------------------
    @SubscribeEvent
    public static void onDragonSteelHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // Check if entity is a horse
        if (!(entity instanceof AbstractHorse horse)) return;

        // Check if horse is wearing the Dragon Steel horse armor
        ItemStack armor = horse.getBodyArmorItem();
        boolean wearingDragonSteelarmor = armor.getItem() == ModItems.DRAGON_STEEL_HORSE_ARMOR.get();

        if (wearingDragonSteelarmor) {
            if (!horse.hasEffect(MobEffects.JUMP)) {
                horse.addEffect(new MobEffectInstance(MobEffects.JUMP, Integer.MAX_VALUE, 1, true, true));
            }
        } else {
            if (horse.hasEffect(MobEffects.JUMP)) {
                horse.removeEffect(MobEffects.JUMP);
            }
        }
    }

    //----------------------------------> Aurelia Horse Armor <----------------------------
    @SubscribeEvent
    public static void onAureliaHorseLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // Check if entity is a horse
        if (!(entity instanceof AbstractHorse horse)) return;

        // Check if horse is wearing the Aurelia horse armor
        ItemStack armor = horse.getBodyArmorItem();
        boolean wearingAureliaArmor = armor.getItem() == ModItems.AURELIA_HORSE_ARMOR.get();

        if (wearingAureliaArmor) {
            // Constantly reapply effects as long as armor is equipped
            if (!horse.hasEffect(MobEffects.HEALTH_BOOST)) {
                horse.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, Integer.MAX_VALUE, 2, true, true));
            }
            if (!horse.hasEffect(MobEffects.REGENERATION)) {
                horse.addEffect(new MobEffectInstance(MobEffects.REGENERATION, Integer.MAX_VALUE, 0, true, true));
            }
        } else {
            // Remove effects if armor is no longer equipped
            if (horse.hasEffect(MobEffects.HEALTH_BOOST)) {
                horse.removeEffect(MobEffects.HEALTH_BOOST);
            }
            if (horse.hasEffect(MobEffects.REGENERATION)) {
                horse.removeEffect(MobEffects.REGENERATION);
            }
        }
    }

    //---------------------------> Pact Empowered Dragon Steel Active Ability <-------------------------------
    private static final Map<UUID, Long> PACT_STRENGTH_HOLD_TIMER = new HashMap<>();
    private static final Map<UUID, Long> PACT_STRENGTH_COOLDOWN = new HashMap<>();
    private static final Set<UUID> PACT_TOO_WEAK_WARNED = new HashSet<>();
    private static final Set<UUID> PACT_BINDING_MESSAGE_SENT = new HashSet<>();

    /**
     * With the full Pact set, this keeps the enchantments topped up on every server tick. A crouch
     * held for 20 ticks gives Strength at amplifier 4 for 1200 ticks and an Instant Damage
     * backlash, then a 1200-tick cooldown.
     */
    @SubscribeEvent
    public static void onPactEmpoweredDragonSteelTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        // Check if player is wearing full set
        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullPactArmor =
                helmet.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get() &&
                        chestplate.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get() &&
                        boots.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get();

        // Taking any piece off resets the crouch hold, so the hold has to start again with the
        // full set on.
        if (!isWearingFullPactArmor) {
            PACT_STRENGTH_HOLD_TIMER.remove(playerId);
            return;
        }

        // 1. Enchantment apply phase (on server only)
        if(player.level().isClientSide) return;

        DNDMod.LOGGER.debug("Player is wearing full Pact Empowered Dragon Steel armor");

        Holder<Enchantment> bindingCurse = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.BINDING_CURSE);
        Holder<Enchantment> unbreaking = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.UNBREAKING);
        Holder<Enchantment> protection = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.PROTECTION);

        // This runs every tick, but each enchantment is raised only when it is below the target
        // level. Once they match, changed stays false and the stacks are left alone.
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

                if (enchants.getLevel(protection) < 5) {
                    enchants.set(protection, 5);
                    changed = true;
                }

                // The binding message is sent once per player for as long as the server runs,
                // because the set is never cleared.
                if (changed && !PACT_BINDING_MESSAGE_SENT.contains(playerId)) {
                    player.sendSystemMessage(Component.literal("§5As the armour binds to your skin, you feel an overwhelming surge of power."));
                    PACT_BINDING_MESSAGE_SENT.add(playerId);
                }
            });
        }

        // 2. Active ability (crouch hold)

        if (PACT_STRENGTH_COOLDOWN.containsKey(playerId) && currentTime - PACT_STRENGTH_COOLDOWN.get(playerId) < 1200) {
            long timeLeft = 1200 - (currentTime - PACT_STRENGTH_COOLDOWN.get(playerId));
            DNDMod.LOGGER.debug("Cooldown active. Time remaining: {} ticks", timeLeft);
            return;
        }

        if (player.isCrouching()) {
            // putIfAbsent keeps the time crouching began, so the held time grows across ticks.
            PACT_STRENGTH_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            long heldTime = currentTime - PACT_STRENGTH_HOLD_TIMER.get(playerId);

            DNDMod.LOGGER.debug("Player is crouching. Held for {} ticks", heldTime);

            if (heldTime >= 20) {
                // Check health
                float currentHealth = player.getHealth();

                // Activation needs more than 9 health, since the backlash below deals damage. The
                // warning is sent only once per player, because the set is never cleared.
                if (currentHealth <= 9) {
                    if (!PACT_TOO_WEAK_WARNED.contains(playerId)) {
                        player.sendSystemMessage(Component.literal("§cYou are too weak to channel the Nightfather's strength."));
                        DNDMod.LOGGER.debug("{} is too weak to activate the Strength IV effect ({} health)", player.getName().getString(), currentHealth);
                        PACT_TOO_WEAK_WARNED.add(playerId);
                    }
                    return;
                }

                // If the player already has Strength at amplifier 4 or more, nothing happens and
                // no cooldown starts.
                if (!player.hasEffect(MobEffects.DAMAGE_BOOST) ||
                        player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier() < 4) {

                    player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1200, 4, true, true, true));
                    // The cooldown starts at the moment of activation, not when the Strength ends.
                    PACT_STRENGTH_COOLDOWN.put(playerId, currentTime);

                    // Apply 60 seconds (1200 ticks)
                    player.getCooldowns().addCooldown(ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get(), 1200);
                    player.getCooldowns().addCooldown(ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get(), 1200);
                    player.getCooldowns().addCooldown(ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get(), 1200);
                    player.getCooldowns().addCooldown(ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get(), 1200);

                    player.sendSystemMessage(Component.literal("§7The Nightfather accepts your offering"));

                    // Backlash
                    player.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 3));

                    DNDMod.LOGGER.debug("Strength IV granted to {}", player.getName().getString());
                }

            }
        } else {
            if(PACT_STRENGTH_HOLD_TIMER.containsKey(playerId)){
                DNDMod.LOGGER.debug("Player stopped crouching, resetting hold timer.");
            }

            PACT_STRENGTH_HOLD_TIMER.remove(playerId);
        }
    }

// ------------------- OATH EMPOWERED AURELIA ACTIVE ---------------------

    private static final Map<UUID, Long> OATH_HOLD_TIMER = new HashMap<>();
    private static final Map<UUID, Long> OATH_COOLDOWN = new HashMap<>();
    private static final Set<UUID> OATH_BINDING_MESSAGE_SENT = new HashSet<>();

    /**
     * The Oath set works the same way as the Pact set, and also adds Curse of Vanishing. A held
     * crouch blinds and outlines every other living entity within 20 blocks for 600 ticks.
     */
    @SubscribeEvent
    public static void onOathEmpoweredAureliaTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        // Check for full Oath Armor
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

        if (player.level().isClientSide) return;

        DNDMod.LOGGER.debug("Player is wearing full Oath Empowered Aurelia armor");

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
                if (enchantments.getLevel(protection) < 5) {
                    enchantments.set(protection, 5);
                    applied = true;
                }
                if (enchantments.getLevel(vanishing) == 0) {
                    enchantments.set(vanishing, 1);
                    applied = true;
                }
                // The message is sent once per player, and the log names only the piece that first
                // triggered it.
                if (applied && !OATH_BINDING_MESSAGE_SENT.contains(playerId)) {
                    player.sendSystemMessage(Component.literal("§6As the armour binds to your flesh, the Gatekeeper's power surges through you."));
                    OATH_BINDING_MESSAGE_SENT.add(playerId);
                    DNDMod.LOGGER.debug("Applied Curse of Binding, Unbreaking III, and Protection V to {}", armorPiece.getHoverName().getString());
                }
            });
        }

        if (OATH_COOLDOWN.containsKey(playerId) && currentTime - OATH_COOLDOWN.get(playerId) < 1200) {
            long timeLeft = 1200 - (currentTime - OATH_COOLDOWN.get(playerId));
            DNDMod.LOGGER.debug("Oath ability cooldown active. Time left: {} ticks", timeLeft);
            return;
        }

        if (player.isCrouching()) {
            // putIfAbsent keeps the time crouching began.
            OATH_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            long heldTime = currentTime - OATH_HOLD_TIMER.get(playerId);
            DNDMod.LOGGER.debug("Player is crouching for Oath Ability: {} ticks", heldTime);
            // The area effect fires on the first tick the hold reaches 20 ticks. The cooldown set
            // right after stops it repeating.
            if (heldTime >= 20 && player.level() instanceof ServerLevel serverLevel) {

                List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(
                        LivingEntity.class,
                        player.getBoundingBox().inflate(20.0)
                );

                for (LivingEntity entity : nearbyEntities) {
                    if (entity != player) {
                        entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, 0));
                        entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0));
                    }
                }

                player.sendSystemMessage(Component.literal("§bYour Oath radiates from your soul..."));
                // This stamp, together with the item cooldowns, blocks use for 1200 ticks.
                OATH_COOLDOWN.put(playerId, currentTime);
                player.getCooldowns().addCooldown(ModItems.OATH_EMPOWERED_AURELIA_HELMET.get(), 1200);
                player.getCooldowns().addCooldown(ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get(), 1200);
                player.getCooldowns().addCooldown(ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get(), 1200);
                player.getCooldowns().addCooldown(ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get(), 1200);

                DNDMod.LOGGER.debug("Oath Ability Activated by {}", player.getName().getString());
            }
        } else {
            if (OATH_HOLD_TIMER.containsKey(playerId)) {
                DNDMod.LOGGER.debug("Player stopped crouching, resetting hold timer.");
            }
            OATH_HOLD_TIMER.remove(playerId);
        }

    }

    @SubscribeEvent
    public static void onOathEmpoweredAurliaPlayerAttackPassive(LivingAttackEvent event) {
        if (!(event.getSource().getEntity() instanceof Player player)) return;

        if (player.level().isClientSide) return;

        // Check if player wears full set
        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullOathArmor =
                helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get() &&
                        chestplate.getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get() &&
                        boots.getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

        if (!isWearingFullOathArmor) return;

        // LivingAttackEvent fires before any damage is dealt, so the penalty applies even if the
        // hit is later cancelled. A target in more than one class can trigger both branches.
        if (event.getEntity() instanceof Animal || event.getEntity() instanceof AmbientCreature || event.getEntity() instanceof WaterAnimal) {
            // Give Weakness V for 30 seconds (600 ticks)
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 4));
            // Message
            player.sendSystemMessage(Component.literal("§7Your oath forbids you from harming peaceful creatures."));
            player.sendSystemMessage(Component.literal("§cThe Gatekeeper disfavours this action."));

            DNDMod.LOGGER.debug("{} tried to attack a passive mob while wearing Oath Armor", player.getName().getString());
        }

        // The penalty is amplifier 3 Instant Damage to the attacker, with no health check.
        if (event.getEntity() instanceof Villager || event.getEntity() instanceof IronGolem) {
            // Instantly give Instant Damage IV
            player.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 3));
            // Message
            player.sendSystemMessage(Component.literal("§7Your oath forbids you from harming the innocent."));
            player.sendSystemMessage(Component.literal("§cThe Gatekeeper disfavours this action."));

            DNDMod.LOGGER.debug("{} tried to attack a Villager while wearing Oath Armor", player.getName().getString());
        }
    }

    private static final Map<UUID, Long> AURELIA_SHADOWFELL_TRIGGER_TIME = new HashMap<>();

    /**
     * Schedules a message 200 ticks after a player wearing any full Aurelia set joins the
     * Shadowfell level, including by changing dimension. A rejoin overwrites the pending time.
     */
    @SubscribeEvent
    public static void onAureliaShadowfellEnter(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (player.level().isClientSide) return;

        // Check if in Shadowfell dimension
        if (!player.level().dimension().equals(ModDimensions.SHADOWFELL_LEVEL_KEY)) return;

        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean fullAurelia = helmet.getItem() == ModItems.AURELIA_HELMET.get()
                && chestplate.getItem() == ModItems.AURELIA_CHESTPLATE.get()
                && leggings.getItem() == ModItems.AURELIA_LEGGINGS.get()
                && boots.getItem() == ModItems.AURELIA_BOOTS.get();

        boolean fullNetheriteAurelia = helmet.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_HELMET.get()
                && chestplate.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_CHESTPLATE.get()
                && leggings.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_LEGGINGS.get()
                && boots.getItem() == ModItems.NETHERITE_INFUSED_AURELIA_BOOTS.get();

        boolean fullOathAurelia = helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get()
                && chestplate.getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get()
                && leggings.getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get()
                && boots.getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

        if (!(fullAurelia || fullNetheriteAurelia || fullOathAurelia)) return;

        // Example: joining at tick 5000 schedules the message for tick 5200.
        long triggerTime = player.level().getGameTime() + 200; // 10 seconds = 200 ticks
        AURELIA_SHADOWFELL_TRIGGER_TIME.put(player.getUUID(), triggerTime);

        DNDMod.LOGGER.debug("Delayed Shadowfell Effect for {} scheduled at tick {}",
                player.getName().getString(), triggerTime);
    }

    @SubscribeEvent
    public static void onAureliaShadowfellMessageServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();

        // An entry stays until the player is found in a level whose game time has reached the
        // trigger time. An offline player keeps the entry waiting.
        AURELIA_SHADOWFELL_TRIGGER_TIME.entrySet().removeIf(entry -> {
            UUID playerId = entry.getKey();
            long triggerTime = entry.getValue();

            for (ServerLevel level : server.getAllLevels()) {
                Player player = level.getPlayerByUUID(playerId);
                // Each level's own game time is compared with the stored trigger time.
                if (player != null && level.getGameTime() >= triggerTime) {
                    player.sendSystemMessage(Component.literal("§5A powerful presence lurks in this realm..."));

                    // Follow-up message depends on the worn helmet
                    ItemStack helmet = player.getInventory().armor.get(3);
                    if (helmet.getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get()) {
                        player.sendSystemMessage(Component.literal("§7The Gatekeeper's power is reduced."));
                    } else {
                        player.sendSystemMessage(Component.literal("§7Your armour's capacity is reduced."));
                    }

                    player.level().playSound(
                            null,
                            player.blockPosition(),
                            SoundEvents.ELDER_GUARDIAN_CURSE,
                            SoundSource.PLAYERS,
                            0.5F,
                            0.2F
                    );

                    DNDMod.LOGGER.debug("Shadowfell effect triggered for {}", player.getName().getString());
                    return true;
                }
            }
            return false;
        });
    }
    @SubscribeEvent
    public static void onOathAureliaDeath(LivingDeathEvent event) {
        // Only players wearing the full Oath set get the message.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide) return;

        // Check if full Oath Empowered Aurelia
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
            // Send player message
            player.sendSystemMessage(Component.literal("§7The Gatekeeper releases you from your oath. Rest in peace."));

            DNDMod.LOGGER.debug("{} died wearing Oath Empowered Aurelia Armor", player.getName().getString());
        }

    }

    // --------------- TURTLE MASTER ADAMANTIUM TICK -------------------------
    private static final Map<UUID, Long> TURTLE_HOLD_TIMER = new HashMap<>();
    private static final Map<UUID, Long> TURTLE_COOLDOWN = new HashMap<>();

    /**
     * With the full Turtle Master set, a 20-tick crouch gives Slowness V and Resistance V for 300
     * ticks, then a 900-tick cooldown.
     */
    @SubscribeEvent
    public static void onTurtleMasterAdamantiumTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        // Check for full Turtle Master Adamantium set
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

        if (player.level().isClientSide) return;

        DNDMod.LOGGER.debug("Player is wearing full Turtle Master Adamantium armor");

        // Example: an activation at tick 300 allows the next one at tick 1200.
        if (TURTLE_COOLDOWN.containsKey(playerId) && currentTime - TURTLE_COOLDOWN.get(playerId) < 900) {
            long timeLeft = 900 - (currentTime - TURTLE_COOLDOWN.get(playerId));
            DNDMod.LOGGER.debug("Turtle ability cooldown active. Time left: {} ticks", timeLeft);
            return;
        }

        if (player.isCrouching()) {
            // putIfAbsent keeps the time crouching began.
            TURTLE_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            long heldTime = currentTime - TURTLE_HOLD_TIMER.get(playerId);

            DNDMod.LOGGER.debug("Player is crouching for Turtle Ability: {} ticks", heldTime);

            if (heldTime >= 20) {
                // Apply Slowness V and Resistance V for 15 seconds (300 ticks)
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 300, 4, false, false, true));
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 300, 4, false, false, true));

                player.sendSystemMessage(Component.literal("§2Your shell hardens like ancient stone..."));

                // Start cooldown
                TURTLE_COOLDOWN.put(playerId, currentTime);

                // Apply 45 seconds (900 ticks) item cooldown
                player.getCooldowns().addCooldown(ModItems.TURTLE_MASTER_ADAMANTIUM_HELMET.get(), 900);
                player.getCooldowns().addCooldown(ModItems.TURTLE_MASTER_ADAMANTIUM_CHESTPLATE.get(), 900);
                player.getCooldowns().addCooldown(ModItems.TURTLE_MASTER_ADAMANTIUM_LEGGINGS.get(), 900);
                player.getCooldowns().addCooldown(ModItems.TURTLE_MASTER_ADAMANTIUM_BOOTS.get(), 900);

                DNDMod.LOGGER.debug("Turtle Ability Activated by {}", player.getName().getString());
            }
        } else {
            if (TURTLE_HOLD_TIMER.containsKey(playerId)) {
                DNDMod.LOGGER.debug("Player stopped crouching, resetting hold timer.");
            }
            TURTLE_HOLD_TIMER.remove(playerId);
        }
    }

    //-------------- SWIFT SPEED MYTHRIL ACTIVE ABILITY ----------------
    private static final Map<UUID, Long> SWIFT_HOLD_TIMER = new HashMap<>();
    private static final Map<UUID, Long> SWIFT_COOLDOWN = new HashMap<>();
    private static final Map<UUID, Long> SWIFT_EXHAUSTION_TIMER = new HashMap<>();

    /**
     * With the full Swift Mythril set, a 20-tick crouch gives Speed V and Dolphin's Grace for 600
     * ticks. Slowness V is scheduled for the tick those run out, and a 1200-tick cooldown starts.
     */
    @SubscribeEvent
    public static void onSwiftSpeedMythrilTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        UUID playerId = player.getUUID();
        long currentTime = player.level().getGameTime();

        // Check for full Swift Speed Mythril set
        ItemStack helmet = player.getInventory().armor.get(3);
        ItemStack chestplate = player.getInventory().armor.get(2);
        ItemStack leggings = player.getInventory().armor.get(1);
        ItemStack boots = player.getInventory().armor.get(0);

        boolean isWearingFullSwiftArmor =
                helmet.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_HELMET.get() &&
                        chestplate.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_CHESTPLATE.get() &&
                        leggings.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_LEGGINGS.get() &&
                        boots.getItem() == ModItems.SWIFT_SPEED_MYTHRIL_BOOTS.get();

        // Taking off any piece clears the pending exhaustion, so the slowdown is skipped.
        if (!isWearingFullSwiftArmor) {
            SWIFT_HOLD_TIMER.remove(playerId);
            SWIFT_EXHAUSTION_TIMER.remove(playerId);
            return;
        }

        if (player.level().isClientSide) return;

        DNDMod.LOGGER.debug("Player is wearing full Swift Speed Mythril armor");

        // 1. Exhaustion after ability ends
        if (SWIFT_EXHAUSTION_TIMER.containsKey(playerId) && currentTime >= SWIFT_EXHAUSTION_TIMER.get(playerId)) {
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 4, true, true, true));
            player.sendSystemMessage(Component.literal("§7Exhaustion takes hold — and with it, your swiftness fades."));
            SWIFT_EXHAUSTION_TIMER.remove(playerId);
            DNDMod.LOGGER.debug("Exhaustion applied to {}", player.getName().getString());
        }

        // 2. Cooldown check
        if (SWIFT_COOLDOWN.containsKey(playerId) && currentTime - SWIFT_COOLDOWN.get(playerId) < 1200) {
            long timeLeft = 1200 - (currentTime - SWIFT_COOLDOWN.get(playerId));
            DNDMod.LOGGER.debug("Swift ability cooldown active. Time left: {} ticks", timeLeft);
            return;
        }

        if (player.isCrouching()) {
            // putIfAbsent keeps the time crouching began.
            SWIFT_HOLD_TIMER.putIfAbsent(playerId, currentTime);
            long heldTime = currentTime - SWIFT_HOLD_TIMER.get(playerId);

            DNDMod.LOGGER.debug("Player is crouching for Swift Ability: {} ticks", heldTime);

            if (heldTime >= 20) {
                // Grant Speed V and Dolphin's Grace for 30 seconds (600 ticks)
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 4, true, true, true));
                player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 600, 4, true, true, true));

                // Schedule exhaustion for 30 seconds from now
                SWIFT_EXHAUSTION_TIMER.put(playerId, currentTime + 600);

                player.sendSystemMessage(Component.literal("§bYou feel your body become weightless"));

                // Apply cooldown
                SWIFT_COOLDOWN.put(playerId, currentTime);

                // Apply 60 seconds (1200 ticks) item cooldown
                player.getCooldowns().addCooldown(ModItems.SWIFT_SPEED_MYTHRIL_HELMET.get(), 1200);
                player.getCooldowns().addCooldown(ModItems.SWIFT_SPEED_MYTHRIL_CHESTPLATE.get(), 1200);
                player.getCooldowns().addCooldown(ModItems.SWIFT_SPEED_MYTHRIL_LEGGINGS.get(), 1200);
                player.getCooldowns().addCooldown(ModItems.SWIFT_SPEED_MYTHRIL_BOOTS.get(), 1200);

                DNDMod.LOGGER.debug("Swift Ability Activated by {}", player.getName().getString());
            }
        } else {
            if (SWIFT_HOLD_TIMER.containsKey(playerId)) {
                DNDMod.LOGGER.debug("Player stopped crouching, resetting hold timer.");
            }
            SWIFT_HOLD_TIMER.remove(playerId);
        }
    }

    //-------------- VILLAGER TRADES -------------
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // The Toolsmith will sell Chisels
        if(event.getType() == VillagerProfession.TOOLSMITH){
            // The map is keyed by villager level. Each listing is a factory, so every villager
            // rolls a fresh offer from it.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            int villagerLevel = 1;

            // A trade is added only if the event's map has a list at this level. Level 1 is the
            // lowest villager level.
            trades.get(villagerLevel).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 5), new ItemStack(ModItems.CHISEL.get(), 1), 6, 8, 0.1f));
        }

        // Farmers will sell Raspberries and Apples
        if (event.getType() == VillagerProfession.FARMER) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Add trades to the first level (value 1)
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 3), // Input: 3 Emeralds
                    new ItemStack(ModItems.RASPBERRY_BERRIES.get(), 8), // Output: 8 Raspberries
                    10, 4, 0.05f)); // Max Uses: 10, Villager XP Gain: 4, Price Multiplier: 0.05

            // Level 5 is the top farmer level, and these offers need that level.
            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 12),
                    new ItemStack(ModItems.ADAMANTIUM_APPLE.get(), 1),
                    4,
                    12,
                    0.05f)
            );

            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 12),
                    new ItemStack(ModItems.MYTHRIL_APPLE.get(), 1),
                    4,
                    12,
                    0.05f)
            );

            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 16),
                    new ItemStack(ModItems.DRAGON_STEEL_APPLE.get(), 1),
                    4,
                    12,
                    0.05f)
            );

            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 16),
                    new ItemStack(ModItems.AURELIA_APPLE.get(), 1),
                    4,
                    12,
                    0.05f)
            );

        }

        // Merchants will buy gems, sell rare armor, tools, weapons, essences
        if (event.getType() == ModVillagers.MERCHANT.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Level 1 trades (buying gems)
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.RUBY.get(), 1),
                    new ItemStack(Items.EMERALD, 6),
                    20, 4, 0.05f)
            );
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.SAPPHIRE.get(), 1),
                    new ItemStack(Items.EMERALD, 6),
                    20, 4, 0.05f)
            );
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.TOPAZ.get(), 1),
                    new ItemStack(Items.EMERALD, 1),
                    128, 4, 0.05f)
            );

            // Each emerald buys 6 common essence, up to 10 uses.
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(ModItems.COMMON_ESSENCE.get(), 6),
                    10,
                    4,
                    0.05f)
            );

            // Level 2 trades (Moonblade, Cloak of Stealth, Uncommon Essence)
            trades.get(2).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32),
                    new ItemStack(ModItems.MOONBLADE.get(), 1),
                    6,
                    4,
                    0.05f)
            );
            trades.get(2).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32),
                    new ItemStack(ModItems.CLOAK_OF_STEALTH.get(), 1),
                    6,
                    4,
                    0.05f)
            );

            trades.get(2).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 8),
                    new ItemStack(ModItems.UNCOMMON_ESSENCE.get(), 4),
                    10,
                    4,
                    0.05f)
            );

            // Level 3 trades (Oathbow, Rare Essence)
            trades.get(3).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 48),
                    new ItemStack(ModItems.OATHBOW.get(), 1),
                    4,
                    8,
                    0.05f)
            );

            trades.get(3).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 10),
                    new ItemStack(ModItems.RARE_ESSENCE.get(), 2),
                    20,
                    4,
                    0.05f)
            );


            // Level 4 trades (Vorpal Sword, Lifedrinker, Very Rare Essence)
            trades.get(4).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 12),
                    new ItemStack(ModItems.VORPAL_SWORD.get(), 1),
                    2,
                    8,
                    0.05f)
            );

            trades.get(4).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 12),
                    new ItemStack(ModItems.LIFEDRINKER.get(), 1),
                    2,
                    8,
                    0.05f)
            );


            trades.get(4).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 24),
                    new ItemStack(ModItems.VERY_RARE_ESSENCE.get(), 1),
                    20,
                    4,
                    0.05f)
            );

            // Level 5 trades (Legendary weapons: Dormant Angel Reaper, Dormant Blightstar)
            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 24),
                    new ItemStack(ModItems.DORMANT_ANGEL_REAPER.get(), 1),
                    1,
                    12,
                    0.05f)
            );

            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, 24),
                    new ItemStack(ModItems.DORMANT_BLIGHTSTAR.get(), 1),
                    1,
                    12,
                    0.05f)
            );
        }

        // Turtle Master Villagers have custom trades
        if (event.getType() == ModVillagers.TURTLE_MASTER.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Level 1: Buy Scute for Gems
            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.TOPAZ.get(), 8), // Cost: 8 Topaz
                    new ItemStack(Items.TURTLE_SCUTE, 1),  // Output: 1 Turtle Scute
                    10, 2, 0.05f));

            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.RUBY.get(), 1), // Cost: 1 Ruby
                    new ItemStack(Items.TURTLE_SCUTE, 1),  // Output: 1 Turtle Scute
                    10, 2, 0.05f));

            trades.get(1).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.SAPPHIRE.get(), 1), // Cost: 1 Sapphire
                    new ItemStack(Items.TURTLE_SCUTE, 1),  // Output: 1 Turtle Scute
                    10, 2, 0.05f)); // Max Uses: 10, XP Gain: 2, Price Multiplier: 0.05

            // Level 2: Buy Turtle Eggs for Gems
            trades.get(2).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.RUBY.get(), 10), // Cost: 10 Rubies
                    new ItemStack(Items.TURTLE_EGG, 1),   // Output: 1 Turtle Egg
                    4, 5, 0.05f));

            trades.get(2).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.SAPPHIRE.get(), 10), // Cost: 10 Sapphire
                    new ItemStack(Items.TURTLE_EGG, 1),   // Output: 1 Turtle Egg
                    4, 5, 0.05f));

            // Level 3: Sell Turtle Helmets for Gems
            trades.get(3).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.RUBY.get(), 6), // Cost: 6 Rubies
                    new ItemStack(Items.TURTLE_HELMET, 1), // Output: Turtle Helmet
                    2, 20, 0.05f)); // Lower max uses for rare items, high XP

            trades.get(3).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(ModItems.SAPPHIRE.get(), 6), // Cost: 6 Sapphire
                    new ItemStack(Items.TURTLE_HELMET, 1), // Output: Turtle Helmet
                    2, 20, 0.05f));

            // Level 4: Pay Scute to Upgrade Adamantium to Turtle Master Armor
            trades.get(4).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 10), // Cost: 10 Turtle Scutes
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_HELMET.get(), 1)), // Input: Adamantium Helmet
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_HELMET.get(), 1), // Output: Turtle Master Adamantium Helmet
                    1, 60, 0.05f)); // High XP for valuable upgrade

            trades.get(4).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 10), // Cost: 10 Turtle Scutes
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_BOOTS.get(), 1)), // Input: Adamantium Boots
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_BOOTS.get(), 1), // Output: Turtle Master Adamantium Boots
                    1, 60, 0.05f));

            // Level 5: Advanced High-Tier Upgrades
            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 20), // Cost: 20 Turtle Scutes
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_CHESTPLATE.get(), 1)), // Input: Adamantium Chestplate
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_CHESTPLATE.get(), 1), // Output: Turtle Master Adamantium Chestplate
                    1, 60, 0.05f));

            trades.get(5).add((pTrader, pRandom) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 15), // Cost: 15 Turtle Scutes
                    Optional.of(new ItemCost(ModItems.ADAMANTIUM_LEGGINGS.get(), 1)), // Input: Adamantium Leggings
                    new ItemStack(ModItems.TURTLE_MASTER_ADAMANTIUM_LEGGINGS.get(), 1), // Output: Turtle Master Adamantium Leggings
                    1, 60, 0.05f));
        }
    }

    @SubscribeEvent         // Wandering trader will sell fruits, music discs and Blightstar limbs
    public static void addWanderingTrades(WandererTradesEvent event) {
        // Generic and rare lists are separate pools that the wandering trader draws from.
        List<VillagerTrades.ItemListing> genericTrades = event.getGenericTrades();
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();

        genericTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 3),
                new ItemStack(ModItems.RASPBERRY_BERRIES.get(), 12),
                6, // Max Uses
                1, // Villager XP
                0.05f)
        );

        genericTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.AMBIENT_SONG_MUSIC_DISC.get(), 1),
                1, // Max Uses
                1, // Villager XP
                0.05f)
        );

        genericTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.FEED_THE_THORT_MUSIC_DISC.get(), 1),
                1, // Max Uses
                1, // Villager XP
                0.05f)
        );

        genericTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.LUMINAS_GHOST_MUSIC_DISC.get(), 1),
                1, // Max Uses
                1, // Villager XP
                0.05f)
        );

        genericTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.PARTY_1_MUSIC_DISC.get(), 1),
                1, // Max Uses
                1, // Villager XP
                0.05f)
        );

        genericTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get(), 1),
                1, // Max Uses
                1, // Villager XP
                0.05f)
        );

        rareTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 18),
                new ItemStack(ModItems.ELDERWOOD_APPLE.get(), 1),
                3, // Max Uses
                1, // Villager XP
                0.05f)
        );

        rareTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 18),
                new ItemStack(ModItems.BLOOD_IRON_APPLE.get(), 1),
                3, // Max Uses
                1, // Villager XP
                0.05f)
        );

        rareTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 40),
                new ItemStack(ModItems.LEFT_LIMB_BLIGHTSTAR.get(), 1),
                3, // Max Uses
                1, // Villager XP
                0.05f)
        );

        rareTrades.add((pTrader, pRandom) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 40),
                new ItemStack(ModItems.RIGHT_LIMB_BLIGHTSTAR.get(), 1),
                3, // Max Uses
                1, // Villager XP
                0.05f)
        );

    }

    // The discs' songs are heard on the client, so these handlers are registered there only. In
    // single player the built-in server's player ticks reach the tick handlers here as well.
    @Mod.EventBusSubscriber(modid = "dndmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientModEvents {
        //-------------------------> Ambient Song Gracefall Effect <-----------------------------------
        // Variables to track the state of ambient song playback
        private static boolean isAmbientMusicPlaying = false;
        private static BlockPos ambientJukeboxPos = null;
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
         * Each disc handler uses this fixed wall-clock window, counted in milliseconds from the moment
         * the stream starts on the client. The real length of the track does not change it.
         */
        private static final long SONG_DURATION = 60000; // 1 minute in milliseconds

        // ------------------------------------- Ambient Song ----------------------------------------
        @SubscribeEvent
        public static void onAmbientMusicDiscPlay(PlayStreamingSourceEvent event) {
            SoundInstance soundInstance = event.getSound();
            Sound playedSound = soundInstance.getSound();

            // Check if this is our ambient song
            if (playedSound.getLocation().equals(ModSounds.AMBIENT_SONG.get().getLocation())) {
                // Get the client player
                LocalPlayer player = Minecraft.getInstance().player;
                if (player == null) return;

                // Store the current position as the jukebox position
                ambientJukeboxPos = player.blockPosition();

                // Mark music as playing and set end time
                isAmbientMusicPlaying = true;
                // The end time is a wall-clock time in milliseconds, while the tick handler turns it
                // into ticks assuming 50 ms each.
                ambientSongEndTime = System.currentTimeMillis() + SONG_DURATION;
            }
        }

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
            // Squared distances are compared so no square root is needed. 63 squared is 3969.
            boolean withinRadius = distanceSq <= MUSIC_EFFECT_RADIUS * MUSIC_EFFECT_RADIUS;

            if (withinRadius) {
                // Player is in range, apply slow falling effect
                if (!player.hasEffect(MobEffects.SLOW_FALLING)) {
                    // Calculate remaining duration in ticks (1 tick = 50ms)
                    int remainingTicks = (int) ((ambientSongEndTime - System.currentTimeMillis()) / 50);
                    // A zero or negative remainder means the song window is over, so nothing is
                    // applied.
                    if (remainingTicks > 0) {
                        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, remainingTicks, 0));
                    }
                }
            } else {
                // Player is out of range, remove slow falling effect if they have it
                if (player.hasEffect(MobEffects.SLOW_FALLING)) {
                    player.removeEffect(MobEffects.SLOW_FALLING);
                }
            }
        }

        // ------------------------------------- Party 1 Song ----------------------------------------
        @SubscribeEvent
        public static void onParty1MusicDiscPlay(PlayStreamingSourceEvent event) {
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
                    player.removeEffect(MobEffects.LEVITATION);
                }
            }
        }

        // ------------------------------------- Rock Song ----------------------------------------
        @SubscribeEvent
        public static void onRockSongMusicDiscPlay(PlayStreamingSourceEvent event) {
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
                    player.removeEffect(MobEffects.DAMAGE_BOOST);
                }
            }
        }

        // ------------------------------------- Night Club Song ----------------------------------------
        @SubscribeEvent
        public static void onNightClubSongMusicDiscPlay(PlayStreamingSourceEvent event) {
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
                    player.removeEffect(MobEffects.JUMP);
                }
            }
        }

        // ------------------------------------- Lumina's Ghost Song ----------------------------------------
        @SubscribeEvent
        public static void onLuminasGhostSongMusicDiscPlay(PlayStreamingSourceEvent event) {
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
                    player.removeEffect(MobEffects.INVISIBILITY);
                }
            }
        }

        // ------------------------------------- Feed the Thort Song ----------------------------------------
        @SubscribeEvent
        public static void onFeedThortSongMusicDiscPlay(PlayStreamingSourceEvent event) {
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
                    player.removeEffect(MobEffects.SATURATION);
                }
            }
        }
    }
}
