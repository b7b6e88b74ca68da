// Stand-in for Minecraft's AnimalArmorItem: body armor for horses or wolves.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class AnimalArmorItem extends ArmorItem {
    private final BodyType bodyType;

    public AnimalArmorItem(Holder<ArmorMaterial> material, BodyType bodyType, boolean hasOverlay, Item.Properties properties) {
        super(material, ArmorItem.Type.BODY, properties);
        this.bodyType = bodyType;
    }

    public enum BodyType {
        EQUESTRIAN, CANINE
    }
}
