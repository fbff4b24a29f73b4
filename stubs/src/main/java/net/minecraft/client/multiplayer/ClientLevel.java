// Stand-in for the host's ClientLevel: a client-side level with its height range.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final int minY;
    private final int height;

    public ClientLevel(int minY, int height) {
        super(true);
        this.minY = minY;
        this.height = height;
    }

    public int getMinY() {
        return minY;
    }

    public int getHeight() {
        return height;
    }
}
