/*
 * Turns a full set of dragon steel armour into the pact-empowered set through a two-step
 * confirmation, and repairs a worn pact set by using up held essence items. Three static maps
 * keyed by player UUID hold tick timestamps shared by every instance and level: the last repair
 * (20-tick cooldown), the last prompt (1200-tick confirmation window) and when a delayed hint is
 * due. The static server-tick handler, subscribed through the annotation, sends each due hint once
 * and removes its entry.
 */
package net.syvevan.dndmod.block.custom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.syvevan.dndmod.item.ModItems;

@Mod.EventBusSubscriber
public class NightfatherPactBlock extends Block {
    /**
     * Tick of the last prompt; a second use within 1200 ticks of it swears the pact.
     */
    private static final Map<UUID, Long> PACT_WARNING_TIMER = new HashMap<>();
    /**
     * Tick of the last accepted essence use, for the 20-tick cooldown.
     */
    private static final Map<UUID, Long> LAST_REPAIR_TIME = new HashMap<>();
    /**
     * Tick at which the repair hint is due after swearing the pact.
     */
    private static final Map<UUID, Long> DELAYED_MESSAGE_TIMER = new HashMap<>();


    public NightfatherPactBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide) {
            UUID playerId = player.getUUID();
            long currentTime = level.getGameTime();
            ItemStack heldItem = player.getMainHandItem();

            // The pact-set check comes first. A pact wearer holding no essence fails the dragon
            // steel check below and gets the missing-pieces message.
            if (hasFullPactArmor(player) && isEssenceItem(heldItem.getItem())) {
                // When nothing is damaged, no essence is used and the cooldown is not restarted.
                if (allArmorFullyRepaired(player)) {
                    player.sendSystemMessage(Component.translatable("message.dndmod.armor_fully_repaired"));
                    return InteractionResult.SUCCESS;
                }

                int repairAmount = getRepairAmount(heldItem.getItem());
                long lastUse = LAST_REPAIR_TIME.getOrDefault(playerId, 0L);

                // With the last use at tick 1000, a use at 1015 does nothing but still returns
                // SUCCESS, while one at 1020 goes through; the timestamp is stored before the
                // amount is checked.
                if (currentTime - lastUse >= 20) {
                    LAST_REPAIR_TIME.put(playerId, currentTime);

                    if (repairAmount > 0) {
                        repairPactArmour(player, repairAmount);
                        // One essence is used up per accepted use, however much damage it actually
                        // removed.
                        heldItem.shrink(1);
                        level.playSound(null, pos, SoundEvents.EVOKER_CAST_SPELL, SoundSource.BLOCKS, 0.5f, 0.2f);
                        player.sendSystemMessage(Component.translatable("message.dndmod.pact_mends_armor"));
                    }
                }
                return InteractionResult.SUCCESS;
            }

            if (hasFullDragonSteelArmour(player)) {
                // With a prompt at tick 5000, a use at 6200 swears the pact, while one at 6201
                // prompts again and restarts the window.
                if (PACT_WARNING_TIMER.containsKey(playerId)) {
                    long timeSinceWarning = currentTime - PACT_WARNING_TIMER.get(playerId);
                    if (timeSinceWarning <= 1200) {
                        transformDragonSteelToPact(player);
                        level.playSound(null, pos, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.BLOCKS, 0.5f, 0.1f);
                        player.sendSystemMessage(Component.translatable("message.dndmod.pact_sworn"));

                        // The repair hint follows 100 ticks later through onServerTick.
                        DELAYED_MESSAGE_TIMER.put(playerId, currentTime + 100);

                        PACT_WARNING_TIMER.remove(playerId);
                    } else {
                        PACT_WARNING_TIMER.put(playerId, currentTime);
                        player.sendSystemMessage(Component.translatable("message.dndmod.pact_prompt"));
                        level.playSound(null, pos, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 0.2f, 0.5f);
                    }
                } else {
                    PACT_WARNING_TIMER.put(playerId, currentTime);
                    player.sendSystemMessage(Component.translatable("message.dndmod.pact_prompt"));
                    level.playSound(null, pos, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 0.3f, 0.8f);
                }
            } else {
                level.playSound(null, pos, SoundEvents.ELDER_GUARDIAN_CURSE, SoundSource.BLOCKS, 0.8f, 0.5f);
                player.sendSystemMessage(Component.translatable("message.dndmod.pact_missing_pieces"));
            }
        }
        return InteractionResult.SUCCESS;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the work runs once per server tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();
        if (server == null) return;

        // Each level compares against its own game time. An entry fires in the first level whose
        // time has reached it and is then removed, so each hint is sent at most once.
        for (ServerLevel level : server.getAllLevels()) {
            long currentTime = level.getGameTime();

            Iterator<Map.Entry<UUID, Long>> iterator = DELAYED_MESSAGE_TIMER.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UUID, Long> entry = iterator.next();
                if (currentTime >= entry.getValue()) {
                    Player player = server.getPlayerList().getPlayer(entry.getKey());
                    // If the player is offline, the entry is still removed and the hint is not
                    // sent.
                    if (player != null) {
                        player.sendSystemMessage(Component.translatable("message.dndmod.pact_armor_repair_hint"));
                    }
                    iterator.remove();
                }
            }
        }
    }


    /**
     * Armour list slots run from boots at index 0 to the helmet at index 3.
     */
    private boolean hasFullDragonSteelArmour(Player player) {
        return player.getInventory().armor.get(3).getItem() == ModItems.DRAGON_STEEL_HELMET.get() &&
                player.getInventory().armor.get(2).getItem() == ModItems.DRAGON_STEEL_CHESTPLATE.get() &&
                player.getInventory().armor.get(1).getItem() == ModItems.DRAGON_STEEL_LEGGINGS.get() &&
                player.getInventory().armor.get(0).getItem() == ModItems.DRAGON_STEEL_BOOTS.get();
    }

    private boolean hasFullPactArmor(Player player) {
        return player.getInventory().armor.get(3).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get() &&
                player.getInventory().armor.get(2).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get() &&
                player.getInventory().armor.get(1).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get() &&
                player.getInventory().armor.get(0).getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get();
    }

    /**
     * Replaces each of the four slots with a fresh stack of the matching pact item. Only
     * enchantments, trim and custom name are copied over, so the new pieces start undamaged and
     * drop any other components of the old stacks.
     */
    private void transformDragonSteelToPact(Player player) {
        for (int i = 0; i < 4; i++) {
            ItemStack originalStack = player.getInventory().armor.get(i);
            ItemStack newStack = new ItemStack(getPactEquivalent(originalStack.getItem()));


            ItemEnchantments enchantments = originalStack.get(DataComponents.ENCHANTMENTS);
            if (enchantments != null) {
                newStack.set(DataComponents.ENCHANTMENTS, enchantments);
            }

            ArmorTrim trim = originalStack.get(DataComponents.TRIM);
            if (trim != null) {
                newStack.set(DataComponents.TRIM, trim);
            }

            Component customName = originalStack.get(DataComponents.CUSTOM_NAME);
            if (customName != null) {
                newStack.set(DataComponents.CUSTOM_NAME, customName);
            }


            player.getInventory().armor.set(i, newStack);
        }
    }


    /**
     * Any item that is not a dragon steel piece comes back unchanged.
     */
    private Item getPactEquivalent(Item originalItem) {
        if (originalItem == ModItems.DRAGON_STEEL_HELMET.get())
            return ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get();
        if (originalItem == ModItems.DRAGON_STEEL_CHESTPLATE.get())
            return ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get();
        if (originalItem == ModItems.DRAGON_STEEL_LEGGINGS.get())
            return ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get();
        if (originalItem == ModItems.DRAGON_STEEL_BOOTS.get())
            return ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get();
        return originalItem;
    }



    private boolean isEssenceItem(Item item) {
        return item == ModItems.COMMON_ESSENCE.get() ||
                item == ModItems.UNCOMMON_ESSENCE.get() ||
                item == ModItems.RARE_ESSENCE.get() ||
                item == ModItems.VERY_RARE_ESSENCE.get() ||
                item == ModItems.LEGENDARY_ESSENCE.get();
    }

    /**
     * Amounts grow tenfold per tier, from 1 for common to 10000 for legendary. Anything else gives
     * 0, which makes the caller skip the repair.
     */
    private int getRepairAmount(Item item) {
        if (item == ModItems.COMMON_ESSENCE.get()) return 1;
        if (item == ModItems.UNCOMMON_ESSENCE.get()) return 10;
        if (item == ModItems.RARE_ESSENCE.get()) return 100;
        if (item == ModItems.VERY_RARE_ESSENCE.get()) return 1000;
        if (item == ModItems.LEGENDARY_ESSENCE.get()) return 10000;
        return 0;
    }

    /**
     * Every damageable armour piece gets the full amount on its own, clamped at zero: damage 37
     * drops to 27 with uncommon essence, and to 0 with rare essence.
     */
    private void repairPactArmour(Player player, int amount) {
        for (ItemStack piece : player.getInventory().armor) {
            if (piece.getItem() instanceof ArmorItem && piece.isDamageableItem()) {
                piece.setDamageValue(Math.max(piece.getDamageValue() - amount, 0));
            }
        }
    }

    /**
     * Pieces that cannot take damage count as repaired.
     */
    private boolean allArmorFullyRepaired(Player player) {
        for (ItemStack piece : player.getInventory().armor) {
            if (piece.isDamageableItem() && piece.getDamageValue() > 0) {
                return false;
            }
        }
        return true;
    }
}
