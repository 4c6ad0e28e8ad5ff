// Stand-in for the ad SDK's CacheEntry (not in the tree): one entry of the SDK's cache store.
package com.belrenor.model;

public class CacheEntry {
}
