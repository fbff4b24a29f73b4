/*
 * Checks that the deco barrel, loom, grindstone and lectern take the same facing on placement as
 * their vanilla blocks. It also checks that they rotate and mirror the same way, and that each has
 * the vanilla outline for the same orientation. Each case builds a placement context from a
 * clicked face, a horizontal direction and a look direction, then reads the resulting state's
 * properties.
 */
package com.fenlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlacementTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    /**
     * The three directions go straight into the placement context, in the order clicked face,
     * horizontal direction, looking direction.
     */
    private static BlockState place(Block block, Direction clickedFace, Direction horizontal, Direction looking) {
        return block.getStateForPlacement(new BlockPlaceContext(clickedFace, horizontal, looking));
    }

    /**
     * Both outlines are taken with a null level and context, so they must depend on the state
     * alone.
     */
    private static void assertOutlineOf(BlockState vanilla, BlockState deco) {
        assertEquals(vanilla.getShape(null, POS, null), deco.getShape(null, POS, null));
    }

    @Test
    void decoBlocksFaceTurnAndOutlineLikeTheirVanillaBlocks() {
        // Looking down while clicking the top face leaves the barrel facing UP. A left-right
        // mirror does not change UP.
        BlockState barrel = place(ModBlocks.BARREL_DECO, Direction.UP, Direction.NORTH, Direction.DOWN);
        assertEquals(Direction.UP, barrel.getValue(BlockStateProperties.FACING));
        assertEquals(barrel, barrel.mirror(Mirror.LEFT_RIGHT));
        assertOutlineOf(Blocks.BARREL.defaultBlockState().setValue(BlockStateProperties.FACING, Direction.UP), barrel);

        // Looking north, the loom faces back toward the player, south. Turning south clockwise
        // gives west. LEFT_RIGHT swaps north and south, while FRONT_BACK only swaps east and west,
        // so south stays.
        BlockState loom = place(ModBlocks.LOOM_DECO, Direction.UP, Direction.NORTH, Direction.NORTH);
        assertEquals(Direction.SOUTH, loom.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertEquals(Direction.WEST, loom.rotate(Rotation.CLOCKWISE_90).getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertEquals(Direction.NORTH, loom.mirror(Mirror.LEFT_RIGHT).getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertEquals(Direction.SOUTH, loom.mirror(Mirror.FRONT_BACK).getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertOutlineOf(Blocks.LOOM.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH), loom);

        // Clicking an east face mounts the grindstone on the wall facing east. Clicking a bottom
        // face mounts it on the ceiling, taking the horizontal direction south.
        BlockState wall = place(ModBlocks.GRINDSTONE_DECO, Direction.EAST, Direction.WEST, Direction.WEST);
        assertEquals(AttachFace.WALL, wall.getValue(BlockStateProperties.ATTACH_FACE));
        assertEquals(Direction.EAST, wall.getValue(BlockStateProperties.HORIZONTAL_FACING));
        BlockState ceiling = place(ModBlocks.GRINDSTONE_DECO, Direction.DOWN, Direction.SOUTH, Direction.UP);
        assertEquals(AttachFace.CEILING, ceiling.getValue(BlockStateProperties.ATTACH_FACE));
        assertEquals(Direction.SOUTH, ceiling.getValue(BlockStateProperties.HORIZONTAL_FACING));
        // Rotation turns only the facing, south to west, and keeps the ceiling mount.
        BlockState turned = ceiling.rotate(Rotation.CLOCKWISE_90);
        assertEquals(AttachFace.CEILING, turned.getValue(BlockStateProperties.ATTACH_FACE));
        assertEquals(Direction.WEST, turned.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertOutlineOf(Blocks.GRINDSTONE.defaultBlockState()
                .setValue(BlockStateProperties.ATTACH_FACE, AttachFace.CEILING)
                .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH), ceiling);

        // Looking east, the lectern faces west and starts without a book. West turns clockwise to
        // north, and FRONT_BACK swaps it to east.
        BlockState lectern = place(ModBlocks.LECTERN_DECO, Direction.UP, Direction.EAST, Direction.EAST);
        assertEquals(Direction.WEST, lectern.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertFalse(lectern.getValue(BlockStateProperties.HAS_BOOK));
        assertEquals(Direction.NORTH, lectern.rotate(Rotation.CLOCKWISE_90).getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertEquals(Direction.EAST, lectern.mirror(Mirror.FRONT_BACK).getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertOutlineOf(Blocks.LECTERN.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.WEST), lectern);
    }
}
