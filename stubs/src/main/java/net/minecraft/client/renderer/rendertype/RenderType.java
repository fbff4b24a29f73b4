// Stand-in for the host's RenderType: line render types, whose vertices are drawn as line segments.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name, RenderSetup setup) {
    public static RenderType create(String name, RenderSetup setup) {
        return new RenderType(name, setup);
    }

    public String format() {
        return "position_color_normal_line_width";
    }

    public String primitiveTopology() {
        return "lines";
    }

    public PreparedRenderType prepare() {
        return new PreparedRenderType();
    }
}
