// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/**
 * The UV bounds are passed in directly here, unlike Minecraft, where they come from the sprite's
 * place on the stitched atlas.
 */
public record TextureAtlasSprite(Identifier name, float getU0, float getU1, float getV0, float getV1) {}
