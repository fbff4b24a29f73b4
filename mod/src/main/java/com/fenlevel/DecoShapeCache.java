/*
 * Memoises outline shapes per block state, computing each one at most once through the supplied
 * function.
 */
package com.fenlevel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

final class DecoShapeCache {
    /**
     * A ConcurrentHashMap lets lookups from more than one thread compute and store entries without
     * extra locking.
     */
    private final Map<BlockState, VoxelShape> cache = new ConcurrentHashMap<>();
    private final ShapeFunction function;

    DecoShapeCache(ShapeFunction function) {
        this.function = function;
    }

    VoxelShape get(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The level, position and context of the first call for a state decide the stored shape;
        // later calls with other arguments get that same shape back.
        return cache.computeIfAbsent(state, s -> function.compute(s, level, pos, context));
    }

    @FunctionalInterface
    interface ShapeFunction {
        VoxelShape compute(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context);
    }
}
