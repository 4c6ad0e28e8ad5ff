/* Stand-in for the HMS ads SDK's native-ad options (not served): choices position, video options and multiple images. */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

public class NativeAdConfiguration {
    private NativeAdConfiguration() { }

    public static class Builder {
        public Builder setChoicesPosition(int position) { return this; }
        public Builder setVideoConfiguration(VideoConfiguration configuration) { return this; }
        public Builder setRequestMultiImages(boolean multiple) { return this; }
        public NativeAdConfiguration build() { return new NativeAdConfiguration(); }
    }
}
