/*
 * Caches one HTTP fetch of a URL. load fetches through HttpFetcher and keeps the source
 * connection; then, under lock, it copies a fixed set of response headers, the status code and the
 * fetch time, clears loading and wakes threads blocked in awaitLoaded. Callers such as
 * PageCache.take call awaitLoaded, then isFresh and isSuccess to decide whether the result may be
 * reused. Headers come from the copied map once it exists, and from the live source before that.
 */
package com.lorradex.cache;

import com.lorradex.annotation.Attributes;
import com.lorradex.connection.Connection;
import com.lorradex.fetch.HttpFetcher;
import com.lorradex.header.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Attributes(value = {0, 1, 103, 49})
public class CachedResponse implements Connection {
    public final String url;
    // Lifetime of a loaded response; isFresh compares the time since fetchedAt against it.
    public final long maxAgeMillis;
    public Connection source;
    // Stays zero until a load completes, so an unloaded response counts as stale for any ordinary
    // maxAgeMillis.
    public long fetchedAt;
    public Map<String, String> headers = null;
    // Response headers that are copied once the response has been loaded.
    public static final ArrayList<String> cacheHeaders = new ArrayList<String>(6);
    // Monitor that load notifies when it finishes and that awaitLoaded waits on.
    public final Object lock = new Object();
    public List<Header> requestHeaders;
    public int statusCode;
    public boolean success;
    public boolean loading;

    static {
        cacheHeaders.add("Content-Length");
        cacheHeaders.add("Content-Range");
        cacheHeaders.add("Transfer-Encoding");
        cacheHeaders.add("Accept-Ranges");
        cacheHeaders.add("Etag");
        cacheHeaders.add("Content-Disposition");
    }

    public CachedResponse(String url, List<Header> requestHeaders, long maxAgeMillis) {
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.maxAgeMillis = maxAgeMillis;
    }
    public boolean isLoading() {
        return loading;
    }
    public List<Header> getRequestHeaders() {
        return requestHeaders;
    }
    public boolean isSuccessStatus(int code) {
        return code >= 200 && code < 300;
    }
    public boolean isSuccess() {
        return success;
    }
    @Override
    public int getStatusCode() throws IOException {
        return statusCode;
    }
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public void cancel() {
        Connection source = this.source;
        if (source != null) {
            source.cancel();
        }
    }

    public void awaitLoaded() throws InterruptedException {
        synchronized(lock) {
            // Rechecks after every wake. Returns at once if load was never started or has already
            // finished, even when the fetch failed and headers is still null.
            while (loading && headers == null) {
                lock.wait();
            }
        }
    }

    public boolean isFresh() {
        // With maxAgeMillis 60000, a response fetched 59999 ms ago is fresh and one fetched 60000
        // ms ago is not.
        long elapsed = System.currentTimeMillis() - fetchedAt;
        return elapsed < maxAgeMillis;
    }

    public void load() throws Exception {
        // A completed load is never repeated; a failed fetch leaves headers null, so load can be
        // called again.
        if (headers != null) {
            return;
        }
        try {
            loading = true;
            source = HttpFetcher.fetch(url, requestHeaders);
        } finally {
            synchronized(lock) {
                try {
                    if (source != null) {
                        headers = new HashMap<String, String>();
                        copyHeaders(source, headers);
                        statusCode = source.getStatusCode();
                        fetchedAt = System.currentTimeMillis();
                        success = isSuccessStatus(statusCode);
                    }
                } finally {
                    loading = false;
                    lock.notifyAll();
                }
            }
        }
    }

    private void copyHeaders(Connection connection, Map<String, String> target) {
        if (connection == null || target == null) {
            return;
        }
        // Every name in cacheHeaders gets an entry, whatever getHeader returns for it.
        for (String name : cacheHeaders) {
            target.put(name, connection.getHeader(name));
        }
    }

    @Override
    public String getHeader(String name) {
        Map<String, String> headers = this.headers;
        // Once loaded, only the names in cacheHeaders can yield a value; other names give null
        // instead of falling back to source.
        if (headers != null) {
            return headers.get(name);
        }
        Connection source = this.source;
        if (source != null) {
            return source.getHeader(name);
        }
        return null;
    }
}
