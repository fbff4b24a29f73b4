/*
 * Keeps the mod's user settings as a JSON file in the loader's config directory, loaded lazily on
 * the first get and written back after every load. Values read from the file are checked before
 * use: a bad render distance is replaced, the line width is clamped, and the notice is rewritten
 * so the file keeps describing the allowed values.
 */
package com.fenlevel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final int[] ALLOWED_RENDER_DISTANCES = {8, 16, 32};
    private static final int DEFAULT_RENDER_DISTANCE = 16;
    private static final float MIN_LINE_WIDTH = 0.5f;
    private static final float MAX_LINE_WIDTH = 8.0f;
    private static final String NOTICE_TEXT = "maxRenderDistance only accepts 8, 16 or 32. highlightLineWidth accepts any decimal from 0.5 to 8.0.";

    /**
     * Written into the file as a hint and reset on load, so edits to it do not last.
     */
    public String _notice = NOTICE_TEXT;

    public boolean inspectionFeatureEnabled = true;

    /**
     * transient keeps Gson from saving or loading it, so inspection mode starts off after every
     * load.
     */
    public transient boolean inspectionModeActive = false;

    public boolean seeThroughWalls = true;

    public boolean showToggle = true;

    public int maxRenderDistance = DEFAULT_RENDER_DISTANCE;

    public float highlightLineWidth = 2.0f;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path path;
    private static ModConfig instance;

    /**
     * The first call loads the file, and later calls return the same instance.
     */
    public static ModConfig get() {
        if (instance == null) load();
        return instance;
    }

    private static Path configPath() {
        if (path == null) {
            path = FabricLoader.getInstance().getConfigDir().resolve("decorative_workstations.json");
        }
        return path;
    }

    private static void load() {
        Path file = configPath();
        ModConfig loaded = null;
        if (Files.exists(file)) {
            try {
                String json = Files.readString(file);
                // Fields missing from the JSON keep their declared defaults, since Gson builds the
                // object through the no-argument constructor; an empty file gives null and falls
                // back to defaults.
                loaded = GSON.fromJson(json, ModConfig.class);
            } catch (IOException | RuntimeException e) {
                DecorativeWorkstationsMod.LOGGER.warn(
                        "[Decorative Workstations] Unreadable configuration ({}), falling back to default values.",
                        e.getMessage()
                );
            }
        }
        // Saving right after loading writes back the sanitized values and any fields missing from
        // the file.
        instance = loaded != null ? loaded.sanitized() : new ModConfig();
        save();
    }

    private ModConfig sanitized() {
        _notice = NOTICE_TEXT;

        // Only an exact 8, 16 or 32 passes; any other value, such as 20, becomes 16.
        if (!isAllowedRenderDistance(maxRenderDistance)) {
            maxRenderDistance = DEFAULT_RENDER_DISTANCE;
        }

        // Clamped to 0.5–8.0, so 10.0 becomes 8.0 and 0.1 becomes 0.5.
        highlightLineWidth = Math.clamp(highlightLineWidth, MIN_LINE_WIDTH, MAX_LINE_WIDTH);

        return this;
    }

    private static boolean isAllowedRenderDistance(int value) {
        for (int allowed : ALLOWED_RENDER_DISTANCES) {
            if (allowed == value) {
                return true;
            }
        }
        return false;
    }

    public static void save() {
        try {
            // The config directory is created first so writing works when it does not exist yet.
            Files.createDirectories(configPath().getParent());
            Files.writeString(configPath(), GSON.toJson(instance));
        } catch (IOException e) {
        }
    }
}
