// Stand-in for the Tencent map SDK's gaya NetProxyConfig (not served): the list type of the proxies given to the
// protocol settings.
package com.tencent.gaya.foundation.internal;

public final class NetProxyConfig {
    private NetProxyConfig() {
    }

    public static class NetProxyEntry {
    }
}
