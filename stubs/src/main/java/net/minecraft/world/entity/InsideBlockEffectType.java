// Stand-in for the host's InsideBlockEffectType.
package net.minecraft.world.entity;

public enum InsideBlockEffectType {
    EXTINGUISH, CLEAR_FREEZE
}
