/*
 * Block entity for the deco lectern that stores no data of its own beyond the position and state.
 */
package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DecoLecternBlockEntity extends BlockEntity {
    public DecoLecternBlockEntity(BlockPos pos, BlockState state) {
        // Binds this entity to the lectern deco entity type.
        super(ModBlocks.LECTERN_DECO_ENTITY_TYPE, pos, state);
    }
}
