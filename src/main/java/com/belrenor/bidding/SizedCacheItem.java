/*
 * CacheItem variant that also carries an int size.
 */
package com.belrenor.bidding;

public final class SizedCacheItem extends CacheItem {

    public int size;
}
