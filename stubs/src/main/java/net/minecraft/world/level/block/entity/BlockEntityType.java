// Stand-in for the host's BlockEntityType: the blocks that may hold its entities.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final Set<Block> validBlocks;

    public BlockEntityType(Block... validBlocks) {
        this.validBlocks = Set.of(validBlocks);
    }

    public boolean isValid(BlockState state) {
        return validBlocks.contains(state.getBlock());
    }
}
