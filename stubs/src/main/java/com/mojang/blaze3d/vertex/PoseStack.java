// Stand-in for the host's PoseStack: a single identity pose.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private final Pose last = new Pose();

    public Pose last() {
        return last;
    }

    public static final class Pose {
    }
}
