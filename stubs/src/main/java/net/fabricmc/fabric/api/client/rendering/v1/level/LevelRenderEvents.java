// Stand-in for Fabric API's LevelRenderEvents: the phase before the debug render, where gizmos can
// still be added.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

public final class LevelRenderEvents {
    public static final Event<BeforeDebugRender> BEFORE_DEBUG_RENDER = new Event<>(listeners -> context -> {
        for (BeforeDebugRender listener : listeners) listener.beforeDebugRender(context);
    });

    private LevelRenderEvents() {
    }

    @FunctionalInterface
    public interface BeforeDebugRender {
        void beforeDebugRender(LevelRenderContext context);
    }
}
