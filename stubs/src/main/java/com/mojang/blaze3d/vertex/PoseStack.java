// Stand-in for Mojang's PoseStack: a stack of transforms; scale multiplies the top one, push copies it, pop drops it.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f()));
    }

    public void scale(float x, float y, float z) {
        poses.getLast().pose().scale(x, y, z);
    }

    public void pushPose() {
        poses.addLast(new Pose(new Matrix4f(poses.getLast().pose())));
    }

    public void popPose() {
        poses.removeLast();
    }

    public Pose last() {
        return poses.getLast();
    }

    /**
     * Unlike Minecraft's Pose, this one holds no normal matrix.
     */
    public record Pose(Matrix4f pose) {
    }
}
