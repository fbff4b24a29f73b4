/*
 * Supplies the blast furnace deco block's toggle rule and its lit-only client effect. SPEC
 * switches the vanilla LIT property, starting unlit and playing no sound on a change. EFFECT does
 * nothing while unlit; when lit, each animate tick spawns one smoke particle just in front of the
 * facing side and sometimes a crackle sound.
 */
package com.fenlevel;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class BlastFurnaceSpecs {
    private BlastFurnaceSpecs() {
    }

    public static final BooleanProperty LIT = BlockStateProperties.LIT;

	public static final ToggleSpec<Boolean> SPEC = new ToggleSpec<>(
			new SinglePropertyToggleState<>(LIT),
			false,
			List.of(false, true),
			null
	);

	public static final PhysicalEffectStrategy EFFECT = PhysicalEffectStrategy.animate((state, level, pos, random) -> {
		if (!state.getValue(LIT)) return;

		Direction direction = state.getValue(HorizontalDirectionalBlock.FACING);
		var axis = direction.getAxis();

		double x = pos.getX() + 0.5;
		// The random part spans 0 to 0.375, so after subtracting 0.1875 the smoke sits up to
		// 0.1875 above or below the block centre.
		double y = pos.getY() + 0.5 + (random.nextDouble() * 6.0 / 16.0 - 0.1875);
		double z = pos.getZ() + 0.5;
		// The front face is 0.5 from the centre, so 0.52 puts the smoke just outside it rather
		// than inside the model.
		double frontOffset = 0.52;
		double sideOffset = random.nextDouble() * 0.6 - 0.3;

		// On the facing axis the particle is pushed out by the step sign, e.g. facing west gives x
		// + (-1 * 0.52); on the other axis it is spread sideways by up to 0.3.
		double px = axis == Direction.Axis.X
				? x + direction.getStepX() * frontOffset
				: x + sideOffset;
		double pz = axis == Direction.Axis.Z
				? z + direction.getStepZ() * frontOffset
				: z + sideOffset;

		level.addParticle(ParticleTypes.SMOKE, px, y, pz, 0.0, 0.0, 0.0);

		// Roughly one animate tick in ten adds the crackle, played only on this client.
		if (random.nextDouble() < 0.1) {
			level.playLocalSound(x, y, z, SoundEvents.BLASTFURNACE_FIRE_CRACKLE, SoundSource.BLOCKS, 1.0F, 1.0F, false);
		}
	});
}
