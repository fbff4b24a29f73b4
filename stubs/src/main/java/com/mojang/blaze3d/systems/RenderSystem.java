// Stand-in for the host's RenderSystem: the model-view stack.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.ProjectionType;

import org.joml.Matrix4fStack;
import org.joml.Matrix4fc;

public final class RenderSystem {
    private static final Matrix4fStack MODEL_VIEW_STACK = new Matrix4fStack(16);

    private RenderSystem() {
    }

    public static Matrix4fStack getModelViewStack() {
        return MODEL_VIEW_STACK;
    }

    /**
     * A no-op here; the host sets the projection used by later draws.
     */
    public static void setProjectionMatrix(Matrix4fc matrix, ProjectionType type) {
    }
}
