package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou content SDK's scene: the position id a content page is loaded for.
 */
public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
