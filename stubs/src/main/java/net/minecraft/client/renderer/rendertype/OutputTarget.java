// Stand-in for the host's OutputTarget.
package net.minecraft.client.renderer.rendertype;

public enum OutputTarget {
    MAIN_TARGET
}
