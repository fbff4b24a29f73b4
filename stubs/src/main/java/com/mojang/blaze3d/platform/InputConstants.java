// Stand-in for the host's InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_I = 73;

    private InputConstants() {
    }

    public enum Type {
        KEYSYM
    }
}
