// Stand-in for the host's PreparedRenderType: the stand-in draws nothing.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.client.renderer.StagedVertexBuffer;

public class PreparedRenderType {
    public void drawFromBuffer(StagedVertexBuffer.ExecuteInfo info) {
    }
}
