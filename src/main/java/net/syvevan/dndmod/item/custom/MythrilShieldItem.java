package net.syvevan.dndmod.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

public class MythrilShieldItem extends ShieldItem {

    public MythrilShieldItem(Item.Properties pProperties) {
        super(pProperties);
    }
}
