/*
 * Supplies the cauldron deco block's single stage property, the order in which use steps through
 * its contents, and the effects on entities standing inside. Stage 0 is empty, 1 to 3 are rising
 * water levels, 4 is lava and 5 to 7 are rising powder snow levels. SPEC starts empty and picks
 * its cycle sound from the stage being left. EFFECT extinguishes entities in water or snow and
 * clears freezing in lava, and the three private range checks decide which applies.
 */
package com.fenlevel;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.InsideBlockEffectType;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class CauldronSpecs {
    private CauldronSpecs() {
    }

    /**
     * The 0 to 7 range must match the stage constants below, since both the cycle and the sound
     * table assume exactly these eight values.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 7);

    private static final int STAGE_EMPTY = 0;

    private static final int STAGE_WATER_MIN = 1;
    private static final int STAGE_WATER_MAX = 3;
    private static final int STAGE_LAVA = 4;
    private static final int STAGE_SNOW_MIN = STAGE_LAVA + 1;
    /**
     * Works out to 7, the property's maximum.
     */
    private static final int STAGE_SNOW_MAX = STAGE_SNOW_MIN + 2;

    /**
     * Every stage appears once in ascending order, 0 through 7.
     */
    private static final List<Integer> CAULDRON_CYCLE = List.of(STAGE_EMPTY, STAGE_WATER_MIN, STAGE_WATER_MAX - 1, STAGE_WATER_MAX, STAGE_LAVA, STAGE_SNOW_MIN, STAGE_SNOW_MAX - 1, STAGE_SNOW_MAX);
    // Indexed by the stage being left.
    private static final SoundEvent[] CAULDRON_TRANSITION_SOUNDS = {
            SoundEvents.BUCKET_EMPTY,
            SoundEvents.BUCKET_EMPTY,
            SoundEvents.BUCKET_EMPTY,
            SoundEvents.BUCKET_EMPTY_LAVA,
            SoundEvents.BUCKET_EMPTY_POWDER_SNOW,
            SoundEvents.BUCKET_EMPTY_POWDER_SNOW,
            SoundEvents.BUCKET_EMPTY_POWDER_SNOW,
            SoundEvents.BUCKET_FILL_POWDER_SNOW
    };

    /**
     * Because the sound table has eight entries, any legal from stage indexes it, e.g. going from
     * full water (3) to lava (4) reads index 3 and plays the lava bucket sound.
     */
    public static final ToggleSpec<Integer> SPEC = new ToggleSpec<>(
            new SinglePropertyToggleState<>(STAGE),
            STAGE_EMPTY,
            CAULDRON_CYCLE,
            (from, to) -> CAULDRON_TRANSITION_SOUNDS[from]
    );

    /**
     * Empty stage 0 matches none of the checks, so an entity inside gets no effect.
     */
    public static final PhysicalEffectStrategy EFFECT = PhysicalEffectStrategy.entityEffect((state, level, pos, entity, applier) -> {
        int stage = state.getValue(STAGE);
        if (isWater(stage) || isPowderSnow(stage)) {
            applier.apply(InsideBlockEffectType.EXTINGUISH);
        } else if (isLava(stage)) {
            applier.apply(InsideBlockEffectType.CLEAR_FREEZE);
        }
    });

    private static boolean isWater(int stage) {
        return stage >= STAGE_WATER_MIN && stage <= STAGE_WATER_MAX;
    }

    private static boolean isLava(int stage) {
        return stage == STAGE_LAVA;
    }

    private static boolean isPowderSnow(int stage) {
        return stage >= STAGE_SNOW_MIN && stage <= STAGE_SNOW_MAX;
    }
}
