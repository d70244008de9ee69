// Fabric stand-in.
package net.fabricmc.fabric.api.client.renderer.v1.mesh;

import java.util.function.Consumer;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class QuadEmitter {
    public record Quad(Direction face, TextureAtlasSprite sprite) {}

    private final Consumer<Quad> consumer;
    private Direction face;
    private TextureAtlasSprite sprite;

    public QuadEmitter(Consumer<Quad> consumer) { this.consumer = consumer; }

    /**
     * Here square keeps only the face and drops the bounds and depth, which Fabric's emitter turns
     * into vertex positions.
     */
    public QuadEmitter square(Direction face, float left, float bottom, float right, float top, float depth) { this.face = face; return this; }

    public QuadEmitter spriteBake(TextureAtlasSprite sprite, int flags) { this.sprite = sprite; return this; }

    public QuadEmitter emit() { consumer.accept(new Quad(face, sprite)); return this; }
}
