// Stand-in for the Tencent map SDK's gaya NetProxy (not served): one domain's proxy and the builder that makes it.
package com.tencent.gaya.foundation.api.comps.service.net;

import java.net.Proxy;

public interface NetProxy {
    String getDomain();

    String getProxyDomain();

    String getProxyType();

    String getSocketAddress();

    interface Builder {
        NetProxy build();

        Builder domain(String domain);

        Builder proxyDomain(String proxy);

        Builder proxyType(String type);

        Builder socketAddress(String ip);
    }

    final class ProxyType {
        private ProxyType() {
        }

        /** "socks" names a SOCKS proxy; any other type an HTTP proxy. */
        public static Proxy.Type getType(String type) {
            return type != null && type.toLowerCase().startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
        }
    }
}
