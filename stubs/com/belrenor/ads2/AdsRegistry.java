// Stand-in for the ad SDK's AdsRegistry (not in the tree): the callbacks of the ad screens being shown, by the id their record carries.
package com.belrenor.ads2;

import java.util.concurrent.ConcurrentHashMap;

public class AdsRegistry {
    public static final AdsRegistry registry = new AdsRegistry();
    public final ConcurrentHashMap<String, Object> callbacks = new ConcurrentHashMap<>();
}
