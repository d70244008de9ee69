// Minecraft stand-in.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;

public record BakedQuad(MaterialInfo materialInfo) {
    public record MaterialInfo(ChunkSectionLayer layer) {}
}
