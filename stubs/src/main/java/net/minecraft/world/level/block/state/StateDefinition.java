// Stand-in for the host's StateDefinition: the properties a block's states hold.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) {
        this.any = any;
    }

    /** The state in which each property holds its first possible value. */
    public S any() {
        return any;
    }

    public static final class Builder<O, S> {
        private final Map<Property<?>, Comparable<?>> firstValues = new LinkedHashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                firstValues.put(property, property.getPossibleValues().getFirst());
            }
            return this;
        }

        public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
            // Only the default state is made, where the game makes every combination.
            return new StateDefinition<>(factory.apply(Map.copyOf(firstValues)));
        }
    }
}
