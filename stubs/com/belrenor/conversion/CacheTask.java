// Stand-in for the ad SDK's CacheTask (not in the tree): refreshes a unit's cached config after a show or failed load; with no ad server, nothing is fetched.
package com.belrenor.conversion;

import android.content.Context;

import com.belrenor.cache.CacheManager;

public class CacheTask implements Runnable {
    public final CacheManager cacheManager;
    public final Context context;
    public final String unitId;

    public CacheTask(CacheManager cacheManager, Context context, String unitId) {
        this.cacheManager = cacheManager;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public void run() {
    }
}
