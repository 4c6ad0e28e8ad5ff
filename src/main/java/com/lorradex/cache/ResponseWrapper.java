/*
 * Wraps a StreamResponse delegate together with the request headers it was made for, an already
 * opened input stream and a creation time. This lets PageCache.takeStream check the header match,
 * freshness and success before handing it out. Status, headers, close and cancel forward to the
 * delegate when one is set.
 */
package com.lorradex.cache;

import com.lorradex.annotation.Attributes;
import com.lorradex.connection.Connection;
import com.lorradex.connection.StreamResponse;
import com.lorradex.header.Header;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Attributes(value = {0, 1, 103, 46})
public class ResponseWrapper implements StreamResponse {
    public boolean pending;
    public StreamResponse delegate;
    public Object lock;
    public List<Header> varyHeaders;
    public InputStream stream;
    public long createdAt;

    public boolean isSuccessful() {
        boolean successful = false;
        try {
            Connection delegate = this.delegate;
            // A missing delegate or an IOException from getStatusCode both count as not
            // successful.
            if (delegate != null && isSuccessStatus(delegate.getStatusCode())) {
                successful = true;
            }
        } catch (IOException e) {
        }
        return successful;
    }

    public boolean isSuccessStatus(int code) {
        return code >= 200 && code < 300;
    }

    public boolean isFresh() {
        long elapsed = System.currentTimeMillis() - createdAt;
        // Uses the lifetime in CacheConfig for every wrapper, unlike CachedResponse's per-entry
        // maxAgeMillis; a createdAt of zero always reads as stale.
        return elapsed < CacheConfig.maxAgeMillis;
    }

    public List<Header> getVaryHeaders() {
        return varyHeaders;
    }

    public void awaitLoaded() throws InterruptedException {
        synchronized(lock) {
            // Returns once pending is false or a delegate is set, rechecking after each wake.
            while (pending && delegate == null) {
                lock.wait();
            }
        }
    }

    @Override
    public void close() {
        StreamResponse delegate = this.delegate;
        if (delegate != null) {
            delegate.close();
        }
    }

    @Override
    public int getStatusCode() throws IOException {
        Connection delegate = this.delegate;
        if (delegate != null) {
            return delegate.getStatusCode();
        }
        // Zero, which isSuccessStatus rejects.
        return 0;
    }

    @Override
    public InputStream openStream() throws IOException {
        InputStream stream = this.stream;
        if (stream != null) {
            // Returns the same stream object on every call; it is never reopened.
            return stream;
        }
        return null;
    }

    @Override
    public String getHeader(String name) {
        Connection delegate = this.delegate;
        if (delegate != null) {
            return delegate.getHeader(name);
        }
        return null;
    }

    @Override
    public void cancel() {
        Connection delegate = this.delegate;
        if (delegate != null) {
            delegate.cancel();
        }
    }
}
