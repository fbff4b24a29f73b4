// Stand-in for the host's Item: its stack size; BY_BLOCK answers Block.asItem().
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    public static class Properties {
        private int maxStackSize = 64;

        /**
         * Ignores the key and returns unchanged, where the game's keeps it and throws on making an
         * Item whose properties have none.
         */
        public Properties setId(ResourceKey<Item> id) {
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
