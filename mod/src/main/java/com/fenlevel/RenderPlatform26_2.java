/*
 * Draws highlight outlines for a list of block positions through the game's gizmo system. Each
 * position becomes a slightly inflated cuboid, all of them share one stroke style cached by line
 * width, and the batch goes to the level renderer as main-thread gizmos.
 */
package com.fenlevel;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.CuboidGizmo;
import net.minecraft.gizmos.GizmoStyle;
import net.minecraft.gizmos.SimpleGizmoCollector;
import net.minecraft.world.phys.AABB;

final class RenderPlatform26_2 implements RenderPlatform {
    private static final int HIGHLIGHT_COLOR_ARGB = 0xFFFFD700;

    private static final double BOX_EXPANSION = 0.004;

    /**
     * NaN never equals any float, so the first call always builds a style; after that a new style
     * is built only when the configured width changes.
     */
    private static float cachedStyleWidth = Float.NaN;
    private static GizmoStyle cachedStyle;

    @Override
    public void drawHighlights(LevelRenderContext context, List<BlockPos> positions, boolean seeThroughWalls) {
        // Skips see-through requests; DecoSeeThroughMixin draws the highlights itself when the
        // config's seeThroughWalls flag is set.
        if (seeThroughWalls || positions.isEmpty()) return;

        ModConfig config = ModConfig.get();
        GizmoStyle style = styleFor(config.highlightLineWidth);

        SimpleGizmoCollector collector = new SimpleGizmoCollector();
        for (BlockPos pos : positions) {
            AABB box = new AABB(pos).inflate(BOX_EXPANSION);
            collector.add(new CuboidGizmo(box, style, false));
        }

        context.levelRenderer().addMainThreadGizmos(collector.drainGizmos());
    }

    private static GizmoStyle styleFor(float lineWidth) {
        if (cachedStyle == null || lineWidth != cachedStyleWidth) {
            cachedStyle = GizmoStyle.stroke(HIGHLIGHT_COLOR_ARGB, lineWidth);
            cachedStyleWidth = lineWidth;
        }
        return cachedStyle;
    }
}
