/*
 * Exercises inspection from key press to highlight list. It clicks the key and runs client ticks,
 * then checks which deco blocks the scanner reports at different radii. It also checks that a pass
 * keeps its starting centre when the player moves, and that blocks outside a level's height are
 * skipped. ModConfig and the scanner are static and shared, so after each test the mode is
 * switched off, the feature re-enabled and the scanner reset.
 */
package com.fenlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InspectionTest {
    private static final BlockPos CENTRE = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    @AfterEach
    void switchOff() {
        ModConfig.get().inspectionModeActive = false;
        ModConfig.get().inspectionFeatureEnabled = true;
        InspectionScanner.reset();
    }

    @Test
    void keyTogglesInspectionWhoseScanFindsTheDecoBlocksWithinTheDistance() {
        ClientLevel level = new ClientLevel(-64, 384);
        BlockPos lectern = new BlockPos(3, 64, 0);
        // The lectern is 3 blocks out and the cauldron 12, so radius 8 finds only the lectern and
        // radius 16 finds both. The barrel is a vanilla block and must never be highlighted.
        BlockPos cauldron = new BlockPos(0, 64, 12);
        level.setBlock(lectern, ModBlocks.LECTERN_DECO.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(cauldron, ModBlocks.CAULDRON_DECO.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(new BlockPos(1, 64, 0), Blocks.BARREL.defaultBlockState(), Block.UPDATE_ALL);
        LocalPlayer player = new LocalPlayer();
        player.setPos(CENTRE);
        Minecraft.getInstance().level = level;
        Minecraft.getInstance().player = player;
        ModConfig config = ModConfig.get();
        config.maxRenderDistance = 8;

        TestHost.clickInspectionKey();
        // Twenty ticks cover a full pass, which takes 6 ticks at radius 8.
        TestHost.clientTicks(20);
        assertTrue(config.inspectionModeActive);
        assertEquals(List.of(lectern), InspectionScanner.highlightState());
        // A message appears because showToggle is on by default.
        assertEquals(List.of(Component.translatable("message.decorative_workstations.inspection_on")), player.actionBarMessages);

        config.maxRenderDistance = 16;
        TestHost.clientTicks(20);
        assertEquals(Set.of(lectern, cauldron), Set.copyOf(InspectionScanner.highlightState()));

        TestHost.clickInspectionKey();
        TestHost.clientTicks(1);
        // One tick is enough, because the toggle and its reset happen in the tick that drains the
        // press.
        assertFalse(config.inspectionModeActive);
        assertTrue(InspectionScanner.highlightState().isEmpty());
        assertEquals(Component.translatable("message.decorative_workstations.inspection_off"), player.actionBarMessages.getLast());

        // With the feature off, the press is drained but changes nothing, so no third message is
        // shown.
        config.inspectionFeatureEnabled = false;
        TestHost.clickInspectionKey();
        TestHost.clientTicks(1);
        assertFalse(config.inspectionModeActive);
        assertEquals(2, player.actionBarMessages.size());
    }

    @Test
    void scanKeepsItsCentreSkipsOutsideTheWorldAndDropsHighlightsOnANewRadius() {
        // A pass over radius 8 takes 6 ticks and reaches the (-1, -1, -1) section last.
        ClientLevel level = new ClientLevel(-64, 384);
        BlockPos bell = new BlockPos(-4, 60, -4);
        level.setBlock(bell, ModExtraBlocks.BELL_DECO.defaultBlockState(), Block.UPDATE_ALL);
        // The pass starts at the centre. The following ticks give a far-away position, yet the
        // bell near the origin is still found, so the running pass keeps its first centre.
        InspectionScanner.tick(level, CENTRE, 8);
        for (int tick = 0; tick < 9; tick++) {
            InspectionScanner.tick(level, new BlockPos(100, 64, 100), 8);
        }
        assertEquals(List.of(bell), InspectionScanner.highlightState());
        // A new radius discards the old highlights at once.
        InspectionScanner.tick(level, CENTRE, 16);
        assertTrue(InspectionScanner.highlightState().isEmpty());

        ClientLevel shallow = new ClientLevel(64, 16);
        BlockPos inside = new BlockPos(0, 64, 2);
        shallow.setBlock(inside, ModBlocks.LOOM_DECO.defaultBlockState(), Block.UPDATE_ALL);
        // Only the loom at y 64 is expected. The one at y 63 must be skipped as outside this
        // level.
        shallow.setBlock(new BlockPos(0, 63, 2), ModBlocks.LOOM_DECO.defaultBlockState(), Block.UPDATE_ALL);
        // Clears the earlier pass so its centre and radius do not carry over to the new level.
        InspectionScanner.reset();
        for (int tick = 0; tick < 6; tick++) {
            InspectionScanner.tick(shallow, CENTRE, 8);
        }
        assertEquals(List.of(inside), InspectionScanner.highlightState());
    }
}
