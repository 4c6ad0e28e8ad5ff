/*
 * Read-only NetProxy view over a ProxyBuilder. The builder's fluent setters store the domain,
 * proxy domain, proxy type and socket address, and build wraps the builder itself. Each getter
 * reads the matching field through the builder's static accessors.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;

public class NetProxyImpl implements NetProxy {

    /**
     * The builder itself, not a copy. Fields never set read as null.
     */
    public final ProxyBuilder data;

    public NetProxyImpl(ProxyBuilder data) {
        this.data = data;
    }

    @Override
    public String getDomain() {
        return ProxyBuilder.domainOf(data);
    }

    @Override
    public String getProxyDomain() {
        return ProxyBuilder.proxyDomainOf(data);
    }

    @Override
    public String getProxyType() {
        return ProxyBuilder.proxyTypeOf(data);
    }

    @Override
    public String getSocketAddress() {
        return ProxyBuilder.socketAddressOf(data);
    }

    public static class ProxyBuilder implements NetProxy.Builder {

        public String domain;
        public String proxyDomain;
        public String socketAddress;
        public String proxyType;

        @Override
        public NetProxy build() {
            // Every proxy built from this builder shares it, so later setter calls change what
            // those proxies return.
            return new NetProxyImpl(this);
        }

        public static String domainOf(ProxyBuilder builder) {
            return builder.domain;
        }

        public static String proxyDomainOf(ProxyBuilder builder) {
            return builder.proxyDomain;
        }

        public static String socketAddressOf(ProxyBuilder builder) {
            return builder.socketAddress;
        }

        public static String proxyTypeOf(ProxyBuilder builder) {
            return builder.proxyType;
        }

        @Override
        public NetProxy.Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        @Override
        public NetProxy.Builder proxyDomain(String proxy) {
            this.proxyDomain = proxy;
            return this;
        }

        @Override
        public NetProxy.Builder proxyType(String type) {
            this.proxyType = type;
            return this;
        }

        @Override
        public NetProxy.Builder socketAddress(String ip) {
            // The value passed as ip is stored and later returned as the socket address.
            this.socketAddress = ip;
            return this;
        }
    }
}
