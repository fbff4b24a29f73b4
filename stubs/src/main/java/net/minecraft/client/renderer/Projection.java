// Stand-in for the host's Projection.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;

public class Projection {
    final Matrix4f matrix = new Matrix4f();
}
