// Minecraft stand-in.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.Direction;

public record BakedQuad(Direction direction, MaterialInfo materialInfo) {
    public record MaterialInfo(ChunkSectionLayer layer) {}
}
