/*
 * Adds a depth-test-free highlight pass to the game renderer for the blocks the inspection scanner
 * reports. One injection copies the world projection matrix at the first setProjectionMatrix call
 * in renderLevel. A second, at the end of renderLevel, writes camera-relative line boxes into a
 * staged buffer, uploads them, draws them under that projection, and then restores the HUD
 * projection. The captured matrix is the state the two injections share, and the draw falls back
 * to the camera state's projection when it is missing.
 */
package com.fenlevel.mixin;

import com.fenlevel.InspectionScanner;
import com.fenlevel.ModConfig;
import com.fenlevel.ModRenderTypes;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.ProjectionType;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.Projection;
import net.minecraft.client.renderer.ProjectionMatrixBuffer;
import net.minecraft.client.renderer.StagedVertexBuffer;
import net.minecraft.client.renderer.rendertype.PreparedRenderType;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Matrix4fc;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Issues the see-through draw call for the blocks currently highlighted by the inspection
 * scanner. Runs at the end of {@code GameRenderer.renderLevel}, after the level has been drawn,
 * so the depth-test-free lines land on top of everything drawn so far.
 */
@Mixin(value = GameRenderer.class, priority = 2000)
abstract class DecoSeeThroughMixin {
    private static final int HIGHLIGHT_COLOR_ARGB = 0xFFFFD700;

    /**
     * Worked example: a block at x = 10 gets edges at 9.996 and 11.004, which keeps the lines just
     * outside the block's faces.
     */
    private static final double BOX_EXPANSION = 0.004;

    /**
     * The game's own HUD projection buffer and projection, used after the draw to put the HUD
     * projection back.
     */
    @Shadow @Final private ProjectionMatrixBuffer hud3dProjectionMatrixBuffer;
    @Shadow @Final private Projection hudProjection;

    /**
     * Created by this mixin rather than the game; both are closed in
     * decowork$closeSeeThroughResources.
     */
    @Unique private final StagedVertexBuffer decowork$stagedBuffer = new StagedVertexBuffer(() -> "decowork_see_through_lines", 4096);
    @Unique private final ProjectionMatrixBuffer decowork$projectionBuffer = new ProjectionMatrixBuffer("decowork_see_through");

    /** Matrix4f (world frustum projection) captured during {@code renderLevel}, used to render the see-through draw. */
    @Unique private Matrix4f decowork$capturedWorldProjection;

    /** Captures the perspective world-projection matrix inside {@code renderLevel}. */
    @Inject(
        method = "renderLevel",
        at = @At(value = "INVOKE",
                 target = "Lcom/mojang/blaze3d/systems/RenderSystem;setProjectionMatrix(Lcom/mojang/blaze3d/buffers/GpuBufferSlice;Lcom/mojang/blaze3d/ProjectionType;)V",
                 ordinal = 0)
    )
    private void decowork$captureWorldProjection(DeltaTracker deltaTracker, CallbackInfo ci,
                                                  @Local Matrix4f projectionMatrix) {
        ModConfig config = ModConfig.get();
        // Copied so the stored value does not depend on the local, and only when all three flags
        // are on; the TAIL handler reads it and then clears it.
        if (config.inspectionFeatureEnabled && config.inspectionModeActive && config.seeThroughWalls) {
            decowork$capturedWorldProjection = new Matrix4f(projectionMatrix);
        }
    }

    @Inject(method = "renderLevel", at = @At("TAIL"))
    private void decowork$drawSeeThroughHighlights(DeltaTracker deltaTracker, CallbackInfo ci,
                                                    @Local CameraRenderState cameraState) {
        ModConfig config = ModConfig.get();
        // Needs the same three flags as the capture step.
        if (!config.inspectionFeatureEnabled || !config.inspectionModeActive || !config.seeThroughWalls) {
            return;
        }

        List<BlockPos> positions = InspectionScanner.highlightStateForRender();
        if (positions.isEmpty()) {
            return;
        }

        Matrix4f worldProjection = decowork$capturedWorldProjection;
        // Falls back to the camera state's projection when the capture injection did not store a
        // matrix this frame.
        if (worldProjection == null) {
            worldProjection = new Matrix4f(cameraState.projectionMatrix);
        }

        RenderType renderType = ModRenderTypes.seeThroughLines();

        // Registers one draw in the staged buffer with the render type's vertex format and
        // topology; the vertices written through builder belong to that draw.
        StagedVertexBuffer.Draw draw = decowork$stagedBuffer.appendDraw(renderType.format(), renderType.primitiveTopology());
        VertexConsumer builder = decowork$stagedBuffer.getVertexBuilder(draw);

        // An identity pose: the vertices are already camera-relative, and the view rotation is
        // applied through the model-view stack below.
        PoseStack.Pose pose = new PoseStack().last();
        Vec3 camPos = cameraState.pos;
        float width = config.highlightLineWidth;

        for (BlockPos blockPos : positions) {
            decowork$emitBox(builder, pose, blockPos, camPos, HIGHLIGHT_COLOR_ARGB, width);
        }

        // Sends every vertex written above to the buffer before the draw info is looked up and the
        // draw is issued.
        decowork$stagedBuffer.upload();

        StagedVertexBuffer.ExecuteInfo info = decowork$stagedBuffer.getExecuteInfo(draw);
        // A null result skips the draw, but the frame is still ended and the captured matrix is
        // still cleared below.
        if (info != null) {
            Matrix4fc viewRotationMatrix = cameraState.viewRotationMatrix;
            Matrix4fStack modelViewStack = RenderSystem.getModelViewStack();
            // Pushed before renderType.prepare() and popped right after it, so the stack returns
            // to its previous state before the draw is issued.
            modelViewStack.pushMatrix().mul(viewRotationMatrix);
            // Replaces the current projection with the world perspective matrix, wrapped in this
            // mixin's own projection buffer.
            RenderSystem.setProjectionMatrix(decowork$projectionBuffer.getBuffer(worldProjection), ProjectionType.PERSPECTIVE);

            PreparedRenderType prepared = renderType.prepare();
            modelViewStack.popMatrix();
            prepared.drawFromBuffer(info);

            // Restore the HUD projection after the see-through draw.
            RenderSystem.setProjectionMatrix(
                hud3dProjectionMatrixBuffer.getBuffer(hudProjection), ProjectionType.PERSPECTIVE);
        }

        decowork$stagedBuffer.endFrame();
        decowork$capturedWorldProjection = null;
    }

    /**
     * Writes the 12 edges of one inflated unit cube as 24 line vertices.
     */
    private static void decowork$emitBox(VertexConsumer builder, PoseStack.Pose pose,
                                          BlockPos blockPos, Vec3 camPos, int color, float width) {
        // Subtracting camPos before the float cast keeps precision at large coordinates. For
        // example, block x = 1000 with camera x = 999.5 gives minX = 1000 - 0.004 - 999.5 = 0.496
        // and maxX = 1.504.
        float minX = (float) (blockPos.getX() - BOX_EXPANSION - camPos.x);
        float minY = (float) (blockPos.getY() - BOX_EXPANSION - camPos.y);
        float minZ = (float) (blockPos.getZ() - BOX_EXPANSION - camPos.z);
        float maxX = (float) (blockPos.getX() + 1 + BOX_EXPANSION - camPos.x);
        float maxY = (float) (blockPos.getY() + 1 + BOX_EXPANSION - camPos.y);
        float maxZ = (float) (blockPos.getZ() + 1 + BOX_EXPANSION - camPos.z);

        // Bottom face edges.
        decowork$edge(builder, pose, minX, minY, minZ, maxX, minY, minZ, color, width);
        decowork$edge(builder, pose, maxX, minY, minZ, maxX, minY, maxZ, color, width);
        decowork$edge(builder, pose, maxX, minY, maxZ, minX, minY, maxZ, color, width);
        decowork$edge(builder, pose, minX, minY, maxZ, minX, minY, minZ, color, width);

        // Top face edges.
        decowork$edge(builder, pose, minX, maxY, minZ, maxX, maxY, minZ, color, width);
        decowork$edge(builder, pose, maxX, maxY, minZ, maxX, maxY, maxZ, color, width);
        decowork$edge(builder, pose, maxX, maxY, maxZ, minX, maxY, maxZ, color, width);
        decowork$edge(builder, pose, minX, maxY, maxZ, minX, maxY, minZ, color, width);

        // Vertical corner edges.
        decowork$edge(builder, pose, minX, minY, minZ, minX, maxY, minZ, color, width);
        decowork$edge(builder, pose, maxX, minY, minZ, maxX, maxY, minZ, color, width);
        decowork$edge(builder, pose, maxX, minY, maxZ, maxX, maxY, maxZ, color, width);
        decowork$edge(builder, pose, minX, minY, maxZ, minX, maxY, maxZ, color, width);
    }

    private static void decowork$edge(VertexConsumer builder, PoseStack.Pose pose,
                                       float x1, float y1, float z1,
                                       float x2, float y2, float z2,
                                       int color, float width) {
        // Each edge is a pair of vertices with the same normal, the direction from (x1,y1,z1) to
        // (x2,y2,z2), and both carry the colour and line width.
        builder.addVertex(pose, x1, y1, z1).setNormal(pose, x2 - x1, y2 - y1, z2 - z1).setColor(color).setLineWidth(width);
        builder.addVertex(pose, x2, y2, z2).setNormal(pose, x2 - x1, y2 - y1, z2 - z1).setColor(color).setLineWidth(width);
    }

    @Inject(method = "close", at = @At("HEAD"))
    private void decowork$closeSeeThroughResources(CallbackInfo ci) {
        // Frees the two buffers this mixin created when the game renderer closes.
        decowork$stagedBuffer.close();
        decowork$projectionBuffer.close();
    }
}
