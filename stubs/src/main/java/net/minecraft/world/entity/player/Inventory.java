// Stand-in for Minecraft's Inventory: a player's 36 item slots (0-8 the hotbar), four armour slots (feet first)
// and the off-hand slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Inventory {
    public final List<ItemStack> items = slots(36);
    public final List<ItemStack> armor = slots(4);
    public final List<ItemStack> offhand = slots(1);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    private static List<ItemStack> slots(int size) {
        return Arrays.asList(Collections.nCopies(size, ItemStack.EMPTY).toArray(new ItemStack[0]));
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public ItemStack getArmor(int slot) {
        return armor.get(slot);
    }

    /** A player's tick ticks each stack it carries, in the main slots, the armour and the off hand. */
    public void tick() {
        // Empty slots are ticked too, while Minecraft's inventory skips empty stacks.
        for (List<ItemStack> compartment : List.of(items, armor, offhand))
            for (int slot = 0; slot < compartment.size(); slot++)
                compartment.get(slot).getItem().inventoryTick(compartment.get(slot), player.level(), player, slot, compartment == items && slot == selected);
    }
}
