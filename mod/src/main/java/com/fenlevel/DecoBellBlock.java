package com.fenlevel;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/** Deco bell: use rings its {@link DecoBellBlockEntity} toward the clicked face. */
public class DecoBellBlock extends Block implements EntityBlock {
    public DecoBellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        // The codec rebuilds the block from properties alone, because this block keeps no other
        // per-instance fields.
        return simpleCodec(DecoBellBlock::new);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The vanilla bell's shape is used with no facing, since this block registers no facing
        // property.
        return DecoBlockUtil.plainShape(Blocks.BELL, level, pos, context);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // ring() does nothing on the client, so only the server rings; both sides swing.
        if (level.getBlockEntity(pos) instanceof DecoBellBlockEntity bell) {
            bell.ring(hit.getDirection());
        }
        // SUCCESS is returned even when no bell entity is found at the position, so the hand still
        // swings.
        return InteractionResult.SUCCESS;
    }

    /** Hands the block event that ring() sends to the block entity at that position. */
    @Override
    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
        // Returns false when the position holds no block entity, so the event is dropped.
        BlockEntity entity = level.getBlockEntity(pos);
        return entity != null && entity.triggerEvent(id, param);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DecoBellBlockEntity(pos, state);
    }

    /**
     * Ticks on both sides: the swing on the client, and on the server the ringAge that ring()'s
     * cooldown reads.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the deco bell's entity type gets a ticker. Any other type gets null and is never
        // ticked by this block.
        return type == ModExtraBlocks.BELL_DECO_ENTITY_TYPE ? (BlockEntityTicker<T>) DecoBellBlockEntity.ticker() : null;
    }
}
