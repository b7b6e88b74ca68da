// Stand-in for Minecraft's StructureStart: a placed structure and its pieces; its box encloses them all.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, List.of());

    private final Structure structure;
    private final List<StructurePiece> pieces;

    public StructureStart(Structure structure, List<StructurePiece> pieces) {
        this.structure = structure;
        this.pieces = List.copyOf(pieces);
    }

    public List<StructurePiece> getPieces() {
        return pieces;
    }

    /**
     * With no pieces, as in INVALID_START, every bound falls back to 0, giving a one-block box at
     * the origin; Minecraft throws IllegalStateException instead.
     */
    public BoundingBox getBoundingBox() {
        return new BoundingBox(
                pieces.stream().mapToInt(p -> p.getBoundingBox().minX()).min().orElse(0),
                pieces.stream().mapToInt(p -> p.getBoundingBox().minY()).min().orElse(0),
                pieces.stream().mapToInt(p -> p.getBoundingBox().minZ()).min().orElse(0),
                pieces.stream().mapToInt(p -> p.getBoundingBox().maxX()).max().orElse(0),
                pieces.stream().mapToInt(p -> p.getBoundingBox().maxY()).max().orElse(0),
                pieces.stream().mapToInt(p -> p.getBoundingBox().maxZ()).max().orElse(0));
    }
}
