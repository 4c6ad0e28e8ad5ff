/*
 * Process-wide cache of prefetched pages keyed by string, holding CachedResponse entries in
 * responses and ResponseWrapper entries in streams, each map guarded by its own monitor. put
 * stores a response. take and takeStream remove the entry under the lock, then check the header
 * match, wait for loading and check freshness and success outside it, so a slow load does not hold
 * the map lock. A taken entry is handed out at most once, and a rejected one is cancelled or
 * closed and dropped. isCached only peeks, without removing or waiting.
 */
package com.lorradex.cache;

import com.lorradex.annotation.Attributes;
import com.lorradex.header.Header;
import com.lorradex.matching.CacheHeaderMatcher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Attributes(value = {0, 1, 103, 39})
public class PageCache {
    public final Map<String, CachedResponse> responses = new HashMap<>();
    public final Map<String, ResponseWrapper> streams =  new LinkedHashMap<>(3);
    public int capacity = 3;

    private PageCache() {
    }

    @Attributes(value = {0, 1, 103, 54})
    public static final class InstanceHolder {
        // Created when InstanceHolder is first initialized, which the JVM does exactly once, on
        // first access.
        public static final PageCache INSTANCE = new PageCache();
    
        public static PageCache getInstance() {
            return INSTANCE;
        }
    }
    
    public static PageCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    // Removes the stream for the key and hands it out only if it matches the headers, is fresh and succeeded;
    // a rejected stream is closed.
    public ResponseWrapper takeStream(String key, List<Header> headers) {
        ResponseWrapper wrapper;
        synchronized(streams) {
            // Removing rather than reading means two callers racing for the same key cannot both
            // receive the stream.
            wrapper = streams.remove(key);
        }
        if (wrapper != null && !CacheHeaderMatcher.matches(wrapper.getVaryHeaders(), headers)) {
            try {
                wrapper.close();
            } catch (Throwable ignored) {}
            return null;
        }
        if (wrapper != null) {
            try {
                // Blocks without holding the streams monitor, so other keys can still be taken or
                // stored meanwhile.
                wrapper.awaitLoaded();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and puts the entry back; putIfAbsent keeps any newer
                // entry stored under the key in the meantime.
                Thread.currentThread().interrupt();
                synchronized(streams) {
                    streams.putIfAbsent(key, wrapper);
                }
                return null;
            }
            if (!wrapper.isFresh() || !wrapper.isSuccessful()) {
                try {
                    wrapper.close();
                } catch (Throwable ignored) {
                }
                return null;
            }
        }
        return wrapper;
    }

    public void put(String key, CachedResponse response) {
        synchronized(responses) {
            // Replaces any earlier entry for the key.
            responses.put(key, response);
        }
    }

    // Removes the response for the key and hands it out only if it matches the headers, is fresh and succeeded;
    // a rejected response is cancelled.
    public CachedResponse take(String key, List<Header> headers) {
        CachedResponse response = null;
        synchronized(responses) {
            response = responses.remove(key);
        }
        // Compares the caller's headers with the request headers the response was fetched with.
        if (response != null && !CacheHeaderMatcher.matches(response.getRequestHeaders(), headers)) {
            try {
                response.cancel();
            } catch (Throwable ignored) {}
            return null;
        }
        if (response != null) {
            try {
                response.awaitLoaded();
            } catch (InterruptedException e) {
                // Same handling as in takeStream: the interrupt flag is kept and the entry returns
                // to the map unless a newer one took its place.
                Thread.currentThread().interrupt();
                synchronized(responses) {
                    responses.putIfAbsent(key, response);
                }
                return null;
            }
            if (!response.isFresh() || !response.isSuccess()) {
                try {
                    response.cancel();
                } catch (Throwable ignored) {}
                return null;
            }
        }
        return response;
    }

    public boolean isCached(String key) {
        CachedResponse response;
        synchronized(responses) {
            response = responses.get(key);
        }
        if (response != null) {
            // A response still loading counts as cached without waiting, so a later take may still
            // reject it as stale or failed.
            if (response.isLoading()) {
                return true;
            }
            if (response.isFresh() && response.isSuccess()) {
                return true;
            }
        }
        return false;
    }
}
