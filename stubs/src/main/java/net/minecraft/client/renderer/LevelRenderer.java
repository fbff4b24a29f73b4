// Stand-in for the host's LevelRenderer: keeps the gizmos it is given.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.gizmos.CuboidGizmo;

public class LevelRenderer {
    public final List<CuboidGizmo> gizmos = new ArrayList<>();

    public void addMainThreadGizmos(List<CuboidGizmo> added) {
        gizmos.addAll(added);
    }
}
