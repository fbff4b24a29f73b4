/*
 * Deco lectern that flips the vanilla HAS_BOOK property on use through the boolean toggle base
 * class and also creates a block entity. A book sound plays only on the server and only when the
 * book is put on, not when it is taken off. The codec keeps the vanilla source block when
 * rebuilding from properties.
 */
package com.fenlevel;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jspecify.annotations.Nullable;

public class DecoLecternBlock extends AbstractDecoBooleanToggleBlock implements EntityBlock {
    /**
     * Uses the vanilla HAS_BOOK property, so the deco block shares the vanilla lectern's
     * book-present state name.
     */
    public static final BooleanProperty HAS_BOOK = BlockStateProperties.HAS_BOOK;

    public DecoLecternBlock(
            Block vanillaSource,
            BlockBehaviour.Properties properties
    ) {
        super(vanillaSource, properties);
    }

    @Override
    protected BooleanProperty toggleProperty() {
        return HAS_BOOK;
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        // vanillaSource is inherited from the base class and carried into every rebuilt instance.
        return simpleCodec(properties -> new DecoLecternBlock(vanillaSource, properties));
    }

    @Override
    protected void onToggled(Level level, BlockPos pos, boolean newValue) {
        // The base class passes the value after toggling, so true means a book was just added;
        // removal is silent.
        if (newValue) level.playSound(null, pos, SoundEvents.BOOK_PUT, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed lectern gets its own empty DecoLecternBlockEntity.
        return new DecoLecternBlockEntity(pos, state);
    }
}
