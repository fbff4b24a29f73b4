package com.fenlevel;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.Optional;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.rendertype.OutputTarget;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;

/** Registry of custom {@link RenderType}s for the Deco Workstations mod. */
public final class ModRenderTypes {

    /** Lines pipeline with depth testing disabled — can draw through walls. */
    private static final RenderPipeline SEE_THROUGH_LINES_PIPELINE = RenderPipeline.builder(RenderPipelines.LINES_SNIPPET)
            .withLocation("pipeline/decowork_see_through_lines")
            .withDepthStencilState(Optional.empty())
            .build();

    /**
     * Draws lines straight into the main target with the depth-free pipeline, so highlights show
     * over terrain.
     */
    private static final RenderType SEE_THROUGH_LINES = RenderType.create(
            "decowork_see_through_lines",
            RenderSetup.builder(SEE_THROUGH_LINES_PIPELINE)
                    .setOutputTarget(OutputTarget.MAIN_TARGET)
                    .createRenderSetup()
    );

    /**
     * Holds only static state and is not meant to be instantiated.
     */
    private ModRenderTypes() {}

    /** Returns the depth-test-off line {@link RenderType}. */
    public static RenderType seeThroughLines() { return SEE_THROUGH_LINES; }
}
