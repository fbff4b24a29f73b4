// Stand-in for Fabric API's FabricBlockEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class FabricBlockEntityTypeBuilder<T extends BlockEntity> {
    private final Block[] blocks;

    private FabricBlockEntityTypeBuilder(Block[] blocks) {
        this.blocks = blocks;
    }

    /**
     * Drops the factory; Fabric's builder keeps it to create the block entities.
     */
    public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, Block... blocks) {
        return new FabricBlockEntityTypeBuilder<>(blocks);
    }

    public BlockEntityType<T> build() {
        return new BlockEntityType<>(blocks);
    }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
