/*
 * Creates and registers the mod's deco blocks, the lectern's block entity type and a creative tab,
 * all as static fields that are set when the class is first initialized. Each block copies the
 * full behaviour properties of the vanilla block it imitates and is built by a factory:
 * Block::new, DecoBlock.plain given the vanilla block and a facing strategy, or a DecoBlock with a
 * spec, a facing strategy and a physical effect. Static fields initialize in declaration order, so
 * the block entity type and the tab sit below the blocks they reference.
 */
package com.fenlevel;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
    /**
     * DIRECTIONAL lets the barrel copy face any of the six directions.
     */
    public static final Block BARREL_DECO = ModBlockRegistrar.register(
            "barrel_deco",
            DecoBlock.plain(Blocks.BARREL, FacingStrategy.DIRECTIONAL),
            BlockBehaviour.Properties.ofFullCopy(Blocks.BARREL)
    );

    /**
     * Block::new gives a block with no facing property, so it has a single state.
     */
    public static final Block CARTOGRAPHY_TABLE_DECO = ModBlockRegistrar.register(
            "cartography_table_deco",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.CARTOGRAPHY_TABLE)
    );

    /**
     * The lectern copy has its own block class, which the block entity type below is bound to.
     */
    public static final Block LECTERN_DECO = ModBlockRegistrar.register(
            "lectern_deco",
            props -> new DecoLecternBlock(Blocks.LECTERN, props),
            BlockBehaviour.Properties.ofFullCopy(Blocks.LECTERN)
    );

    /**
     * Must come after LECTERN_DECO, because it refers to that block and static fields initialize
     * in textual order.
     */
    public static final BlockEntityType<DecoLecternBlockEntity> LECTERN_DECO_ENTITY_TYPE = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("decorative_workstations", "lectern_deco"),
            FabricBlockEntityTypeBuilder.create(
                    DecoLecternBlockEntity::new,
                    LECTERN_DECO
            ).build()
    );

    /**
     * Passes PhysicalEffectStrategy.NONE, while the smoker, cauldron, brewing stand and blast
     * furnace pass their own EFFECT.
     */
    public static final Block COMPOSTER_DECO = ModBlockRegistrar.register(
            "composter_deco",
            props -> new DecoBlock<>(Blocks.COMPOSTER, props, ComposterSpecs.SPEC, FacingStrategy.NONE,
                    PhysicalEffectStrategy.NONE),
            BlockBehaviour.Properties.ofFullCopy(Blocks.COMPOSTER)
    );

    public static final Block SMOKER_DECO = ModBlockRegistrar.register(
            "smoker_deco",
            props -> new DecoBlock<>(Blocks.SMOKER, props, SmokerSpecs.SPEC, FacingStrategy.HORIZONTAL,
                    SmokerSpecs.EFFECT),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SMOKER)
    );

    public static final Block FLETCHING_TABLE_DECO = ModBlockRegistrar.register(
            "fletching_table_deco",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.FLETCHING_TABLE)
    );

    /**
     * FACE_HORIZONTAL lets the grindstone copy attach to a floor, a wall or a ceiling.
     */
    public static final Block GRINDSTONE_DECO = ModBlockRegistrar.register(
            "grindstone_deco",
            DecoBlock.plain(Blocks.GRINDSTONE, FacingStrategy.FACE_HORIZONTAL),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRINDSTONE)
    );

    public static final Block SMITHING_TABLE_DECO = ModBlockRegistrar.register(
            "smithing_table_deco",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SMITHING_TABLE)
    );

    public static final Block LOOM_DECO = ModBlockRegistrar.register(
            "loom_deco",
            DecoBlock.plain(Blocks.LOOM, FacingStrategy.HORIZONTAL),
            BlockBehaviour.Properties.ofFullCopy(Blocks.LOOM)
    );

    public static final Block CAULDRON_DECO = ModBlockRegistrar.register(
            "cauldron_deco",
            props -> new DecoBlock<>(Blocks.CAULDRON, props, CauldronSpecs.SPEC, FacingStrategy.NONE,
                    CauldronSpecs.EFFECT),
            BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON)
    );

    public static final Block STONECUTTER_DECO = ModBlockRegistrar.register(
            "stonecutter_deco",
            DecoBlock.plain(Blocks.STONECUTTER, FacingStrategy.HORIZONTAL),
            BlockBehaviour.Properties.ofFullCopy(Blocks.STONECUTTER)
    );

    public static final Block BREWING_STAND_DECO = ModBlockRegistrar.register(
            "brewing_stand_deco",
            props -> new DecoBlock<>(Blocks.BREWING_STAND, props, BrewingStandSpecs.SPEC, FacingStrategy.NONE,
                    BrewingStandSpecs.EFFECT),
            BlockBehaviour.Properties.ofFullCopy(Blocks.BREWING_STAND)
    );

    public static final Block BLAST_FURNACE_DECO = ModBlockRegistrar.register(
            "blast_furnace_deco",
            props -> new DecoBlock<>(Blocks.BLAST_FURNACE, props, BlastFurnaceSpecs.SPEC, FacingStrategy.HORIZONTAL,
                    BlastFurnaceSpecs.EFFECT),
            BlockBehaviour.Properties.ofFullCopy(Blocks.BLAST_FURNACE)
    );

    /**
     * The key gives the tab a fixed identifier in the decorative_workstations namespace.
     */
    public static final ResourceKey<CreativeModeTab> DECORATION_TAB_KEY = ResourceKey.create(
            BuiltInRegistries.CREATIVE_MODE_TAB.key(),
            Identifier.fromNamespaceAndPath("decorative_workstations", "decoration")
    );

    public static final CreativeModeTab DECORATION_TAB = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            DECORATION_TAB_KEY,
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(BARREL_DECO.asItem()))
                    .title(Component.translatable("itemGroup.decorative_workstations.decoration"))
                    .displayItems((parameters, output) -> {
                        // Items appear in the tab in the order accepted here; the inspection
                        // scanner's decorative set holds these same fourteen blocks plus the beds,
                        // so a new deco block must join both to be listed and highlighted.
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
                        output.accept(ModExtraBlocks.BELL_DECO.asItem());

                        // Bed items follow in the iteration order of the BEDS map.
                        for (Block block : ModExtraBlocks.BEDS.values()) {
                            output.accept(block.asItem());
                        }
                    }).build()
    );

    /**
     * Empty; calling it forces class initialization, which runs every registration above.
     */
    public static void initialize() {
    }
}
