/*
 * Abstracts how a toggle's value is stored in a block state: reading it, writing it, registering
 * the backing property and applying the initial value.
 */
package com.fenlevel;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public interface ToggleState<T extends Comparable<T>> {
    T get(BlockState state);
    BlockState set(BlockState state, T value);
    void addToDefinition(StateDefinition.Builder<Block, BlockState> builder);
    BlockState withDefault(BlockState state, T initialValue);
}
