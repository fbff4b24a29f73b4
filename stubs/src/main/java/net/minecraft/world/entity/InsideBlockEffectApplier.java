// Stand-in for the host's InsideBlockEffectApplier.
package net.minecraft.world.entity;

@FunctionalInterface
public interface InsideBlockEffectApplier {
    void apply(InsideBlockEffectType type);
}
