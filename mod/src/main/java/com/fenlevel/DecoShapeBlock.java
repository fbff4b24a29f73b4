package com.fenlevel;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Forme décorative partagée par plusieurs blocs vanilla sans blockstate :
 * {@link #getShape} délègue au bloc vanilla source (blockstate par défaut).
 * Utilisé pour le chaudron, le composteur et le stand d'alchimie.
 */
public class DecoShapeBlock extends Block {

    private final Block vanillaSource;

    /**
     * vanillaSource only lends its shape; every other behavior comes from the properties passed
     * in.
     */
    public DecoShapeBlock(Block vanillaSource, BlockBehaviour.Properties properties) {
        super(properties);
        this.vanillaSource = vanillaSource;
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return simpleCodec(props -> new DecoShapeBlock(vanillaSource, props));
    }

    /**
     * Only the source's default state is used, so any state of the source other than the default
     * never affects the outline.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return vanillaSource.defaultBlockState().getShape(level, pos, context);
    }
}
