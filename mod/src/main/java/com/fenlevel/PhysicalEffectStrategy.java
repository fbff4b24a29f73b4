/*
 * Pluggable per-block effects with two hooks, animateTick and entityInside, that default to doing
 * nothing, so an implementation overrides only the hook it needs. The animate and entityEffect
 * factories each wrap one functional interface into a strategy that forwards a single hook and
 * leaves the other as a no-op.
 */
package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface PhysicalEffectStrategy {
    /**
     * Shared instance with both hooks left as no-ops.
     */
    PhysicalEffectStrategy NONE = new PhysicalEffectStrategy() {};

    @FunctionalInterface
    interface AnimateTickEffect {
        void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random);
    }

    @FunctionalInterface
    interface EntityInsideEffect {
        void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier);
    }

    /**
     * Only animateTick forwards to effect, and entityInside keeps its empty default.
     */
    static PhysicalEffectStrategy animate(AnimateTickEffect effect) {
        return new PhysicalEffectStrategy() {
            @Override
            public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
                effect.animateTick(state, level, pos, random);
            }
        };
    }

    /**
     * Mirror of animate: only entityInside forwards, so a strategy that needs both hooks must
     * implement the interface directly.
     */
    static PhysicalEffectStrategy entityEffect(EntityInsideEffect effect) {
        return new PhysicalEffectStrategy() {
            @Override
            public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
                effect.entityInside(state, level, pos, entity, effectApplier);
            }
        };
    }

    default void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    default void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {}
}
