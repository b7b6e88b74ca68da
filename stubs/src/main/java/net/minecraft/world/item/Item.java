// Stand-in for Minecraft's Item (with Forge's IForgeItem hooks): its default data components and the overridable hooks dndmod uses.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;
    private final boolean fireResistant;

    public Item(Item.Properties properties) {
        this.components = new LinkedHashMap<>(properties.components);
        this.fireResistant = properties.fireResistant;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** The data every new stack of this item starts with. */
    public Map<DataComponentType<?>, Object> components() {
        return components;
    }

    @Override
    public String toString() {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
        return key == null ? super.toString() : key.toString();
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** Used in the air: a plain item does nothing and leaves the stack as it is. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Unlike Minecraft, a food item is not started eating here, so food is never eaten through
        // use.
        return new InteractionResultHolder<>(InteractionResult.PASS, player.getItemInHand(hand));
    }

    /** Whether this stack mines the block with drops: decided by its tool rules, if it is a tool. */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        Tool tool = stack.get(DataComponents.TOOL);
        return tool != null && tool.isCorrectForDrops(state);
    }

    /** The use that took its time (eating) is done: a food is eaten. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.getFoodProperties(entity);
        return food != null ? entity.eat(level, stack, food) : stack;
    }

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    /** Forge: ticks this item burns in a furnace; -1 leaves it to the vanilla fuel list. */
    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        return -1;
    }

    /** Forge: the client calls this once to take the item's client-side extensions (its custom renderer). */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        boolean fireResistant;

        public Properties() {
            // Only the stack size is set, unlike Minecraft, which also gives every item empty
            // enchantments, lore and attribute modifiers, a rarity and a repair cost.
            components.put(DataComponents.MAX_STACK_SIZE, 64);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.MAX_STACK_SIZE, 1);
            return component(DataComponents.DAMAGE, 0);
        }

        public Properties food(FoodProperties food) {
            return component(DataComponents.FOOD, food);
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            return component(DataComponents.JUKEBOX_PLAYABLE, song);
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }
    }
}
