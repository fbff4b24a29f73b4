// Stand-in for the host's StagedVertexBuffer: its vertex builders keep the vertices they are given.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.joml.Vector3f;

public class StagedVertexBuffer implements AutoCloseable {
    public final List<Vector3f> vertices = new ArrayList<>();

    public StagedVertexBuffer(Supplier<String> label, int initialSize) {
    }

    public Draw appendDraw(String format, String topology) {
        return new Draw(vertices.size());
    }

    public VertexConsumer getVertexBuilder(Draw draw) {
        // Records only positions and drops normal, colour and line width, whereas the host writes
        // every attribute.
        return new VertexConsumer() {
            @Override
            public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
                vertices.add(new Vector3f(x, y, z));
                return this;
            }

            @Override
            public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
                return this;
            }

            @Override
            public VertexConsumer setColor(int argb) {
                return this;
            }

            @Override
            public VertexConsumer setLineWidth(float width) {
                return this;
            }
        };
    }

    public void upload() {
    }

    public ExecuteInfo getExecuteInfo(Draw draw) {
        return new ExecuteInfo(draw.firstVertex(), vertices.size() - draw.firstVertex());
    }

    public void endFrame() {
    }

    @Override
    public void close() {
    }

    public record Draw(int firstVertex) {
    }

    public record ExecuteInfo(int firstVertex, int vertexCount) {
    }
}
