/*
 * On every broadcast it queues a CacheCleanupTask with the receiving context and no delay, then
 * asks the SDK's offer handler, when one exists, to reset its SSID.
 */
package com.belrenor.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrenor.executor.TaskExecutor;
import com.belrenor.offer.OfferHandler;

// Receiver that schedules a cache cleanup and resets the offer handler's SSID.

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final FeatureFlags sdk;

    public NetworkChangeReceiver(FeatureFlags sdk) {
        this.sdk = sdk;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Cleanup is scheduled rather than run here; any throwable from looking up or resetting
        // the offer handler is swallowed, so it does not escape onReceive.
        TaskExecutor.getInstance().runDelayed(new CacheCleanupTask(context), 0L, 7);
        try {
            OfferHandler offerHandler = sdk.getOfferHandler();
            if (offerHandler != null) {
                offerHandler.resetSSID();
            }
        } catch (Throwable ignored) {
        }
    }
}
