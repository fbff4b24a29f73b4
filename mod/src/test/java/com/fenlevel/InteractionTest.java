/*
 * Checks what using each deco block without an item does on each side. The toggle blocks step
 * through their whole cycle with their sounds on the server, and change nothing on the client.
 * ToggleSpec handles values outside its cycle and an empty cycle. The lectern takes and loses its
 * book, the bell rings under a cooldown, and the beds ignore use.
 */
package com.fenlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InteractionTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    /**
     * The placed block starts in its default state. clientSide picks which side the level acts as.
     */
    private static Level levelWith(Block block, boolean clientSide) {
        Level level = new Level(clientSide);
        level.setBlock(POS, block.defaultBlockState(), Block.UPDATE_ALL);
        return level;
    }

    /**
     * Uses the block at POS with an empty hand, as if clicking the given face.
     */
    private static InteractionResult use(Level level, Direction face) {
        return level.getBlockState(POS).useWithoutItem(level, new Player(), new BlockHitResult(face, POS));
    }

    /**
     * Each use must succeed, and the look is read after it. So looks lists the states that follow
     * the default, ending back at the start. Sounds are compared in order against everything the
     * level played.
     */
    private static void assertCycle(Block block, Function<BlockState, ?> look, List<?> looks, List<SoundEvent> sounds) {
        Level level = levelWith(block, false);
        List<Object> seen = new ArrayList<>();
        for (int i = 0; i < looks.size(); i++) {
            assertEquals(InteractionResult.SUCCESS, use(level, Direction.UP));
            seen.add(look.apply(level.getBlockState(POS)));
        }
        assertEquals(looks, seen);
        assertEquals(sounds, level.sounds);
    }

    private static List<Boolean> bottles(BlockState state) {
        return List.of(state.getValue(BlockStateProperties.HAS_BOTTLE_0),
                state.getValue(BlockStateProperties.HAS_BOTTLE_1), state.getValue(BlockStateProperties.HAS_BOTTLE_2));
    }

    @Test
    void toggleBlocksWalkTheirWholeCycleOnTheServerOnly() {
        // Nine uses take the composter from 0 up to 8 and back to 0, with one fill sound for each.
        assertCycle(ModBlocks.COMPOSTER_DECO, state -> state.getValue(BlockStateProperties.LEVEL_COMPOSTER),
                List.of(1, 2, 3, 4, 5, 6, 7, 8, 0), Collections.nCopies(9, SoundEvents.COMPOSTER_FILL));
        // The smoker and the blast furnace only flip LIT, and play no sound.
        assertCycle(ModBlocks.SMOKER_DECO, state -> state.getValue(BlockStateProperties.LIT), List.of(true, false), List.of());
        assertCycle(ModBlocks.BLAST_FURNACE_DECO, state -> state.getValue(BlockStateProperties.LIT), List.of(true, false), List.of());
        assertCycle(ModBlocks.CAULDRON_DECO, state -> state.getValue(CauldronSpecs.STAGE), List.of(1, 2, 3, 4, 5, 6, 7, 0),
                List.of(SoundEvents.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY,
                        SoundEvents.BUCKET_EMPTY_LAVA, SoundEvents.BUCKET_EMPTY_POWDER_SNOW,
                        SoundEvents.BUCKET_EMPTY_POWDER_SNOW, SoundEvents.BUCKET_EMPTY_POWDER_SNOW,
                        SoundEvents.BUCKET_FILL_POWDER_SNOW));
        // Bottles fill from slot 0 upward, and the fourth use empties all three.
        assertCycle(ModBlocks.BREWING_STAND_DECO, InteractionTest::bottles,
                List.of(List.of(true, false, false), List.of(true, true, false), List.of(true, true, true),
                        List.of(false, false, false)), Collections.nCopies(4, SoundEvents.BOTTLE_FILL));

        // On the client, use still answers SUCCESS, but the state stays at its default and no
        // sound plays.
        for (Block block : List.of(ModBlocks.COMPOSTER_DECO, ModBlocks.SMOKER_DECO, ModBlocks.CAULDRON_DECO,
                ModBlocks.BREWING_STAND_DECO, ModBlocks.BLAST_FURNACE_DECO)) {
            Level client = levelWith(block, true);
            assertEquals(InteractionResult.SUCCESS, use(client, Direction.UP));
            assertEquals(block.defaultBlockState(), client.getBlockState(POS));
            assertTrue(client.sounds.isEmpty());
        }
    }

    @Test
    void toggleSpecRestartsUnknownValuesWrapsAndRefusesAnEmptyCycle() {
        // With start 2 and cycle 2, 5, 7: next(2) is 5, next(7) wraps back to 2, and next(3),
        // which is not in the cycle, restarts at 2. A null sound is accepted here.
        ToggleSpec<Integer> spec = new ToggleSpec<>(
                new SinglePropertyToggleState<>(BlockStateProperties.LEVEL_COMPOSTER), 2, List.of(2, 5, 7), null);
        assertEquals(5, spec.next(2));
        assertEquals(2, spec.next(7));
        assertEquals(2, spec.next(3));
        assertThrows(IllegalArgumentException.class, () -> new ToggleSpec<>(
                new SinglePropertyToggleState<>(BlockStateProperties.LIT), false, List.of(), null));

        // Bottles in slots 0 and 2 read as a count of 2. The count is the number of filled slots,
        // not the length of a filled run from slot 0.
        BlockState outerBottles = ModBlocks.BREWING_STAND_DECO.defaultBlockState()
                .setValue(BlockStateProperties.HAS_BOTTLE_0, true).setValue(BlockStateProperties.HAS_BOTTLE_2, true);
        assertEquals(2, BrewingStandSpecs.SPEC.state().get(outerBottles));
    }

    @Test
    void lecternPutsDownAndTakesAwayItsBook() {
        Level level = levelWith(ModBlocks.LECTERN_DECO, false);
        assertInstanceOf(DecoLecternBlockEntity.class, level.getBlockEntity(POS));
        // Only putting the book down plays BOOK_PUT. Taking it away adds no sound, so the list
        // still holds one entry.
        assertEquals(InteractionResult.SUCCESS, use(level, Direction.UP));
        assertTrue(level.getBlockState(POS).getValue(BlockStateProperties.HAS_BOOK));
        assertEquals(List.of(SoundEvents.BOOK_PUT), level.sounds);
        assertEquals(InteractionResult.SUCCESS, use(level, Direction.UP));
        assertFalse(level.getBlockState(POS).getValue(BlockStateProperties.HAS_BOOK));
        assertEquals(List.of(SoundEvents.BOOK_PUT), level.sounds);

        // On the client, use succeeds but no book appears.
        Level client = levelWith(ModBlocks.LECTERN_DECO, true);
        assertEquals(InteractionResult.SUCCESS, use(client, Direction.UP));
        assertFalse(client.getBlockState(POS).getValue(BlockStateProperties.HAS_BOOK));
    }

    @Test
    void bellRingsTowardTheClickedFaceAtMostOncePerFiveTicks() {
        // The first ring starts at age 0 toward the clicked face. A use 4 ticks later is ignored,
        // while a use 5 ticks later rings again and turns the bell west.
        Level level = levelWith(ModExtraBlocks.BELL_DECO, false);
        DecoBellBlockEntity bell = assertInstanceOf(DecoBellBlockEntity.class, level.getBlockEntity(POS));
        assertEquals(InteractionResult.SUCCESS, use(level, Direction.EAST));
        assertEquals(List.of(SoundEvents.BELL_BLOCK), level.sounds);
        assertTrue(bell.isRinging());
        assertEquals(0, bell.getRingAge());
        assertEquals(Direction.EAST, bell.getRingDirection());

        for (int tick = 0; tick < 4; tick++) level.tick();
        use(level, Direction.WEST);
        assertEquals(1, level.sounds.size());
        level.tick();
        use(level, Direction.WEST);
        assertEquals(2, level.sounds.size());
        assertEquals(Direction.WEST, bell.getRingDirection());

        // Counting from the second ring, the bell is still ringing after 49 ticks and stops on the
        // 50th.
        for (int tick = 0; tick < 49; tick++) level.tick();
        assertTrue(bell.isRinging());
        level.tick();
        assertFalse(bell.isRinging());
    }

    @Test
    void decoBedsHoldTheBedEntityAndIgnoreUse() {
        // Each deco bed carries the vanilla bed entity type. Use passes and leaves both the state
        // and the sounds untouched.
        for (Block bed : ModExtraBlocks.BEDS.values()) {
            Level level = levelWith(bed, false);
            assertSame(BlockEntityType.BED, level.getBlockEntity(POS).getType());
            assertEquals(InteractionResult.PASS, use(level, Direction.UP));
            assertEquals(bed.defaultBlockState(), level.getBlockState(POS));
            assertTrue(level.sounds.isEmpty());
        }
    }
}
