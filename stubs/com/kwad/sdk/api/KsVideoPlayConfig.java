/* Stand-in for the Kuaishou ads SDK's video play options: orientation and sound. */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean landscape;
    private final boolean soundEnabled;

    private KsVideoPlayConfig(boolean landscape, boolean soundEnabled) {
        this.landscape = landscape;
        this.soundEnabled = soundEnabled;
    }

    public boolean isShowLandscape() { return landscape; }
    public boolean isVideoSoundEnable() { return soundEnabled; }

    public static class Builder {
        private boolean landscape;
        private boolean soundEnabled = true;

        public Builder showLandscape(boolean landscape) { this.landscape = landscape; return this; }
        public Builder videoSoundEnable(boolean enabled) { soundEnabled = enabled; return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(landscape, soundEnabled); }
    }
}
