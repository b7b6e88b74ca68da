package net.syvevan.dndmod.item.custom;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/**
 * The helmet of each armour set. Nothing in the mod gives it behaviour beyond ArmorItem's.
 */
public class ModArmourItem extends ArmorItem {
    /**
     * Passes everything straight to ArmorItem. The material holder supplies the defence values and
     * the type decides the slot.
     */
    public ModArmourItem(Holder<ArmorMaterial> pMaterial, ArmorItem.Type pType, Item.Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }
}
