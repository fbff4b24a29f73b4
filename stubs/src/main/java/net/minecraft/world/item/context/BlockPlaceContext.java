// Stand-in for the host's BlockPlaceContext: the clicked face and where the placer looks.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction clickedFace;
    private final Direction horizontalDirection;
    private final Direction nearestLookingDirection;

    /**
     * Takes the three directions as given, where the game's works them out from the placing player
     * and the hit.
     */
    public BlockPlaceContext(Direction clickedFace, Direction horizontalDirection, Direction nearestLookingDirection) {
        this.clickedFace = clickedFace;
        this.horizontalDirection = horizontalDirection;
        this.nearestLookingDirection = nearestLookingDirection;
    }

    public Direction getClickedFace() {
        return clickedFace;
    }

    public Direction getHorizontalDirection() {
        return horizontalDirection;
    }

    public Direction getNearestLookingDirection() {
        return nearestLookingDirection;
    }
}
