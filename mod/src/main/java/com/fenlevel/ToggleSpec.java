/*
 * Holds a toggle's state accessor, starting value, value cycle and optional cycle sound.
 */
package com.fenlevel;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.sounds.SoundEvent;

import org.jspecify.annotations.Nullable;

public record ToggleSpec<T extends Comparable<T>>(
        ToggleState<T> state,
        T initialValue,
        List<T> cycle,
        @Nullable BiFunction<T, T, SoundEvent> soundOnCycle
) {
    public ToggleSpec {
        if (cycle.isEmpty()) {
            throw new IllegalArgumentException("ToggleSpec cycle must not be empty");
        }
    }

    /** Builds a sound provider that always plays {@code sound}, regardless of the old/new values. */
    static <T extends Comparable<T>> BiFunction<T, T, SoundEvent> fixedSound(SoundEvent sound) {
        return (from, to) -> sound;
    }

    T next(T current) {
        int index = cycle.indexOf(current);
        // Wraps around at the end, and a value not in the cycle restarts at the first entry. With
        // cycle [A, B, C], C is at index 2 and (2+1)%3=0 gives A; an unknown value gives -1, which
        // is treated as 0, so it also gives A.
        int nextIndex = (index < 0 ? 0 : index + 1) % cycle.size();
        return cycle.get(nextIndex);
    }
}
