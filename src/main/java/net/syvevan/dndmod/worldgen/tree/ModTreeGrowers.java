/*
 * Defines four saplings' tree growers, each naming its grower "dndmod:..." and pointing to one
 * configured feature from ModConfiguredFeatures. In every case the first and last Optionals are
 * empty, so only the normal tree slot is filled and no mega-tree or flower variant exists.
 */
package net.syvevan.dndmod.worldgen.tree;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;
import net.syvevan.dndmod.worldgen.ModConfiguredFeatures;

public class ModTreeGrowers {
    /**
     * The name string must stay unique among growers because it identifies this grower.
     */
    public static final TreeGrower ELDERWOOD = new TreeGrower("dndmod:elderwood",
            Optional.empty(), Optional.of(ModConfiguredFeatures.ELDERWOOD_KEY), Optional.empty());

    public static final TreeGrower END_WOOD = new TreeGrower("dndmod:end_wood",
            Optional.empty(), Optional.of(ModConfiguredFeatures.END_WOOD_KEY), Optional.empty());

    public static final TreeGrower FORGOTTEN_WOOD = new TreeGrower("dndmod:forgotten_wood",
            Optional.empty(), Optional.of(ModConfiguredFeatures.FORGOTTEN_WOOD_KEY), Optional.empty());

    public static final TreeGrower CURSED_WOOD = new TreeGrower("dndmod:cursed_wood",
            Optional.empty(), Optional.of(ModConfiguredFeatures.CURSED_WOOD_KEY), Optional.empty());
}
