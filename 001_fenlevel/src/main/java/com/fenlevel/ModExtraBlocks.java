package com.fenlevel;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModExtraBlocks {
    // Cloche décorative : copie de Blocks.BELL.
    public static final Block BELL_DECO = ModBlockRegistrar.register("bell_deco", DecoBellBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.BELL));

    static {
        // Le type d'entité de bloc de la cloche doit accepter la copie décorative.
        ((FabricBlockEntityType) BlockEntityType.BELL).addValidBlock(BELL_DECO);
    }

    /**
     * The insertion order here fixes the registration order and the creative tab order.
     */
    private static final Map<String, Block> BED_SOURCES = new LinkedHashMap<>();
    static {
        BED_SOURCES.put("white_bed_deco", Blocks.WHITE_BED);
        BED_SOURCES.put("orange_bed_deco", Blocks.ORANGE_BED);
        BED_SOURCES.put("magenta_bed_deco", Blocks.MAGENTA_BED);
        BED_SOURCES.put("light_blue_bed_deco", Blocks.LIGHT_BLUE_BED);
        BED_SOURCES.put("yellow_bed_deco", Blocks.YELLOW_BED);
        BED_SOURCES.put("lime_bed_deco", Blocks.LIME_BED);
        BED_SOURCES.put("pink_bed_deco", Blocks.PINK_BED);
        BED_SOURCES.put("gray_bed_deco", Blocks.GRAY_BED);
        BED_SOURCES.put("light_gray_bed_deco", Blocks.LIGHT_GRAY_BED);
        BED_SOURCES.put("cyan_bed_deco", Blocks.CYAN_BED);
        BED_SOURCES.put("purple_bed_deco", Blocks.PURPLE_BED);
        BED_SOURCES.put("blue_bed_deco", Blocks.BLUE_BED);
        BED_SOURCES.put("brown_bed_deco", Blocks.BROWN_BED);
        BED_SOURCES.put("green_bed_deco", Blocks.GREEN_BED);
        BED_SOURCES.put("red_bed_deco", Blocks.RED_BED);
        BED_SOURCES.put("black_bed_deco", Blocks.BLACK_BED);
    }

    // Chaque lit décoratif reprend la couleur de son modèle vanilla ; le comportement
    // (couchage impossible) est sur DecoBedBlock.
    public static final Map<String, Block> BEDS = new LinkedHashMap<>();

    static {
        // The cast assumes each source is a BedBlock. Any other block would throw
        // ClassCastException while the class loads.
        BED_SOURCES.forEach((name, source) -> {
            DyeColor color = ((BedBlock) source).getColor();
            Block bed = ModBlockRegistrar.registerNonStackable(name, props -> new DecoBedBlock(color, props), BlockBehaviour.Properties.ofFullCopy(source));
            // Le type d'entité de bloc des lits doit accepter chaque lit décoratif.
            ((FabricBlockEntityType) BlockEntityType.BED).addValidBlock(bed);
            BEDS.put(name, bed);
        });
    }

    /**
     * Déclenche le class-loading : bloc/item de la cloche et de chaque lit.
     */
    public static void initialize() {
    }
}
