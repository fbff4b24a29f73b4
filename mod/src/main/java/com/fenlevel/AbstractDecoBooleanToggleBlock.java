package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/** Abstract deco block that flips a boolean property on use, such as the lectern. */
public abstract class AbstractDecoBooleanToggleBlock extends AbstractDecoHorizontalBlock {
    protected AbstractDecoBooleanToggleBlock(Block vanillaSource, BlockBehaviour.Properties properties) {
        super(vanillaSource, properties);
        // The toggle starts off false; this runs after the superclass constructor, which is where
        // the property gets added to the definition.
        registerDefaultState(defaultBlockState().setValue(toggleProperty(), false));
    }

    // Subclass implementation for the boolean state to toggle.
    protected abstract BooleanProperty toggleProperty();

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Block's constructor calls this method, so toggleProperty() must return a value that does
        // not depend on subclass instance fields.
        builder.add(toggleProperty());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Read from the state as it was before the toggle, so the value matches what toggleBoolean
        // writes.
        boolean newValue = !state.getValue(toggleProperty());
        DecoBlockUtil.toggleBoolean(toggleProperty(), state, level, pos);
        if (!level.isClientSide()) {
            // Only the server runs onToggled, so a subclass's sounds play once and are sent to
            // nearby players.
            onToggled(level, pos, newValue);
        }
        // SUCCESS on both sides, so the client plays the hand swing even though only the server
        // changes the block.
        return InteractionResult.SUCCESS;
    }

    /**
     * Called after a server-side toggle. Default is no-op.
     *
     * @param level    the level
     * @param pos      the block position
     * @param newValue the new property value
     */
    protected void onToggled(Level level, BlockPos pos, boolean newValue) {
    }
}
