/*
 * Sets up the client side of inspection: a key binding on I, a handler run at the end of each
 * client tick, and a hook run before debug rendering. On each tick the handler drains the key's
 * queued presses to flip the mode, and then, while the mode is on, advances the scanner around the
 * player. The render hook draws whatever highlights the scanner holds. All three read the shared
 * ModConfig on every call, so a change to it takes effect on the next tick or frame.
 */
package com.fenlevel;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Client start: the inspection key, the scanner's ticks and the highlight drawing. */
public class DecorativeWorkstationsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        KeyMapping toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.decorative_workstations.toggle_inspection",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_I,
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath(DecorativeWorkstationsMod.MOD_ID, "main"))
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ModConfig config = ModConfig.get();
            // consumeClick yields true once per queued press, so two presses in one tick flip the
            // mode twice. Presses made while the feature is disabled are still drained, then
            // ignored.
            while (toggleKey.consumeClick()) {
                if (!config.inspectionFeatureEnabled) continue;
                config.inspectionModeActive = !config.inspectionModeActive;
                // Resetting on every flip means switching off leaves no highlights behind, and
                // switching on starts a fresh pass.
                InspectionScanner.reset();
                if (config.showToggle && client.player != null) {
                    client.player.displayClientMessage(Component.translatable(config.inspectionModeActive
                            ? "message.decorative_workstations.inspection_on"
                            : "message.decorative_workstations.inspection_off"), true);
                }
            }
            if (config.inspectionFeatureEnabled && config.inspectionModeActive && client.level != null && client.player != null) {
                // The scan is re-centred on the player's block each tick. Its radius is read from
                // the config every time.
                InspectionScanner.tick(client.level, client.player.blockPosition(), config.maxRenderDistance);
            }
        });

        LevelRenderEvents.BEFORE_DEBUG_RENDER.register(context -> {
            ModConfig config = ModConfig.get();
            if (config.inspectionFeatureEnabled && config.inspectionModeActive) {
                RenderPlatform.CURRENT.drawHighlights(context, InspectionScanner.highlightState(), config.seeThroughWalls);
            }
        });
    }
}
