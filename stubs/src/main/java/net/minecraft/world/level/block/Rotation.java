// Stand-in for the host's Rotation: quarter turns clockwise, seen from above.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction rotate(Direction direction) {
        // The ordinal is the number of clockwise quarter turns.
        for (int turn = 0; turn < ordinal(); turn++) {
            direction = direction.getClockWise();
        }
        return direction;
    }
}
