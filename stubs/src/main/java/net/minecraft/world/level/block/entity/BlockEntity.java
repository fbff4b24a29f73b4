// Stand-in for the host's BlockEntity: as the game does, it refuses a block its type does not hold.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected Level level;
    protected final BlockPos worldPosition;
    private final BlockEntityType<?> type;
    /**
     * Fixed at creation, where the game's entity takes later states of its block through
     * setBlockState.
     */
    private final BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        if (!type.isValid(blockState)) {
            throw new IllegalStateException("Invalid block entity type for " + blockState.getBlock());
        }
        this.type = type;
        this.worldPosition = pos.immutable();
        this.blockState = blockState;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public boolean triggerEvent(int id, int type) {
        return false;
    }
}
