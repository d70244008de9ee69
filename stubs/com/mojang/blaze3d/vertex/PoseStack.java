// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Holds one fixed pose with no push or pop, unlike Minecraft's PoseStack, which keeps a stack of
 * poses.
 */
public class PoseStack {
    private final Pose last = new Pose(new Matrix4f());

    public Pose last() { return last; }

    public record Pose(Matrix4f pose) {
        public void set(Pose other) { pose.set(other.pose); }
    }
}
