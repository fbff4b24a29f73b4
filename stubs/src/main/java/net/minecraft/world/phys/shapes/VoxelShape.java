// Stand-in for the host's VoxelShape: a box; equal boxes are equal shapes.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/**
 * One box only, where the game's shapes may join many.
 */
public record VoxelShape(AABB bounds) {
}
