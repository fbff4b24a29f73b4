/*
 * Registers each block together with a BlockItem under the same name in the mod namespace. The two
 * package-level entry points differ only in the item stack limit, 64 or 1, and both go through one
 * private method that builds the block from its factory, registers the item and then the block,
 * and returns the registered block.
 */
package com.fenlevel;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Enregistrement d'un bloc ET de son {@link BlockItem} dans la foulée.
 */
final class ModBlockRegistrar {

    private ModBlockRegistrar() {
    }

    static Block register(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties properties) {
        return register(name, blockFactory, properties, 64);
    }

    static Block registerNonStackable(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties properties) {
        return register(name, blockFactory, properties, 1);
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties properties, int maxStackSize) {
        // 1) BLOC : clef -> construction via la factory.
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK,
                Identifier.fromNamespaceAndPath(DecorativeWorkstationsMod.MOD_ID, name));
        // The block key is set on the properties before the factory runs, so the constructed block
        // already carries its id.
        Block block = blockFactory.apply(properties.setId(blockKey));

        // 2) ITEM dans la foulée : construit directement sur ce bloc, puis enregistré.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath(DecorativeWorkstationsMod.MOD_ID, name));
        // useBlockDescriptionPrefix makes the item's name use the block's translation key, so one
        // language entry names both.
        BlockItem item = new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix().stacksTo(maxStackSize));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);

        // Registry.register returns the block it was given, which callers keep in their static
        // fields; since both keys share the name, reusing a name collides in both registries.
        return Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
    }
}
