package mcjty.rftoolspower.client;

import com.mojang.blaze3d.vertex.PoseStack;

import mcjty.lib.client.CustomRenderTypes;
import mcjty.lib.client.RenderGlowEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;

/** Shared helpers for the submission-based renderers. */
public final class SubmitTools {

    private SubmitTools() {
    }

    /**
     * Wraps a {@link PoseStack.Pose} in a fresh {@link PoseStack} with the pose copied in,
     * for helpers that expect a full stack.
     */
    public static PoseStack stackOf(PoseStack.Pose pose) {
        // A new stack starts with one entry, so the single call to last() puts the given pose in
        // the entry that helpers will read.
        PoseStack stack = new PoseStack();
        stack.last().set(pose);
        return stack;
    }

    /** Looks up a sprite on the block atlas. */
    public static TextureAtlasSprite blockSprite(Identifier id) {
        return Minecraft.getInstance().getAtlasManager().get(new SpriteId(TextureAtlas.LOCATION_BLOCKS, id));
    }

    /**
     * All six directions, so no face of the glow is missing; the ordinal of each is passed as the
     * side index.
     */
    private static final Direction[] GLOW_SIDES = {
            Direction.UP, Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST
    };

    /**
     * Submits a translucent overlay of {@code texture} on all six faces, slightly larger
     * than the block.
     */
    public static void submitGlow(PoseStack pose, SubmitNodeCollector collector, Identifier texture) {
        // The sprite is looked up once, before the callback, so every face drawn in the callback
        // reuses it.
        TextureAtlasSprite sprite = blockSprite(texture);
        collector.submitCustomGeometry(pose, CustomRenderTypes.translucent(), (stack, consumer) -> {
            Matrix4f matrix = stack.pose();
            for (Direction side : GLOW_SIDES) {
                // With a size of 1.1 and an offset of -0.05, each face spans from -0.05 to 1.05,
                // reaching 0.05 past the block on every side.
                RenderGlowEffect.addSideFullTexture(matrix, consumer, sprite, side.ordinal(), 1.1f, -0.05f);
            }
        });
    }
}
