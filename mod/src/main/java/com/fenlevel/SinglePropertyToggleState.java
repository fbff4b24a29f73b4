/*
 * Implements ToggleState by reading and writing one block-state property directly. Toggling a
 * block changes that property's value, and adding the property to the block's state definition is
 * the only setup needed.
 */
package com.fenlevel;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

/** Toggle state backed by a single existing property (e.g. {@code FACING} or {@code OPEN}). */
public record SinglePropertyToggleState<T extends Comparable<T>>(Property<T> property) implements ToggleState<T> {
    @Override
    public T get(BlockState state) {
        return state.getValue(property);
    }

    @Override
    public BlockState set(BlockState state, T value) {
        return state.setValue(property, value);
    }

    @Override
    public void addToDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(property);
    }

    /**
     * Same as set: the initial value simply overwrites whatever the property currently holds.
     */
    @Override
    public BlockState withDefault(BlockState state, T initialValue) {
        return state.setValue(property, initialValue);
    }
}
