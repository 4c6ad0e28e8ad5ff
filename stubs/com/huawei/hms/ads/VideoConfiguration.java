/* Stand-in for the HMS ads SDK's video options: autoplay network and start muted. */
package com.huawei.hms.ads;

public class VideoConfiguration {
    private final int autoPlayNetwork;
    private final boolean startMuted;

    private VideoConfiguration(Builder builder) {
        autoPlayNetwork = builder.autoPlayNetwork;
        startMuted = builder.startMuted;
    }

    public int getAutoPlayNetwork() { return autoPlayNetwork; }
    public boolean isStartMuted() { return startMuted; }

    public static class Builder {
        private int autoPlayNetwork;
        private boolean startMuted = true;

        public Builder setAutoPlayNetwork(int network) { autoPlayNetwork = network; return this; }
        public Builder setStartMuted(boolean muted) { startMuted = muted; return this; }
        public VideoConfiguration build() { return new VideoConfiguration(this); }
    }
}
