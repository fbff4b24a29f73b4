// Stand-in for the host's GameRenderer: the target of DecoSeeThroughMixin, which the stand-in does
// not apply.
package net.minecraft.client.renderer;

public class GameRenderer {
}
