// Stand-in for the host's BlockEntityType: the blocks that may hold its entities.
package net.minecraft.world.level.block.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> implements FabricBlockEntityType {
    /** The vanilla beds' type; Blocks adds each vanilla bed as it makes it. */
    public static final BlockEntityType<BlockEntity> BED = new BlockEntityType<>();

    private final Set<Block> validBlocks;

    public BlockEntityType(Block... validBlocks) {
        this.validBlocks = new HashSet<>(List.of(validBlocks));
    }

    @Override
    public void addValidBlock(Block block) {
        validBlocks.add(block);
    }

    public boolean isValid(BlockState state) {
        return validBlocks.contains(state.getBlock());
    }
}
