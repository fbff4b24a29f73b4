// Stand-in for the host's SimpleGizmoCollector.
package net.minecraft.gizmos;

import java.util.ArrayList;
import java.util.List;

public class SimpleGizmoCollector {
    private List<CuboidGizmo> gizmos = new ArrayList<>();

    public void add(CuboidGizmo gizmo) {
        gizmos.add(gizmo);
    }

    public List<CuboidGizmo> drainGizmos() {
        List<CuboidGizmo> drained = gizmos;
        gizmos = new ArrayList<>();
        return drained;
    }
}
