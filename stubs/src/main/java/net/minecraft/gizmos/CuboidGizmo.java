// Stand-in for the host's CuboidGizmo: an outlined box.
package net.minecraft.gizmos;

import net.minecraft.world.phys.AABB;

public record CuboidGizmo(AABB aabb, GizmoStyle style, boolean coloredCornerStroke) {
}
