package com.fenlevel;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/** Starts the stand-in host once per test run, as the game starts the mod, and drives its client. */
public final class TestHost {
    private static boolean started;

    private TestHost() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            Launcher.main(new String[0]);
            started = true;
        }
    }

    public static void clickInspectionKey() {
        // Throws NullPointerException if no mapping with this name was registered.
        KeyMapping.ALL.get("key.decorative_workstations.toggle_inspection").click();
    }

    public static void clientTicks(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            // Each call stands for one end of a client tick.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
        }
    }
}
