/* Stand-in for the Baidu ads SDK's request parameters: size and extras. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final int width;
    private final int height;
    private final Map<String, String> extras;

    private RequestParameters(Builder builder) {
        width = builder.width;
        height = builder.height;
        extras = builder.extras;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Map<String, String> getExtras() { return extras; }

    public static class Builder {
        private int width;
        private int height;
        private final Map<String, String> extras = new HashMap<>();

        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public RequestParameters build() { return new RequestParameters(this); }
    }
}
