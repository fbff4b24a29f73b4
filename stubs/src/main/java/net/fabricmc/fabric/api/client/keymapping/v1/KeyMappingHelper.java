// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    private KeyMappingHelper() {
    }

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        // This replaces a same-named mapping, unlike Fabric, which throws.
        KeyMapping.ALL.put(keyMapping.getName(), keyMapping);
        return keyMapping;
    }
}
