// Stand-in for the host's GizmoStyle.
package net.minecraft.gizmos;

public record GizmoStyle(int strokeColor, float strokeWidth) {
    public static GizmoStyle stroke(int argb, float width) {
        return new GizmoStyle(argb, width);
    }
}
