// Stand-in for the host's Entity: only its block position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
    private BlockPos position = new BlockPos(0, 0, 0);

    public BlockPos blockPosition() {
        return position;
    }

    public void setPos(BlockPos position) {
        this.position = position;
    }
}
