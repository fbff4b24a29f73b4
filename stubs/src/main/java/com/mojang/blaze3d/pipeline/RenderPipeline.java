// Stand-in for the host's RenderPipeline: a named pipeline with or without depth testing.
package com.mojang.blaze3d.pipeline;

import java.util.Optional;

public record RenderPipeline(String location, boolean depthTested) {
    /**
     * Ignores the snippet; the host's builder starts from the snippet's settings.
     */
    public static Builder builder(Snippet snippet) {
        return new Builder();
    }

    public record Snippet(String name) {
    }

    public static final class Builder {
        private String location;
        private boolean depthTested = true;

        public Builder withLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder withDepthStencilState(Optional<?> state) {
            depthTested = state.isPresent();
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline(location, depthTested);
        }
    }
}
