/*
 * Abstraction for drawing block highlights during level rendering, with CURRENT as the instance
 * callers use.
 */
package com.fenlevel;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.core.BlockPos;

public interface RenderPlatform {
    RenderPlatform CURRENT = new RenderPlatform26_2();

    void drawHighlights(LevelRenderContext context, List<BlockPos> positions, boolean seeThroughWalls);
}
