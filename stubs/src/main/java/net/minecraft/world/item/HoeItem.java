// Stand-in for Minecraft's HoeItem: a digger for the blocks tagged mineable/hoe.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Unlike Minecraft, using this hoe on dirt or grass does not till it.
 */
public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, Item.Properties properties) {
        super(tier, BlockTags.MINEABLE_WITH_HOE, properties);
    }
}
