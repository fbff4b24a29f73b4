// Stand-in for the host's BlockState: a value for each property of its block; equal states are equal.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        return (T) values.get(checked(property));
    }

    /**
     * Builds a new state on each call and accepts any value, where the game's hands back a shared
     * prebuilt state and throws on a value the property does not allow.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(checked(property), value);
        return new BlockState(block, changed);
    }

    private Property<?> checked(Property<?> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot use property " + property.getName() + " as it does not exist in " + block);
        }
        return property;
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return block.getShape(this, level, pos, context);
    }

    public BlockState rotate(Rotation rotation) {
        return block.rotate(this, rotation);
    }

    public BlockState mirror(Mirror mirror) {
        return block.mirror(this, mirror);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier) {
        block.entityInside(this, level, pos, entity, applier, true);
    }

    public boolean triggerEvent(Level level, BlockPos pos, int id, int param) {
        return block.triggerEvent(this, level, pos, id, param);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && block == state.block && values.equals(state.values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return "BlockState" + values;
    }
}
