package com.fenlevel;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The smoke lands at x and z 0.4 to 0.6 and y 0.7 to 1.0 inside the block. That is a column 0.2
 * wide, centred and rising through the top 0.3.
 */
public final class BrewingStandSpecs {
    private BrewingStandSpecs() {
    }

    /** Counts bottles 0 to 3, filled from slot 0 up, with the bottle-fill sound on each step. */
    public static final ToggleSpec<Integer> SPEC = new ToggleSpec<>(
            new BrewingStandBottleToggleState(
                    BlockStateProperties.HAS_BOTTLE_0,
                    BlockStateProperties.HAS_BOTTLE_1,
                    BlockStateProperties.HAS_BOTTLE_2),
            0,
            List.of(0, 1, 2, 3),
            ToggleSpec.fixedSound(SoundEvents.BOTTLE_FILL)
    );

    /** Smoke rises from the top of the stand's rod on every animate tick. */
    public static final PhysicalEffectStrategy EFFECT = PhysicalEffectStrategy.animate((state, level, pos, random) ->
            level.addParticle(ParticleTypes.SMOKE,
                    pos.getX() + 0.4 + random.nextDouble() * 0.2,
                    pos.getY() + 0.7 + random.nextDouble() * 0.3,
                    pos.getZ() + 0.4 + random.nextDouble() * 0.2,
                    0.0, 0.0, 0.0));
}
