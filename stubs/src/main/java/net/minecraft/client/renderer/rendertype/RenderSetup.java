// Stand-in for the host's RenderSetup.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public record RenderSetup(RenderPipeline pipeline, OutputTarget outputTarget) {
    public static Builder builder(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    public static final class Builder {
        private final RenderPipeline pipeline;
        private OutputTarget outputTarget;

        private Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public Builder setOutputTarget(OutputTarget outputTarget) {
            this.outputTarget = outputTarget;
            return this;
        }

        public RenderSetup createRenderSetup() {
            return new RenderSetup(pipeline, outputTarget);
        }
    }
}
