// Stand-in for Minecraft's SmithingTemplateItem: a template naming the armor trim pattern it applies.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    private final ResourceLocation trimPattern;

    public SmithingTemplateItem(ResourceLocation trimPattern, Item.Properties properties) {
        super(properties);
        this.trimPattern = trimPattern;
    }

    public static SmithingTemplateItem createArmorTrimTemplate(ResourceLocation trimPattern) {
        return new SmithingTemplateItem(trimPattern, new Item.Properties());
    }
}
