// Stand-in for the host's Direction: the six directions in 3D data value order, with their axes.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction from3DDataValue(int value) {
        // Up and down come back unchanged here, unlike the game, which throws for them.
        return values()[Math.abs(value % 6)];
    }

    public int get3DDataValue() {
        return ordinal();
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepZ() {
        return stepZ;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    /** A quarter turn clockwise seen from above; up and down stay as they are. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> this;
        };
    }

    public Axis getAxis() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() {
            return this != Y;
        }
    }
}
