// Minecraft stand-in.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;

public interface BlockStateModelPart {
    /** The quads culled by {@code side}; null gives the unculled ones. */
    List<BakedQuad> getQuads(Direction side);
}
