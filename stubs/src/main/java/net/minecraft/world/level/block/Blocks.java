// Stand-in for the host's Blocks: plain vanilla blocks carrying the state properties that the mod
// sets on them; their outline is a full block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public final class Blocks {
    public static final Block AIR = block();
    public static final Block BARREL = block(BlockStateProperties.FACING);
    public static final Block CARTOGRAPHY_TABLE = block();
    public static final Block LECTERN = block(BlockStateProperties.HORIZONTAL_FACING);
    public static final Block COMPOSTER = block();
    public static final Block SMOKER = block(BlockStateProperties.HORIZONTAL_FACING);
    public static final Block FLETCHING_TABLE = block();
    public static final Block GRINDSTONE = block(BlockStateProperties.ATTACH_FACE, BlockStateProperties.HORIZONTAL_FACING);
    public static final Block SMITHING_TABLE = block();
    public static final Block LOOM = block(BlockStateProperties.HORIZONTAL_FACING);
    public static final Block CAULDRON = block();
    public static final Block STONECUTTER = block(BlockStateProperties.HORIZONTAL_FACING);
    public static final Block BREWING_STAND = block();
    public static final Block BLAST_FURNACE = block(BlockStateProperties.HORIZONTAL_FACING);
    public static final Block BELL = block();
    public static final Beds BED = new Beds(bed(DyeColor.WHITE), bed(DyeColor.ORANGE), bed(DyeColor.MAGENTA),
            bed(DyeColor.LIGHT_BLUE), bed(DyeColor.YELLOW), bed(DyeColor.LIME), bed(DyeColor.PINK), bed(DyeColor.GRAY),
            bed(DyeColor.LIGHT_GRAY), bed(DyeColor.CYAN), bed(DyeColor.PURPLE), bed(DyeColor.BLUE), bed(DyeColor.BROWN),
            bed(DyeColor.GREEN), bed(DyeColor.RED), bed(DyeColor.BLACK));

    private Blocks() {
    }

    /**
     * Each block is a plain Block without the other state properties and behaviour of the game's,
     * such as the barrel's open flag or the lectern's book.
     */
    private static Block block(Property<?>... properties) {
        return new Block(new BlockBehaviour.Properties()) {
            @Override
            protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
                builder.add(properties);
            }
        };
    }

    /**
     * These beds have no state properties, where the game's carry facing, part and occupied.
     */
    private static BedBlock bed(DyeColor color) {
        BedBlock bed = new BedBlock(color, new BlockBehaviour.Properties());
        BlockEntityType.BED.addValidBlock(bed);
        return bed;
    }

    /** The sixteen beds, one per dye colour. */
    public record Beds(BedBlock white, BedBlock orange, BedBlock magenta, BedBlock lightBlue, BedBlock yellow,
                       BedBlock lime, BedBlock pink, BedBlock gray, BedBlock lightGray, BedBlock cyan,
                       BedBlock purple, BedBlock blue, BedBlock brown, BedBlock green, BedBlock red,
                       BedBlock black) {
    }
}
