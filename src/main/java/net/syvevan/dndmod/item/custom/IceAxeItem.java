/*
 * Plain axe: the constructor hands tier and properties to the base axe unchanged.
 */
package net.syvevan.dndmod.item.custom;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class IceAxeItem extends AxeItem {
    public IceAxeItem(Tier pTier, Item.Properties pProperties) {
        super(pTier, pProperties);
    }
}
