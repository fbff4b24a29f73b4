/*
 * Checks, once the mod's entrypoints have run, that the mod's blocks, their items, two block
 * entity types and the creative tab are all in the registries. The expected names are built once
 * and compared as ordered lists against both the block registry and the tab's display items. A
 * change in registration or listing order therefore fails the test just as a missing entry does.
 */
package com.fenlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistrationTest {
    @BeforeAll
    static void start() throws Exception {
        // Guarded so the entrypoints run only once per JVM, even when several test classes call
        // it; the registry stub throws if an id is registered a second time.
        TestHost.start();
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("decorative_workstations", path);
    }

    @Test
    void startRegistersEveryBlockWithItsItemTheEntityTypesAndTheTab() {
        List<String> names = new ArrayList<>(List.of("barrel_deco", "cartography_table_deco", "lectern_deco",
                "composter_deco", "smoker_deco", "fletching_table_deco", "grindstone_deco", "smithing_table_deco",
                "loom_deco", "cauldron_deco", "stonecutter_deco", "brewing_stand_deco", "blast_furnace_deco", "bell_deco"));
        // Adds one bed per dye colour in DyeColor.values() order after the fourteen workstations;
        // for example, WHITE gives white_bed_deco.
        Stream.of(DyeColor.values()).forEach(color -> names.add(color.name().toLowerCase() + "_bed_deco"));

        // The stub registry's keySet keeps registration order, so this checks order as well as
        // membership.
        assertEquals(names, BuiltInRegistries.BLOCK.keySet().stream()
                .filter(key -> key.namespace().equals("decorative_workstations")).map(Identifier::path).toList());
        for (String name : names) {
            Block block = BuiltInRegistries.BLOCK.getValue(id(name));
            Item item = BuiltInRegistries.ITEM.getValue(id(name));
            assertSame(item, block.asItem(), name);
            assertEquals(name.endsWith("_bed_deco") ? 1 : 64, item.getDefaultMaxStackSize(), name);
        }
        int colour = 0;
        // Relies on BEDS iterating in dye order, with colour walking DyeColor.values() alongside
        // it.
        for (Block bed : ModExtraBlocks.BEDS.values()) {
            assertEquals(DyeColor.values()[colour++], assertInstanceOf(DecoBedBlock.class, bed).getColor());
        }

        assertSame(ModBlocks.LECTERN_DECO_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("lectern_deco")));
        assertSame(ModExtraBlocks.BELL_DECO_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("bell_deco")));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("decoration"));
        assertEquals("itemGroup.decorative_workstations.decoration", tab.getDisplayName().key());
        assertSame(ModBlocks.BARREL_DECO.asItem(), tab.getIconItem().getItem());
        assertEquals(names, tab.getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).path()).toList());
    }
}
