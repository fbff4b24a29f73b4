// Stand-in for the host's start: as Fabric Loader does, reads fabric.mod.json, creates each "main"
// entrypoint and calls onInitialize, then each "client" one and onInitializeClient; then prints the
// mod's creative tabs as the game would list them.
package net.fabricmc.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(
                Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : list(entrypoints, "main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        // Runs client entrypoints unconditionally; Fabric Loader runs them only in a client
        // environment.
        for (JsonElement entrypoint : list(entrypoints, "client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        String modId = mod.get("id").getAsString();
        for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            if (!id.namespace().equals(modId)) continue;
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            System.out.println(id + " \"" + tab.getDisplayName().key() + "\"");
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
            }
        }
    }

    private static JsonArray list(JsonObject entrypoints, String name) {
        return entrypoints.has(name) ? entrypoints.getAsJsonArray(name) : new JsonArray();
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        // Takes only plain class names with a no-argument constructor; Fabric Loader also accepts
        // adapter objects and method or field references.
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }
}
