/*
 * Decorative grindstone with two state properties, attach face and horizontal facing, set from the
 * clicked face at placement and kept through rotation and mirroring. Its outline is not computed
 * here: getShape copies both values onto the default state of the vanilla block passed in and
 * returns that state's shape, so the source block must declare the same two properties.
 */
package com.fenlevel;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Meule décorative : reprend la face d'attache, l'orientation et la forme de la
 * meule vanilla, sans son interface.
 */
public class DecoGrindstoneBlock extends Block {

    /**
     * Uses the vanilla property instances, so values copy onto the vanilla state in getShape
     * without conversion.
     */
    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.ATTACH_FACE;
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * Block whose shape is reused; it must have ATTACH_FACE and HORIZONTAL_FACING, otherwise
     * setValue in getShape throws.
     */
    private final Block vanillaSource;

    public DecoGrindstoneBlock(Block vanillaSource, BlockBehaviour.Properties properties) {
        super(properties);
        this.vanillaSource = vanillaSource;
        // Default state is floor-attached facing north; placement overrides both values.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACE, AttachFace.FLOOR)
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        // The codec rebuilds instances with this block's vanillaSource, since the properties alone
        // cannot carry it.
        return simpleCodec(props -> new DecoGrindstoneBlock(vanillaSource, props));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACE, FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Examples: clicking the east side of a block gives WALL facing east; clicking the top
        // gives FLOOR and the bottom CEILING, both facing the player's horizontal look direction.
        Direction clicked = context.getClickedFace();
        AttachFace face;
        Direction facing;
        if (clicked.getAxis().isHorizontal()) {
            face = AttachFace.WALL;
            facing = clicked;
        } else if (clicked == Direction.UP) {
            face = AttachFace.FLOOR;
            facing = context.getHorizontalDirection();
        } else {
            face = AttachFace.CEILING;
            facing = context.getHorizontalDirection();
        }
        return this.defaultBlockState().setValue(FACE, face).setValue(FACING, facing);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring becomes a rotation of the facing, so front-back mirroring turns EAST into
        // WEST; FACE stays unchanged.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // La forme dépend de la face ET de l'orientation : on délègue au bloc
        // vanilla source avec le même blockstate.
        BlockState vanillaState = vanillaSource.defaultBlockState()
                .setValue(BlockStateProperties.ATTACH_FACE, state.getValue(FACE))
                .setValue(BlockStateProperties.HORIZONTAL_FACING, state.getValue(FACING));
        // The result is the vanilla outline for this exact face and facing, so the outline matches
        // a real grindstone placed the same way.
        return vanillaState.getShape(level, pos, context);
    }
}
