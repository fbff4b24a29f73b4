// Stand-in for the host's SectionPos: 16-block sections and their packed keys.
package net.minecraft.core;

public final class SectionPos {
    private SectionPos() {
    }

    public static int blockToSectionCoord(int blockCoord) {
        return blockCoord >> 4;
    }

    /** Packs x and z in 22 bits each and y in 20 bits. */
    public static long asLong(int x, int y, int z) {
        return ((x & 0x3FFFFFL) << 42) | ((z & 0x3FFFFFL) << 20) | (y & 0xFFFFFL);
    }
}
