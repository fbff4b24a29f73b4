/*
 * Checks how ModConfig loads, sanitizes and saves its JSON file. launch() clears the cached static
 * instance through reflection, so the next get() reads the file again as at a fresh start. Tests
 * write the file directly, relaunch, and read both the loaded object and the file written back.
 */
package com.fenlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("decorative_workstations.json");
    /**
     * The text the config writes under _notice. Any other value found there is replaced on load.
     */
    private static final String NOTICE = "maxRenderDistance only accepts 8, 16 or 32. highlightLineWidth accepts any decimal from 0.5 to 8.0.";

    @BeforeAll
    static void createConfigDir() throws Exception {
        Files.createDirectories(FILE.getParent());
    }

    /** The next get() loads the file again, as at a new launch. */
    private static ModConfig launch() throws Exception {
        Field instance = ModConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null forces get() to load the file again.
        instance.set(null, null);
        return ModConfig.get();
    }

    private static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    @AfterAll
    static void backToDefaults() throws Exception {
        // Deleting the file and relaunching leaves the shared instance on defaults for later tests
        // in the same JVM.
        Files.deleteIfExists(FILE);
        launch();
    }

    @Test
    void firstLoadWritesTheDefaultsWithoutTheInspectionMode() throws Exception {
        Files.deleteIfExists(FILE);
        ModConfig config = launch();
        // The mode is set before saving, yet the saved file must not contain it: it only exists
        // while the game runs.
        config.inspectionModeActive = true;
        ModConfig.save();

        JsonObject saved = saved();
        assertEquals(NOTICE, saved.get("_notice").getAsString());
        assertTrue(saved.get("inspectionFeatureEnabled").getAsBoolean());
        assertTrue(saved.get("seeThroughWalls").getAsBoolean());
        assertTrue(saved.get("showToggle").getAsBoolean());
        assertEquals(16, saved.get("maxRenderDistance").getAsInt());
        assertEquals(2.0f, saved.get("highlightLineWidth").getAsFloat());
        assertFalse(saved.has("inspectionModeActive"));
    }

    @Test
    void savedValuesAreSanitizedAndWrittenBack() throws Exception {
        // 100 is not one of 8, 16 or 32, so it falls back to 16, while 0.1 is raised to the
        // minimum of 0.5. The edited notice is restored, and the inspectionModeActive in the file
        // is ignored.
        Files.writeString(FILE, "{\"_notice\":\"edited\",\"maxRenderDistance\":100,\"highlightLineWidth\":0.1,"
                + "\"seeThroughWalls\":false,\"inspectionModeActive\":true}");
        ModConfig config = launch();
        assertEquals(16, config.maxRenderDistance);
        assertEquals(0.5f, config.highlightLineWidth);
        assertFalse(config.seeThroughWalls);
        assertFalse(config.inspectionModeActive);
        assertEquals(NOTICE, saved().get("_notice").getAsString());
        assertEquals(16, saved().get("maxRenderDistance").getAsInt());

        // 32 is accepted as it is, and 10.0 is capped at 8.0.
        Files.writeString(FILE, "{\"maxRenderDistance\":32,\"highlightLineWidth\":10.0}");
        config = launch();
        assertEquals(32, config.maxRenderDistance);
        assertEquals(8.0f, config.highlightLineWidth);
    }

    @Test
    void unreadableFileFallsBackToTheDefaults() throws Exception {
        // The JSON is cut off, so loading falls back to every default and writes those defaults
        // back to the file.
        Files.writeString(FILE, "{ \"maxRenderDistance\": ");
        ModConfig config = launch();
        assertEquals(16, config.maxRenderDistance);
        assertEquals(2.0f, config.highlightLineWidth);
        assertTrue(config.seeThroughWalls);
        assertEquals(16, saved().get("maxRenderDistance").getAsInt());
    }
}
