// Stand-in for the host's RandomSource.
package net.minecraft.util;

@FunctionalInterface
public interface RandomSource {
    double nextDouble();
}
