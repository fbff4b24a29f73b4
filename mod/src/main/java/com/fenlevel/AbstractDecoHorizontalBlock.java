/*
 * The base for decorative blocks that face one of the four horizontal directions and borrow their
 * outline from a vanilla block. Defining, defaulting and placing the facing, and the outline, are
 * all handed to FacingStrategy.HORIZONTAL. The block keeps the vanilla block so that getShape can
 * pass it on.
 */
package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Abstract deco block that faces horizontally like its vanilla source; placement, default and
 * shape follow {@link FacingStrategy#HORIZONTAL}, rotate and mirror come from
 * {@link HorizontalDirectionalBlock}.
 */
public abstract class AbstractDecoHorizontalBlock extends HorizontalDirectionalBlock {
    /**
     * The vanilla block whose outline getShape reproduces. It is set once, in the constructor.
     */
    protected final Block vanillaSource;

    protected AbstractDecoHorizontalBlock(Block vanillaSource, BlockBehaviour.Properties properties) {
        super(properties);
        this.vanillaSource = vanillaSource;
        // stateDefinition already exists here because the super constructor built it through
        // createBlockStateDefinition. So any() holds the strategy's properties, and withDefault
        // can set them.
        registerDefaultState(FacingStrategy.HORIZONTAL.withDefault(stateDefinition.any()));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        FacingStrategy.HORIZONTAL.addToDefinition(builder);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placement starts from the default state, so any property the strategy leaves unset keeps
        // its registered default.
        return FacingStrategy.HORIZONTAL.applyPlacement(defaultBlockState(), context);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The outline comes from the vanilla block in this state's orientation, so the deco and
        // vanilla blocks outline alike.
        return FacingStrategy.HORIZONTAL.shape(vanillaSource, state, level, pos, context);
    }
}
