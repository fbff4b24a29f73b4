// Stand-in for the host's DeltaTracker.
package net.minecraft.client;

public interface DeltaTracker {
}
