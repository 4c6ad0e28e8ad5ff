/*
 * Concrete CacheItem that adds nothing beyond the key and path fields.
 */
package com.belrenor.bidding;

public final class SimpleCacheItem extends CacheItem {
}
