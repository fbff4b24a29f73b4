// Stand-in for the host's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE =
            new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("block_entity_type")));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB =
            new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("creative_mode_tab")));

    private BuiltInRegistries() {
    }
}
