/*
 * Rewrites outgoing request URLs and sets each request's network proxy from a list of proxy rules.
 * onRequest calls rewriteUrl, which matches each rule's domain as a regular expression against the
 * request host. On a match it swaps the host for the rule's proxy domain when one is given and
 * sets the builder's proxy to NO_PROXY or to one built from the rule's socket address. Only URLs
 * whose scheme starts with http are considered.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.framework.tools.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public class ProxyRequestProcessor implements RequestProcessor {

    public static ProxyRequestProcessor create(List<NetProxy> proxies) {
        return new ProxyRequestProcessor(proxies);
    }

    /**
     * May be null or empty, in which case URLs pass through unchanged and no proxy is set.
     */
    public final List<NetProxy> proxies;

    public final String rewriteUrl(NetRequest request) {
        String url = request.getUrl();
        if (proxies == null || proxies.isEmpty()) {
            return url;
        }
        // every proxy is matched against the original url; the last matching rewrite wins
        String result = url;
        for (int i = 0; i < proxies.size(); i++) {
            NetProxy proxy = proxies.get(i);
            if (proxy == null || TextUtils.isEmpty(proxy.getDomain())) {
                continue;
            }
            if (hostMatches(url, proxy.getDomain())) {
                if (!TextUtils.isEmpty(proxy.getProxyDomain())) {
                    result = replaceHost(url, proxy.getDomain(), proxy.getProxyDomain());
                }
                // Every matching rule sets the proxy, so the last match decides it. A socket
                // address without a port gives getPort -1, which leaves NO_PROXY.
                Proxy p = Proxy.NO_PROXY;
                if (!TextUtils.isEmpty(proxy.getSocketAddress())) {
                    Uri uri = Uri.parse(proxy.getSocketAddress());
                    String sHost = uri.getHost();
                    int sPort = uri.getPort();
                    if (sPort >= 0 && sPort <= 65535) {
                        InetSocketAddress socketAddress = new InetSocketAddress(sHost, sPort);
                        p = new Proxy(NetProxy.ProxyType.getType(proxy.getProxyType()), socketAddress);
                    }
                }
                request.getBuilder().proxy(p);
            }
        }
        return result;
    }

    public final String replaceHost(String url, String oldHost, String newHost) {
        if (url == null) return null;

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || !scheme.startsWith("http")) return url;

        String host = uri.getHost();
        if (host == null || TextUtils.isEmpty(host)) return url;

        // oldHost is a regular expression that must match the whole host. encodedAuthority swaps
        // the entire authority, so a URL with port 8080 loses that port unless newHost includes
        // one.
        if (host.matches(oldHost)) {
            return uri.buildUpon().encodedAuthority(newHost).build().toString();
        }
        return url;
    }

    public final boolean hostMatches(String url, String rxp) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || !scheme.startsWith("http")) {
            return false;
        }
        String host = uri.getHost();
        if (host == null || TextUtils.isEmpty(host)) {
            return false;
        }
        // String.matches needs the full host to match, and an invalid pattern throws
        // PatternSyntaxException.
        return host.matches(rxp);
    }

    public ProxyRequestProcessor(List<NetProxy> proxies) {
        this.proxies = proxies;
    }

    @Override
    public void onRequest(NetRequest request) throws Exception {
        request.getBuilder().url(rewriteUrl(request));
    }

}
