/* Stand-in for the vivo ads SDK's init config. */
package com.vivo.mobilead.model;

public class VAdConfig {
    public static class Builder {
        public Builder setMediaId(String mediaId) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setCustomController(VCustomController controller) { return this; }
        public VAdConfig build() { return new VAdConfig(); }
    }
}
