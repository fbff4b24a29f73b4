/*
 * Decorative bed that keeps the vanilla bed's colour, shape and placement, changing only the
 * empty-hand interaction.
 */
package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Lit décoratif universel : {@link BedBlock} coloré impossible à dormir.
 */
public class DecoBedBlock extends BedBlock {

    public DecoBedBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(color, properties);
    }

    /**
     * Returning PASS skips BedBlock's handling of an empty-hand click, so no sleep attempt starts
     * and the interaction is reported as unhandled.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
}
