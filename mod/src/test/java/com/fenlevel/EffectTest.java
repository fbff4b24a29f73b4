/*
 * Checks the animate-tick smoke and sounds of the furnace-like deco blocks and the brewing stand,
 * and what the deco cauldron does to an entity inside it at each stage. Each RandomSource lambda
 * returns the same value for every draw, so particle offsets and the one-in-ten sound rolls are
 * exact.
 */
package com.fenlevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EffectTest {
    private static final BlockPos POS = new BlockPos(10, 64, -20);
    /** 0.9 puts the smoke 0.24 to the side and skips the one-in-ten sounds; 0.05 plays them. */
    private static final RandomSource SIDEWAYS = () -> 0.9;
    private static final RandomSource SOUNDING = () -> 0.05;

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    /**
     * Runs one animate tick on a fresh client-side level, then returns that level so the caller
     * can read the particles and sounds it recorded.
     */
    private static Level animate(Block block, BlockState state, RandomSource random) {
        Level level = new Level(true);
        block.animateTick(state, level, POS, random);
        return level;
    }

    /**
     * Only usable for blocks whose state has LIT.
     */
    private static BlockState lit(Block block, boolean lit) {
        return block.defaultBlockState().setValue(BlockStateProperties.LIT, lit);
    }

    @Test
    void litFurnacesAndTheBrewingStandSmoke() {
        // In each facing, the smoke sits 0.52 out along the facing axis and 0.24 across it, since
        // 0.9 * 0.6 - 0.3 = 0.24. For EAST that gives x = 10.5 + 0.52 = 11.02 and z = -19.5 + 0.24
        // = -19.26.
        for (Direction facing : List.of(Direction.EAST, Direction.WEST, Direction.NORTH, Direction.SOUTH)) {
            BlockState state = lit(ModBlocks.BLAST_FURNACE_DECO, true).setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
            Level.Particle smoke = animate(ModBlocks.BLAST_FURNACE_DECO, state, SIDEWAYS).particles.getFirst();
            assertEquals(ParticleTypes.SMOKE, smoke.type());
            assertEquals(POS.getX() + 0.5 + (facing.getStepX() != 0 ? facing.getStepX() * 0.52 : 0.24), smoke.x(), 1e-9);
            assertEquals(POS.getZ() + 0.5 + (facing.getStepZ() != 0 ? facing.getStepZ() * 0.52 : 0.24), smoke.z(), 1e-9);
        }
        // 0.05 is below the 0.1 threshold, so a lit furnace plays its crackle on this tick.
        Level crackling = animate(ModBlocks.BLAST_FURNACE_DECO, lit(ModBlocks.BLAST_FURNACE_DECO, true), SOUNDING);
        assertEquals(List.of(SoundEvents.BLASTFURNACE_FIRE_CRACKLE), crackling.sounds);
        // Unlit states produce no smoke at all.
        assertTrue(animate(ModBlocks.BLAST_FURNACE_DECO, lit(ModBlocks.BLAST_FURNACE_DECO, false), SOUNDING).particles.isEmpty());

        Level smoker = animate(ModBlocks.SMOKER_DECO, lit(ModBlocks.SMOKER_DECO, true), SOUNDING);
        // The smoker's smoke sits above the top face, at 64 + 1 + 0.02 = 65.02.
        assertTrue(smoker.particles.getFirst().y() > POS.getY() + 1);
        assertEquals(List.of(SoundEvents.SMOKER_SMOKE), smoker.sounds);
        assertTrue(animate(ModBlocks.SMOKER_DECO, lit(ModBlocks.SMOKER_DECO, false), SOUNDING).particles.isEmpty());

        // The brewing stand has no lit check, so its plain default state already smokes.
        Level brewing = animate(ModBlocks.BREWING_STAND_DECO, ModBlocks.BREWING_STAND_DECO.defaultBlockState(), SIDEWAYS);
        assertEquals(ParticleTypes.SMOKE, brewing.particles.getFirst().type());
    }

    @Test
    void decoCauldronPutsOutOrThawsWhatIsInsideByStage() {
        // Stage 0 applies nothing, and each other listed stage applies exactly one effect.
        Map<Integer, List<InsideBlockEffectType>> effects = Map.of(
                0, List.of(),
                2, List.of(InsideBlockEffectType.EXTINGUISH),
                4, List.of(InsideBlockEffectType.CLEAR_FREEZE),
                6, List.of(InsideBlockEffectType.EXTINGUISH));
        effects.forEach((stage, expected) -> {
            List<InsideBlockEffectType> applied = new ArrayList<>();
            // Run against a server-side level. Effects are collected into the list rather than
            // applied to the entity.
            ModBlocks.CAULDRON_DECO.defaultBlockState().setValue(CauldronSpecs.STAGE, stage)
                    .entityInside(new Level(false), POS, new Entity(), applied::add);
            assertEquals(expected, applied, "stage " + stage);
        });
    }
}
