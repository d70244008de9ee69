// Minecraft stand-in.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.SpriteId;

public class AtlasManager {
    /**
     * Builds a new sprite over the whole texture, UV 0 to 1, instead of an atlas lookup.
     */
    public TextureAtlasSprite get(SpriteId id) { return new TextureAtlasSprite(id.texture(), 0, 1, 0, 1); }
}
