/*
 * Checks the inspection highlight on a hand-built client. Two smoker deco blocks are placed near a
 * player at the origin, the inspection key is clicked, and 20 client ticks run. One test fires the
 * BEFORE_DEBUG_RENDER event and expects an outline gizmo per found block only while see-through is
 * off. The other calls the see-through mixin's draw method by reflection and expects line vertices
 * only while it is on. Both tests share the static setup and the ModConfig singleton, whose
 * seeThroughWalls flag each test sets before it checks anything.
 */
package com.fenlevel.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenlevel.ModBlocks;
import com.fenlevel.ModConfig;
import com.fenlevel.TestHost;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.Projection;
import net.minecraft.client.renderer.ProjectionMatrixBuffer;
import net.minecraft.client.renderer.StagedVertexBuffer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.CuboidGizmo;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class HighlightTest {
    private static final List<BlockPos> FOUND = List.of(new BlockPos(2, 64, 0), new BlockPos(0, 65, -3));

    @BeforeAll
    static void inspectTwoBlocks() throws Exception {
        TestHost.start();
        // A minimum y of -64 with a height of 384 spans y -64 to 319, which covers the found
        // blocks at y 64 and 65.
        ClientLevel level = new ClientLevel(-64, 384);
        for (BlockPos pos : FOUND) {
            level.setBlock(pos, ModBlocks.SMOKER_DECO.defaultBlockState(), Block.UPDATE_ALL);
        }
        LocalPlayer player = new LocalPlayer();
        player.setPos(new BlockPos(0, 64, 0));
        Minecraft.getInstance().level = level;
        Minecraft.getInstance().player = player;
        ModConfig.get().maxRenderDistance = 8;
        // The click only raises the key's pending count. The ticks that follow are where
        // registered tick listeners can consume it.
        TestHost.clickInspectionKey();
        TestHost.clientTicks(20);
    }

    @AfterAll
    static void switchOff() {
        // Clicks the key again and runs one tick so inspection does not stay on for later test
        // classes in the same JVM.
        TestHost.clickInspectionKey();
        TestHost.clientTicks(1);
    }

    @Test
    void levelRenderOutlinesEachFoundBlockUnlessSeeingThroughWalls() {
        ModConfig config = ModConfig.get();
        config.seeThroughWalls = false;
        config.highlightLineWidth = 3.0f;
        LevelRenderer renderer = new LevelRenderer();
        // The context hands the listeners this renderer, so any gizmos they add collect in its
        // list.
        LevelRenderEvents.BEFORE_DEBUG_RENDER.invoker().beforeDebugRender(() -> renderer);
        // Each expected box is the block's unit cube grown by 0.004 on every side; for example,
        // (2, 64, 0) spans 1.996 to 3.004 in x. Comparing sets ignores the order of the gizmos.
        assertEquals(FOUND.stream().map(pos -> new AABB(pos).inflate(0.004)).collect(Collectors.toSet()),
                renderer.gizmos.stream().map(CuboidGizmo::aabb).collect(Collectors.toSet()));
        assertEquals(Set.of(3.0f), renderer.gizmos.stream().map(gizmo -> gizmo.style().strokeWidth()).collect(Collectors.toSet()));

        config.seeThroughWalls = true;
        LevelRenderer seeThrough = new LevelRenderer();
        LevelRenderEvents.BEFORE_DEBUG_RENDER.invoker().beforeDebugRender(() -> seeThrough);
        assertTrue(seeThrough.gizmos.isEmpty());
    }

    @Test
    void mixinDrawsTwelveEdgesPerFoundBlockOnlyWhenSeeingThroughWalls() throws Exception {
        // An empty anonymous subclass gives an instance of the mixin class without applying it to
        // GameRenderer. The two fields it needs are then set by reflection.
        DecoSeeThroughMixin mixin = new DecoSeeThroughMixin() { };
        set(mixin, "hud3dProjectionMatrixBuffer", new ProjectionMatrixBuffer("hud"));
        set(mixin, "hudProjection", new Projection());
        // The mixin's own staged buffer is read back so that the vertices it recorded can be
        // counted.
        Field bufferField = DecoSeeThroughMixin.class.getDeclaredField("decowork$stagedBuffer");
        bufferField.setAccessible(true);
        StagedVertexBuffer buffer = (StagedVertexBuffer) bufferField.get(mixin);
        Method draw = DecoSeeThroughMixin.class.getDeclaredMethod("decowork$drawSeeThroughHighlights",
                DeltaTracker.class, CallbackInfo.class, CameraRenderState.class);
        draw.setAccessible(true);

        ModConfig.get().seeThroughWalls = false;
        draw.invoke(mixin, null, new CallbackInfo(), new CameraRenderState());
        assertTrue(buffer.vertices.isEmpty());

        ModConfig.get().seeThroughWalls = true;
        draw.invoke(mixin, null, new CallbackInfo(), new CameraRenderState());
        // Twelve box edges per block at two vertices each gives 24 per block, or 48 for the two
        // blocks. The buffer is not cleared between calls, so this also confirms the first call
        // added none.
        assertEquals(24 * FOUND.size(), buffer.vertices.size());
    }

    /**
     * Looks the field up on DecoSeeThroughMixin itself, because getDeclaredField on the anonymous
     * subclass would not find it.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = DecoSeeThroughMixin.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
