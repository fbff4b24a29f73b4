/*
 * Registers a decorative bell block with its own block entity type, then one decorative bed per
 * vanilla bed colour. Each bed copies the properties and colour of the vanilla bed it is built
 * from. All of this runs in static initialisers, top to bottom, when the class first loads, so
 * declaration order matters: the bell block exists before its entity type, and the source map is
 * filled before the loop reads it. BEDS ends up in the same order the sources were added.
 */
package com.fenlevel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityType;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Registrar for additional decorative blocks (the bell, and 16 non-functional beds). */
public class ModExtraBlocks {
    /**
     * Registered first because the block entity type below is built for this block and reads this
     * field during class initialisation.
     */
    public static final Block BELL_DECO = ModBlockRegistrar.register(
            "bell_deco", DecoBellBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.BELL)
    );

    /**
     * Binds DecoBellBlockEntity to BELL_DECO under the decorative_workstations namespace, so it
     * depends on BELL_DECO already being registered.
     */
    public static final BlockEntityType<DecoBellBlockEntity> BELL_DECO_ENTITY_TYPE = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("decorative_workstations", "bell_deco"),
            FabricBlockEntityTypeBuilder.create(
                    DecoBellBlockEntity::new,
                    BELL_DECO
            ).build()
    );

    /** One entry per vanilla dye colour, mapping the registry name to the vanilla bed it copies. */
    private static final Map<String, Supplier<Block>> BED_SOURCES = new LinkedHashMap<>();

    static {
        // Suppliers defer reading the vanilla beds until the loop below calls get(), and the
        // LinkedHashMap keeps this insertion order for registration.
        BED_SOURCES.put("white_bed_deco", () -> Blocks.BED.white());
        BED_SOURCES.put("orange_bed_deco", () -> Blocks.BED.orange());
        BED_SOURCES.put("magenta_bed_deco", () -> Blocks.BED.magenta());
        BED_SOURCES.put("light_blue_bed_deco", () -> Blocks.BED.lightBlue());
        BED_SOURCES.put("yellow_bed_deco", () -> Blocks.BED.yellow());
        BED_SOURCES.put("lime_bed_deco", () -> Blocks.BED.lime());
        BED_SOURCES.put("pink_bed_deco", () -> Blocks.BED.pink());
        BED_SOURCES.put("gray_bed_deco", () -> Blocks.BED.gray());
        BED_SOURCES.put("light_gray_bed_deco", () -> Blocks.BED.lightGray());
        BED_SOURCES.put("cyan_bed_deco", () -> Blocks.BED.cyan());
        BED_SOURCES.put("purple_bed_deco", () -> Blocks.BED.purple());
        BED_SOURCES.put("blue_bed_deco", () -> Blocks.BED.blue());
        BED_SOURCES.put("brown_bed_deco", () -> Blocks.BED.brown());
        BED_SOURCES.put("green_bed_deco", () -> Blocks.BED.green());
        BED_SOURCES.put("red_bed_deco", () -> Blocks.BED.red());
        BED_SOURCES.put("black_bed_deco", () -> Blocks.BED.black());
    }

    /** Registered beds, keyed by registry name; filled by the loop below. */
    public static final Map<String, Block> BEDS = new LinkedHashMap<>();

    static {
        for (var entry : BED_SOURCES.entrySet()) {
            String name = entry.getKey();
            Block source = entry.getValue().get();
            // The cast assumes each supplier returns a BedBlock; any other block would throw
            // ClassCastException here, during class loading.
            DyeColor color = ((BedBlock) source).getColor();
            Block bed = ModBlockRegistrar.registerNonStackable(
                    name,
                    props -> new DecoBedBlock(color, props),
                    BlockBehaviour.Properties.ofFullCopy(source)
            );
            // A bed holds the vanilla bed's block entity, so that type must accept each deco bed.
            ((FabricBlockEntityType) BlockEntityType.BED).addValidBlock(bed);
            BEDS.put(name, bed);
        }
    }

    /** Forces this class to load so the registrations above run. */
    public static void initialize() {}
}
