// Stand-in for the host's BlockBehaviour: what a block does unless it overrides it.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape FULL_BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));

    protected BlockBehaviour(Properties properties) {
    }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        // Ignores the factory and returns an empty codec, where the game's builds one that makes
        // the block through it.
        return new MapCodec<>();
    }

    protected abstract MapCodec<? extends Block> codec();

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL_BLOCK;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                                InsideBlockEffectApplier applier, boolean precise) {
    }

    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
        return false;
    }

    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state;
    }

    protected BlockState mirror(BlockState state, Mirror mirror) {
        return state;
    }

    /** The stand-in's properties carry nothing but what the game asks of them here. */
    public static class Properties {
        public static Properties ofFullCopy(BlockBehaviour block) {
            // Copies nothing from the block, unlike the game's.
            return new Properties();
        }

        /**
         * Drops the key, where the game's keeps it and throws on building a block without one.
         */
        public Properties setId(ResourceKey<Block> id) {
            return this;
        }
    }
}
