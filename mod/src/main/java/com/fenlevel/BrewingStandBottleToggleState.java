package com.fenlevel;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Toggle state backed by three bottle boolean properties.
 * {@code get()} returns the number of active bottles; {@code set()} fills
 * bottles in order (slot 0 first, then 1, then 2).
 */
public record BrewingStandBottleToggleState(
        BooleanProperty bottle0,
        BooleanProperty bottle1,
        BooleanProperty bottle2) implements ToggleState<Integer> {

    @Override
    public Integer get(BlockState state) {
        int count = 0;
        // The count ignores which slots are filled, so bottles in slots 0 and 2 count as 2, the
        // same as slots 0 and 1.
        if (state.getValue(bottle0)) count++;
        if (state.getValue(bottle1)) count++;
        if (state.getValue(bottle2)) count++;
        return count;
    }

    @Override
    public BlockState set(BlockState state, Integer count) {
        // Fills from slot 0 up: 2 gives true, true, false. 0 or less clears all three, and 3 or
        // more fills all three.
        return state
                .setValue(bottle0, count >= 1)
                .setValue(bottle1, count >= 2)
                .setValue(bottle2, count >= 3);
    }

    @Override
    public void addToDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(bottle0, bottle1, bottle2);
    }

    @Override
    public BlockState withDefault(BlockState currentState, Integer initialValue) {
        // The initial value goes through the same fill rule as set.
        return set(currentState, initialValue);
    }
}
