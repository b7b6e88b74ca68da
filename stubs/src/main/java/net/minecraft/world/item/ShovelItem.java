// Stand-in for Minecraft's ShovelItem: a digger for the blocks tagged mineable/shovel.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Unlike Minecraft, using this shovel on grass does not make a path.
 */
public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, Item.Properties properties) {
        super(tier, BlockTags.MINEABLE_WITH_SHOVEL, properties);
    }
}
