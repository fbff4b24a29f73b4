/*
 * Reads outline shapes from a vanilla block by orienting that block's default state the same way
 * as the deco block, and flips boolean properties for use actions. Each shape helper sets one
 * orientation combination and asks the vanilla state for its shape at the given position and
 * context, so the deco outline follows the vanilla one. The vanilla block must define every
 * property set here, since setting a property a state lacks throws IllegalArgumentException.
 */
package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

final class DecoBlockUtil {
    private DecoBlockUtil() {}

    static VoxelShape plainShape(
            Block vanillaSource,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        // The default state is used as is, so any orientation of the deco block gets the vanilla
        // block's default shape.
        return vanillaSource.defaultBlockState().getShape(level, pos, context);
    }

    static VoxelShape shapeWithFacing(
            Block vanillaSource,
            Direction facing,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        // Covers the four horizontal directions only; passing UP or DOWN is rejected by the
        // property.
        BlockState vanillaState = vanillaSource.defaultBlockState()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
        return vanillaState.getShape(level, pos, context);
    }

    static VoxelShape shapeWithFullFacing(
            Block vanillaSource,
            Direction facing,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        // FACING allows all six directions, for blocks that can point up or down.
        BlockState vanillaState = vanillaSource.defaultBlockState()
                .setValue(BlockStateProperties.FACING, facing);
        return vanillaState.getShape(level, pos, context);
    }

    static VoxelShape shapeWithFaceAndFacing(
            Block vanillaSource,
            AttachFace face,
            Direction facing,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        // Both the attach face (floor, wall or ceiling) and the horizontal facing are set, since
        // the vanilla shape depends on the two together.
        BlockState vanillaState = vanillaSource.defaultBlockState()
                .setValue(BlockStateProperties.ATTACH_FACE, face)
                .setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
        return vanillaState.getShape(level, pos, context);
    }

    // Flips the boolean property on the server side only; the update is sent to clients.
    static void toggleBoolean(BooleanProperty property, BlockState state, Level level, BlockPos pos) {
        if (!level.isClientSide()) {
            // The new value is the opposite of the given state's value, so callers must pass the
            // state currently at pos.
            level.setBlock(pos, state.setValue(property, !state.getValue(property)), Block.UPDATE_ALL);
        }
    }
}
