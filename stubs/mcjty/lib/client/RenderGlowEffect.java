// Stand-in for the maker's library.
package mcjty.lib.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Matrix4f;

public final class RenderGlowEffect {
    /** Per face (Direction order), its 4 corners counter-clockwise seen from outside; 1 is the far bound of an axis. */
    private static final String CORNERS = "001000100101" + "010011111110" + "110100000010" + "011001101111" + "010000001011" + "111101100110";

    public static void addSideFullTexture(Matrix4f matrix, VertexConsumer builder, TextureAtlasSprite sprite, int side, float size, float offset) {
        float[] xyz = new float[3];
        for (int corner = 0; corner < 4; corner++) {
            for (int axis = 0; axis < 3; axis++) {
                xyz[axis] = CORNERS.charAt(side * 12 + corner * 3 + axis) == '1' ? offset + size : offset;
            }
            builder.addVertex(matrix, xyz[0], xyz[1], xyz[2])
                    .setUv(corner < 2 ? sprite.getU0() : sprite.getU1(), corner == 1 || corner == 2 ? sprite.getV1() : sprite.getV0());
        }
    }
}
