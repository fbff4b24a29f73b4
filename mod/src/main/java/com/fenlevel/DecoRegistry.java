/*
 * Registers decorative blocks, each paired with a block item of the same name, through deferred
 * registers that share one namespace. Callers pass a name, a block factory and properties; the
 * public helpers pick a stack size of 64 or 1, and the private register queues both entries and
 * returns the block holder. initAll forces the named classes to initialise, so any registration
 * calls in their static fields run.
 */
package com.fenlevel;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class DecoRegistry {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(BuiltInRegistries.BLOCK, "decorative_workstations");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, "decorative_workstations");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "decorative_workstations");

    private DecoRegistry() {
    }

    public static DeferredHolder<Block, Block> register(
            String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties properties) {
        return register(name, blockFactory, properties, 64);
    }

    public static DeferredHolder<Block, Block> registerNonStackable(
            String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties properties) {
        return register(name, blockFactory, properties, 1);
    }

    /**
     * Block and item are queued under the same name, so they share one identifier in their two
     * registries.
     */
    private static DeferredHolder<Block, Block> register(
            String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties properties, int maxStackSize) {
        ResourceKey<Block> blockKey = keyOfBlock(name);
        ResourceKey<Item> itemKey = keyOfItem(name);

        // The supplier runs only when the block registry fires; setId stamps the key onto the
        // properties before the factory builds the block.
        DeferredHolder<Block, Block> blockHolder = BLOCKS.register(
                name,
                () -> blockFactory.apply(properties.setId(blockKey)));

        // The item supplier calls blockHolder.get(), so it relies on the block already being
        // registered when items are built.
        ITEMS.register(
                name,
                () -> new BlockItem(blockHolder.get(), new Item.Properties()
                        .setId(itemKey)
                        .useBlockDescriptionPrefix()
                        .stacksTo(maxStackSize)));

        return blockHolder;
    }

    // Fuerza el classloading de las clases especificadas
    public static void initAll(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            try {
                // Passing true runs the class's static initializer, not just loading; a failure is
                // rethrown unchecked with the class name.
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Failed to load " + clazz.getName(), e);
            }
        }
    }

    private static ResourceKey<Block> keyOfBlock(String name) {
        // A name such as "anvil" becomes decorative_workstations:anvil here and in keyOfItem.
        return ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("decorative_workstations", name));
    }

    private static ResourceKey<Item> keyOfItem(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("decorative_workstations", name));
    }
}
