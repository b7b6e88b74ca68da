/*
 * Shield item that gives Forge a client extension supplying MythrilShieldRenderer as the item's
 * custom renderer.
 */
package net.syvevan.dndmod.item.custom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.syvevan.dndmod.entity.client.MythrilShieldRenderer;

import java.util.function.Consumer;

public class MythrilShieldItem extends ShieldItem {

    public MythrilShieldItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The anonymous extension overrides only getCustomRenderer, so every other extension hook
        // keeps its default.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Each call builds a new renderer from the client's entity model set;
                // Minecraft.getInstance exists only on the client.
                return new MythrilShieldRenderer(Minecraft.getInstance().getEntityModels());
            }
        });
    }
}
