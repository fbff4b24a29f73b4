/*
 * Declares decorative copies of vanilla workstation blocks and a creative tab listing them, all as
 * static fields whose initializers run when the class is first loaded. Each block goes through
 * ModBlockRegistrar with properties fully copied from its vanilla counterpart, and its factory
 * picks a plain Block, an oriented variant or a shape-delegating one. Fields initialize top to
 * bottom, so every block here exists before the tab that lists them is registered. The tab also
 * lists the bell and beds held by ModExtraBlocks, and initialize() only forces the class to load.
 */
package com.fenlevel;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
    // Les factories reçoivent les propriétés déjà scellées (avec la bonne clef d'enregistrement).
    public static final Block BARREL_DECO = ModBlockRegistrar.register("barrel_deco", props -> new DecoFacingBlock(Blocks.BARREL, props), BlockBehaviour.Properties.ofFullCopy(Blocks.BARREL));
    /**
     * Cartography, fletching and smithing tables use a plain Block: a full cube with a single
     * default state, so no orientation or shape override is needed.
     */
    public static final Block CARTOGRAPHY_TABLE_DECO = ModBlockRegistrar.register("cartography_table_deco", Block::new, BlockBehaviour.Properties.ofFullCopy(Blocks.CARTOGRAPHY_TABLE));
    // Blocs horizontaux : orientés comme le vrai bloc vanilla.
    public static final Block LECTERN_DECO = ModBlockRegistrar.register("lectern_deco", props -> new DecoHorizontalFacingBlock(Blocks.LECTERN, props), BlockBehaviour.Properties.ofFullCopy(Blocks.LECTERN));
    // Blocs à forme non pleine : on délègue getShape au vrai bloc vanilla.
    public static final Block COMPOSTER_DECO = ModBlockRegistrar.register("composter_deco", props -> new DecoShapeBlock(Blocks.COMPOSTER, props), BlockBehaviour.Properties.ofFullCopy(Blocks.COMPOSTER));
    /**
     * The copied properties carry the vanilla light function; lightLevel(state -> 0) replaces it
     * so this block emits no light in any state, and the blast furnace below does the same.
     */
    public static final Block SMOKER_DECO = ModBlockRegistrar.register("smoker_deco", props -> new DecoHorizontalFacingBlock(Blocks.SMOKER, props), BlockBehaviour.Properties.ofFullCopy(Blocks.SMOKER).lightLevel(state -> 0));
    public static final Block FLETCHING_TABLE_DECO = ModBlockRegistrar.register("fletching_table_deco", Block::new, BlockBehaviour.Properties.ofFullCopy(Blocks.FLETCHING_TABLE));
    /**
     * The grindstone gets its own class because its shape depends on both attach face and
     * horizontal facing, which DecoGrindstoneBlock passes on to the vanilla block.
     */
    public static final Block GRINDSTONE_DECO = ModBlockRegistrar.register("grindstone_deco", props -> new DecoGrindstoneBlock(Blocks.GRINDSTONE, props), BlockBehaviour.Properties.ofFullCopy(Blocks.GRINDSTONE));
    public static final Block SMITHING_TABLE_DECO = ModBlockRegistrar.register("smithing_table_deco", Block::new, BlockBehaviour.Properties.ofFullCopy(Blocks.SMITHING_TABLE));
    public static final Block LOOM_DECO = ModBlockRegistrar.register("loom_deco", props -> new DecoHorizontalFacingBlock(Blocks.LOOM, props), BlockBehaviour.Properties.ofFullCopy(Blocks.LOOM));
    public static final Block CAULDRON_DECO = ModBlockRegistrar.register("cauldron_deco", props -> new DecoShapeBlock(Blocks.CAULDRON, props), BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON));
    public static final Block STONECUTTER_DECO = ModBlockRegistrar.register("stonecutter_deco", props -> new DecoHorizontalFacingBlock(Blocks.STONECUTTER, props), BlockBehaviour.Properties.ofFullCopy(Blocks.STONECUTTER));
    public static final Block BREWING_STAND_DECO = ModBlockRegistrar.register("brewing_stand_deco", props -> new DecoShapeBlock(Blocks.BREWING_STAND, props), BlockBehaviour.Properties.ofFullCopy(Blocks.BREWING_STAND));
    public static final Block BLAST_FURNACE_DECO = ModBlockRegistrar.register("blast_furnace_deco", props -> new DecoHorizontalFacingBlock(Blocks.BLAST_FURNACE, props), BlockBehaviour.Properties.ofFullCopy(Blocks.BLAST_FURNACE).lightLevel(state -> 0));

    /**
     * Key decorative_workstations:decoration in the creative tab registry, used to register the
     * tab below.
     */
    public static final ResourceKey<CreativeModeTab> DECORATION_TAB_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), Identifier.fromNamespaceAndPath(DecorativeWorkstationsMod.MOD_ID, "decoration"));
    /**
     * Registered after every block field above; the icon and displayItems lambdas are stored and
     * only run later when the game builds the tab, so they just read fields that already hold
     * registered blocks.
     */
    public static final CreativeModeTab DECORATION_TAB = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, DECORATION_TAB_KEY,
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(BARREL_DECO.asItem()))
                    .title(Component.translatable("creativeTab.decorative_workstations.decoration"))
                    .displayItems((params, output) -> {
                        // Items appear in the tab in the order they are accepted here.
                        output.accept(BARREL_DECO.asItem());
                        output.accept(CARTOGRAPHY_TABLE_DECO.asItem());
                        output.accept(LECTERN_DECO.asItem());
                        output.accept(COMPOSTER_DECO.asItem());
                        output.accept(SMOKER_DECO.asItem());
                        output.accept(FLETCHING_TABLE_DECO.asItem());
                        output.accept(GRINDSTONE_DECO.asItem());
                        output.accept(SMITHING_TABLE_DECO.asItem());
                        output.accept(LOOM_DECO.asItem());
                        output.accept(CAULDRON_DECO.asItem());
                        output.accept(STONECUTTER_DECO.asItem());
                        output.accept(BREWING_STAND_DECO.asItem());
                        output.accept(BLAST_FURNACE_DECO.asItem());
                        // Reading a ModExtraBlocks field loads that class if it is not loaded yet,
                        // which runs its static blocks and registers the bell and beds before they
                        // are listed.
                        output.accept(ModExtraBlocks.BELL_DECO.asItem());
                        // BEDS is a LinkedHashMap, so the beds follow insertion order, white first
                        // and black last.
                        for (net.minecraft.world.level.block.Block bed : ModExtraBlocks.BEDS.values()) {
                            output.accept(bed.asItem());
                        }
                    }).build());

    // Trigger the class loading and static blocks
    public static void initialize() {
    }
}
