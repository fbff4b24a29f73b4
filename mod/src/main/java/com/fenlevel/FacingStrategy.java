/*
 * Each deco block holds one of four shared, stateless strategy objects that decide which facing
 * properties its block state carries, the default and placed values of those properties, the
 * outline shape for them, and how structure rotation and mirroring change them. A block must call
 * addToDefinition while its state definition is built, before withDefault or applyPlacement set
 * those properties, because setting an unregistered property on a BlockState throws. Every shape
 * is delegated to a DecoBlockUtil helper with the vanilla source block and the stored facing
 * values.
 */
package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * How a deco block stores its facing, covering its state properties, placement, shape, rotation and mirroring.
 */
public interface FacingStrategy {
    /** Registers the strategy's facing property on the block's state definition. */
    void addToDefinition(StateDefinition.Builder<Block, BlockState> builder);

    /** Applies the strategy's default facing, if it has a facing property. */
    BlockState withDefault(BlockState state);

    /** Chooses the facing for a deco placement context, if the strategy has one. */
    BlockState applyPlacement(BlockState defaultState, BlockPlaceContext context);

    /** The shape for the strategy's facing, or the plain shape when it has no facing. */
    VoxelShape shape(Block vanillaSource, BlockState state, BlockGetter level, BlockPos pos, CollisionContext context);

    /** Rotates the strategy's facing property. Strategies with no facing keep the stored state. */
    default BlockState rotate(BlockState state, Rotation rotation) {
        // Returning the state untouched is correct only for blocks without a facing property,
        // which is why NONE keeps this default and the other three strategies override it.
        return state;
    }

    /** Mirrors the strategy's facing property. Strategies with no facing keep the stored state. */
    default BlockState mirror(BlockState state, Mirror mirror) {
        return state;
    }

    /** The deco block keeps no facing property. */
    FacingStrategy NONE = new FacingStrategy() {
        // Adds nothing, so NONE's other methods must not read or set any facing property.
        @Override public void addToDefinition(StateDefinition.Builder<Block, BlockState> builder) { }
        @Override public BlockState withDefault(BlockState state) { return state; }
        @Override public BlockState applyPlacement(BlockState defaultState, BlockPlaceContext context) { return defaultState; }
        @Override public VoxelShape shape(Block vanillaSource, BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            // With no facing to pass, the shape comes from the vanilla source block at this
            // position.
            return DecoBlockUtil.plainShape(vanillaSource, level, pos, context);
        }
    };

    /** The deco block faces horizontally, towards the player at placement. */
    FacingStrategy HORIZONTAL = new FacingStrategy() {
        @Override
        public void addToDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // Uses vanilla's four-valued horizontal FACING property, so rotations and mirrors work
            // on the same values as vanilla horizontal blocks.
            builder.add(HorizontalDirectionalBlock.FACING);
        }

        @Override
        public BlockState withDefault(BlockState state) {
            // NORTH holds only until placement, when applyPlacement overwrites it.
            return state.setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH);
        }

        @Override
        public BlockState applyPlacement(BlockState defaultState, BlockPlaceContext context) {
            // The player's horizontal direction is reversed so the front faces the player; a
            // player looking north places a block facing SOUTH.
            return defaultState.setValue(
                    HorizontalDirectionalBlock.FACING,
                    context.getHorizontalDirection().getOpposite()
            );
        }

        @Override
        public VoxelShape shape(Block vanillaSource, BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return DecoBlockUtil.shapeWithFacing(vanillaSource, state.getValue(HorizontalDirectionalBlock.FACING), level, pos, context);
        }

        @Override
        public BlockState rotate(BlockState state, Rotation rotation) {
            // Rotation.rotate turns the facing by the given quarter turns, for example
            // CLOCKWISE_90 takes NORTH to EAST.
            return state.setValue(
                    HorizontalDirectionalBlock.FACING,
                    rotation.rotate(state.getValue(HorizontalDirectionalBlock.FACING))
            );
        }

        @Override
        public BlockState mirror(BlockState state, Mirror mirror) {
            // Mirror.getRotation turns the mirror into the rotation with the same effect on this
            // facing, so mirroring reuses rotate; under LEFT_RIGHT a NORTH facing gets a half turn
            // to SOUTH while EAST gets no turn.
            return rotate(state, mirror.getRotation(state.getValue(HorizontalDirectionalBlock.FACING)));
        }
    };

    /** The deco block points along any axis, towards the player's nearest looking direction at placement. */
    FacingStrategy DIRECTIONAL = new FacingStrategy() {
        @Override
        public void addToDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // Uses the six-valued facing of vanilla directional blocks, so UP and DOWN are allowed
            // as well as the four horizontals.
            builder.add(DirectionalBlock.FACING);
        }

        @Override
        public BlockState withDefault(BlockState state) {
            // UP holds only until placement sets the real facing.
            return state.setValue(DirectionalBlock.FACING, Direction.UP);
        }

        @Override
        public BlockState applyPlacement(BlockState defaultState, BlockPlaceContext context) {
            // The nearest looking direction can be vertical; reversing it makes the front face the
            // player, so looking straight down places a block facing UP.
            return defaultState.setValue(
                    DirectionalBlock.FACING,
                    context.getNearestLookingDirection().getOpposite()
            );
        }

        @Override
        public VoxelShape shape(Block vanillaSource, BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return DecoBlockUtil.shapeWithFullFacing(vanillaSource, state.getValue(DirectionalBlock.FACING), level, pos, context);
        }

        @Override
        public BlockState rotate(BlockState state, Rotation rotation) {
            // Rotation only turns horizontal directions, so UP and DOWN facings come through any
            // rotation unchanged.
            return state.setValue(
                    DirectionalBlock.FACING,
                    rotation.rotate(state.getValue(DirectionalBlock.FACING))
            );
        }

        @Override
        public BlockState mirror(BlockState state, Mirror mirror) {
            // Vertical facings give no turn under either mirror and stay as they are; horizontal
            // facings mirror as in HORIZONTAL.
            return rotate(state, mirror.getRotation(state.getValue(DirectionalBlock.FACING)));
        }
    };

    /** The deco block attaches to the clicked face and keeps a horizontal facing, like a grindstone. */
    FacingStrategy FACE_HORIZONTAL = new FacingStrategy() {
        @Override
        public void addToDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // Two properties are needed: the surface the block is attached to and the horizontal
            // way it points.
            builder.add(BlockStateProperties.ATTACH_FACE, BlockStateProperties.HORIZONTAL_FACING);
        }

        @Override
        public BlockState withDefault(BlockState state) {
            // Both values are set here so the default state is complete; placement replaces both.
            return state
                    .setValue(BlockStateProperties.ATTACH_FACE, AttachFace.FLOOR)
                    .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);
        }

        @Override
        public BlockState applyPlacement(BlockState defaultState, BlockPlaceContext context) {
            // The clicked face picks the attachment: a side face gives WALL, UP gives FLOOR and
            // DOWN gives CEILING.
            Direction clickedFace = context.getClickedFace();
            AttachFace attachFace;
            Direction facing;

            if (clickedFace.getAxis().isHorizontal()) {
                attachFace = AttachFace.WALL;
                // On a wall the facing is the clicked face itself, pointing away from the block
                // clicked; clicking the east side of a block gives EAST.
                facing = clickedFace;
            } else if (clickedFace == Direction.UP) {
                attachFace = AttachFace.FLOOR;
                // On floor and ceiling the facing is the player's horizontal direction, not its
                // opposite as in HORIZONTAL, so a player looking north gets NORTH.
                facing = context.getHorizontalDirection();
            } else {
                attachFace = AttachFace.CEILING;
                facing = context.getHorizontalDirection();
            }

            return defaultState
                    .setValue(BlockStateProperties.ATTACH_FACE, attachFace)
                    .setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
        }

        @Override
        public VoxelShape shape(Block vanillaSource, BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            // The shape depends on both the attachment and the facing, so both stored values are
            // passed.
            return DecoBlockUtil.shapeWithFaceAndFacing(
                    vanillaSource,
                    state.getValue(BlockStateProperties.ATTACH_FACE),
                    state.getValue(BlockStateProperties.HORIZONTAL_FACING),
                    level,
                    pos,
                    context
            );
        }

        @Override
        public BlockState rotate(BlockState state, Rotation rotation) {
            // Only the horizontal facing turns; ATTACH_FACE is left as is, since a turn about the
            // vertical axis keeps floor, wall and ceiling mounts the same.
            return state.setValue(
                    BlockStateProperties.HORIZONTAL_FACING,
                    rotation.rotate(state.getValue(BlockStateProperties.HORIZONTAL_FACING))
            );
        }

        @Override
        public BlockState mirror(BlockState state, Mirror mirror) {
            return rotate(state, mirror.getRotation(state.getValue(BlockStateProperties.HORIZONTAL_FACING)));
        }
    };
}
