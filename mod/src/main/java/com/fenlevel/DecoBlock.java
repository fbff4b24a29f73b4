/*
 * Deco block whose state properties, placement, rotation and shape come from a FacingStrategy,
 * whose click cycling comes from an optional ToggleSpec, and whose particles and entity effects
 * come from a PhysicalEffectStrategy. Block's constructor builds the state definition before
 * subclass fields exist, so the constructor pair stashes the facing and toggle state in
 * ThreadLocals that createBlockStateDefinition reads, then clears them. Shapes are computed from
 * the vanilla source block through the facing strategy and cached per state.
 */
package com.fenlevel;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * Generic deco block whose toggle behaviour, facing strategy and physical effect are supplied
 * per instance as fields.
 */
public class DecoBlock<T extends Comparable<T>> extends Block {
    /** Set by the public constructor; read by {@link #createBlockStateDefinition} when Block's own
     * constructor body calls it during {@code super(properties)} below, before the instance fields
     * are assigned. */
    private static final ThreadLocal<FacingStrategy> PENDING_FACING = new ThreadLocal<>();
    /**
     * Holds null when the block has no toggle spec, and createBlockStateDefinition then adds no
     * toggle properties.
     */
    private static final ThreadLocal<ToggleState<?>> PENDING_TOGGLE_STATE = new ThreadLocal<>();

    protected final Block vanillaSource;
    private final @Nullable ToggleSpec<T> spec;
    private final FacingStrategy facing;
    private final PhysicalEffectStrategy physicalEffect;
    private final DecoShapeCache shapeCache;

    /** Standard constructor: stashes {@code facing} and {@code spec} in the {@link ThreadLocal}s
     * before {@code super(properties)}, then clears them and sets the instance fields. */
    public DecoBlock(
            Block vanillaSource,
            BlockBehaviour.Properties properties,
            @Nullable ToggleSpec<T> spec,
            FacingStrategy facing,
            PhysicalEffectStrategy physicalEffect
    ) {
        // Java evaluates constructor arguments before the delegated constructor runs, so
        // stashPending fills both ThreadLocals before super(properties) reaches
        // createBlockStateDefinition.
        this(stashPending(facing, spec), vanillaSource, properties, spec, facing, physicalEffect);
    }

    /** Internal body: runs after the static helper has stashed pending state. */
    private DecoBlock(
            Void stashed,
            Block vanillaSource,
            BlockBehaviour.Properties properties,
            @Nullable ToggleSpec<T> spec,
            FacingStrategy facing,
            PhysicalEffectStrategy physicalEffect
    ) {
        super(properties);
        // Both ThreadLocals are cleared as soon as the state definition exists, so the next block
        // built on this thread cannot pick up this block's strategies.
        PENDING_FACING.remove();
        PENDING_TOGGLE_STATE.remove();
        this.vanillaSource = vanillaSource;
        this.spec = spec;
        this.facing = facing;
        this.physicalEffect = physicalEffect;
        // The lambda captures the constructor parameters, which are already set here.
        this.shapeCache = new DecoShapeCache((state, level, pos, context) ->
                facing.shape(vanillaSource, state, level, pos, context));
        // The facing default is applied first, then the toggle initial value on top, so both sets
        // of properties have values in the registered default.
        BlockState defaultState = facing.withDefault(stateDefinition.any());
        registerDefaultState(spec == null ? defaultState : spec.state().withDefault(defaultState, spec.initialValue()));
    }

    /** Factory for a deco block with the given facing, no toggle and no physical effect. */
    public static Function<BlockBehaviour.Properties, Block> plain(
            Block vanillaSource, FacingStrategy facing) {
        // Passing null as spec makes useWithoutItem fall back to plain Block behaviour.
        return properties -> new DecoBlock<>(vanillaSource, properties, null, facing, PhysicalEffectStrategy.NONE);
    }

    private static Void stashPending(FacingStrategy facing, @Nullable ToggleSpec<?> spec) {
        PENDING_FACING.set(facing);
        // Stores only the spec's ToggleState, since that is all the state definition needs.
        PENDING_TOGGLE_STATE.set(spec == null ? null : spec.state());
        return null;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Depends on PENDING_FACING having been set by stashPending; when it is missing, get()
        // returns null and this call fails.
        PENDING_FACING.get().addToDefinition(builder);
        ToggleState<?> toggleState = PENDING_TOGGLE_STATE.get();
        if (toggleState != null) {
            toggleState.addToDefinition(builder);
        }
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        // The codec rebuilds the block with this instance's source, spec, facing and effect,
        // changing only the properties.
        return simpleCodec(properties -> new DecoBlock<>(vanillaSource, properties, spec, facing, physicalEffect));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placement starts from the default state, so a toggle property keeps its initial value
        // and only facing-related properties follow the context.
        return facing.applyPlacement(defaultBlockState(), context);
    }

    @Override
    public VoxelShape getShape(
            BlockState state,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        // Whatever shape is first computed for a state is reused for it at every position and
        // context.
        return shapeCache.get(state, level, pos, context);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (spec == null) {
            return super.useWithoutItem(state, level, pos, player, hit);
        }
        // Only the server changes the block and plays the sound; clients still return SUCCESS so
        // the hand swings.
        if (!level.isClientSide()) {
            T current = spec.state().get(state);
            // E.g. a cauldron at stage 3 moves to the next cycle entry, and the sound lookup
            // receives (3, 4).
            T next = spec.next(current);
            level.setBlock(pos, spec.state().set(state, next), Block.UPDATE_ALL);
            // A null soundOnCycle means cycling is silent.
            if (spec.soundOnCycle() != null) {
                SoundEvent sound = spec.soundOnCycle().apply(current, next);
                level.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Client-side visual effects are left entirely to the strategy; NONE adds nothing.
        physicalEffect.animateTick(state, level, pos, random);
    }

    @Override
    protected void entityInside(
            BlockState state,
            Level level,
            BlockPos pos,
            Entity entity,
            InsideBlockEffectApplier applier,
            boolean precise) {
        physicalEffect.entityInside(state, level, pos, entity, applier);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Rotation and mirroring are left to the facing strategy, which knows which orientation
        // properties exist.
        return facing.rotate(state, rotation);
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return facing.mirror(state, mirror);
    }
}
