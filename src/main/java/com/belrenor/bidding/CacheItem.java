/*
 * Abstract base holding the key and file path shared by cache item subclasses.
 */
package com.belrenor.bidding;

public abstract class CacheItem {
    public String key;
    public String path;
}
