// Stand-in for the host's ProjectionMatrixBuffer.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

public class ProjectionMatrixBuffer implements AutoCloseable {
    public ProjectionMatrixBuffer(String name) {
    }

    public Matrix4fc getBuffer(Matrix4f projection) {
        return new Matrix4f(projection);
    }

    public Matrix4fc getBuffer(Projection projection) {
        return new Matrix4f(projection.matrix);
    }

    @Override
    public void close() {
    }
}
