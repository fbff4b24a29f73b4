package com.fenlevel;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class ComposterSpecs {
    private ComposterSpecs() {
    }

    /**
     * This is the vanilla composter level, range 0 to 8. The cycle values must stay within it.
     */
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_COMPOSTER;

    /**
     * Fills level by level from empty to 8, then starts empty again, with the fill sound on each
     * step.
     */
    public static final ToggleSpec<Integer> SPEC = new ToggleSpec<>(
            new SinglePropertyToggleState<>(LEVEL),
            0,
            List.of(0, 1, 2, 3, 4, 5, 6, 7, 8),
            ToggleSpec.fixedSound(SoundEvents.COMPOSTER_FILL)
    );
}
