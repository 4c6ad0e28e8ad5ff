/* Stand-in for the Kuaishou ads SDK's ad request: the slot (pos) id, orientation and splash options. */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    private final long posId;
    private final int screenOrientation;

    private KsScene(Builder builder) {
        posId = builder.posId;
        screenOrientation = builder.screenOrientation;
    }

    public long getPosId() { return posId; }
    public int getScreenOrientation() { return screenOrientation; }

    public static class Builder {
        private final long posId;
        private int screenOrientation;

        public Builder(long posId) { this.posId = posId; }

        public Builder screenOrientation(int orientation) { screenOrientation = orientation; return this; }
        public Builder adNum(int count) { return this; }
        public Builder setSplashExtraData(SplashAdExtraData data) { return this; }
        public KsScene build() { return new KsScene(this); }
    }
}
