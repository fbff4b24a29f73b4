// Stand-in for the host's ProjectionType.
package com.mojang.blaze3d;

public enum ProjectionType {
    PERSPECTIVE
}
