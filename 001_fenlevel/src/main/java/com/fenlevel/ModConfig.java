/*
 * Holds the client options as a lazily loaded singleton backed by a pretty-printed JSON file in
 * the Fabric config directory. The first get() call reads and parses that file, clamps the render
 * distance and writes the result straight back, so after the first load the file exists and holds
 * the values in use. Callers change the public fields on the shared instance and then call save()
 * to persist them.
 */
package com.fenlevel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    /**
     * Inclusive bounds that sanitized() applies to maxRenderDistance.
     */
    private static final int MIN_RENDER_DISTANCE = 1;
    private static final int MAX_RENDER_DISTANCE = 64;

    // Valeurs par défaut au premier lancement.
    public boolean inspectionModeEnabled = false;
    public boolean seeThroughWalls = true;
    // Affiche le message de bascule du mode inspection.
    public boolean showToggleMessage = true;
    public int maxRenderDistance = 32;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path path;
    /**
     * Shared instance; stays null until the first get() call.
     */
    private static ModConfig instance;

    public static ModConfig get() {
        if (instance == null) load();
        return instance;
    }

    private static Path configPath() {
        if (path == null) {
            path = FabricLoader.getInstance().getConfigDir().resolve(DecorativeWorkstationsMod.MOD_ID + ".json");
        }
        return path;
    }

    private static void load() {
        Path file = configPath();
        ModConfig loaded = null;
        // A missing file skips parsing, and an unreadable or malformed one is logged and treated
        // the same way, so both fall back to defaults.
        if (Files.exists(file)) {
            try {
                String json = Files.readString(file);
                loaded = GSON.fromJson(json, ModConfig.class);
            } catch (IOException | JsonParseException e) {
                DecorativeWorkstationsMod.LOGGER.warn("[Decorative Workstations] Configuration illisible ({}), retour aux valeurs par défaut.", e.getMessage());
            }
        }
        // Only parsed values go through sanitized(): a stored distance of 100 becomes 64 and 0
        // becomes 1, while the default of 32 needs no clamping.
        instance = (loaded != null) ? loaded.sanitized() : new ModConfig();
        // Writing back creates the file on first launch and replaces an invalid or out-of-range
        // file with the values actually in use.
        save();
    }

    private ModConfig sanitized() {
        this.maxRenderDistance = Math.clamp(this.maxRenderDistance, MIN_RENDER_DISTANCE, MAX_RENDER_DISTANCE);
        return this;
    }

    public static void save() {
        try {
            // The config directory is created first so the write does not fail just because the
            // directory is missing.
            Files.createDirectories(configPath().getParent());
            Files.writeString(configPath(), GSON.toJson(instance));
        } catch (IOException ignored) {
            /* écriture best-effort : ne pas planter le client si le disque pose problème */
        }
    }
}
