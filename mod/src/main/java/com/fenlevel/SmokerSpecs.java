package com.fenlevel;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * This class holds no state of its own; everything except the effect is taken from
 * BlastFurnaceSpecs.
 */
public final class SmokerSpecs {
    private SmokerSpecs() {
    }

    /**
     * This is the same property object as the blast furnace's, so one key reads and sets the
     * states of both blocks.
     */
    public static final BooleanProperty LIT = BlastFurnaceSpecs.LIT;

    /** The same lit/unlit cycle as the blast furnace, starting unlit and with no sound. */
    public static final ToggleSpec<Boolean> SPEC = BlastFurnaceSpecs.SPEC;

    public static final PhysicalEffectStrategy EFFECT = PhysicalEffectStrategy.animate((state, level, pos, random) -> {
        // An unlit smoker makes neither smoke nor sound.
        if (!state.getValue(LIT)) return;

        double x = pos.getX() + 0.5;
        // This is the top face of the block; the smoke starts 0.02 above it.
        double y = pos.getY() + 1.0;
        double z = pos.getZ() + 0.5;
        // Just above the top, at a random spot within 0.3 of the middle.
        level.addParticle(ParticleTypes.SMOKE, x + random.nextDouble() * 0.6 - 0.3, y + 0.02,
                z + random.nextDouble() * 0.6 - 0.3, 0.0, 0.0, 0.0);

        // As for the blast furnace, the sound plays on about one in ten lit animate ticks.
        if (random.nextDouble() < 0.1) {
            level.playLocalSound(x, y, z, SoundEvents.SMOKER_SMOKE, SoundSource.BLOCKS, 1.0F, 1.0F, false);
        }
    });
}
