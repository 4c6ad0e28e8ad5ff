/*
 * Static helpers around offer clicks and ad actions. They hand a click to the OfferHandler from
 * FeatureFlags, test whether an ad's target can be opened, queue an OfferActionTask, read a
 * settings flag for an action, and register an ad for market tracking. The two handler-based
 * methods swallow every exception and do nothing further when the handler is missing or
 * unavailable.
 */
package com.belrenor.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.config.FeatureFlags;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.offer.OfferHandler;
import com.belrenor.deeplink.DeepLinkChecker;
import com.belrenor.request.ClickParams;
import com.belrenor.common.RequestConfig;
import com.belrenor.session.AdSession;

public abstract class OfferUtils {

    public static boolean startOfferClick(Context context, AdSession adSession, AdItem adItem,
                                          ClickParams clickParams, String str, ShowController showController) {
        // Returns true only once the handler has taken the call without throwing; a null or
        // unavailable handler, or any exception, gives false.
        try {
            final OfferHandler handler = FeatureFlags.getInstance().getOfferHandler();
            // A null ClickParams or an empty value is passed on as an empty string.
            String str2 = clickParams != null && !TextUtils.isEmpty(clickParams.value) ? clickParams.value : "";
            if (handler != null && handler.isAvailable()) {
                Context applicationContext = context.getApplicationContext();
                handler.handleOfferClick(applicationContext, adSession, adItem, str, str2, new ClickCallback(applicationContext, adItem), showController);
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public static boolean canOpenTarget(Context context, AdItem adItem) {
        if (adItem != null && !TextUtils.isEmpty(adItem.segmentKey)) {
            int displayMode = adItem.displayMode;
            // Display modes 2 and 3 pass the vendor name, or the landing URL when that name is
            // empty; other modes pass an empty string. A result code of 0 means the target can be
            // opened.
            if (DeepLinkChecker.check(context, adItem.segmentKey, adItem.closeUrl,
                    displayMode != 2 && displayMode != 3 ? "" : !TextUtils.isEmpty(adItem.vendorName) ? adItem.vendorName : adItem.landingUrl,
                    adItem.isLoadEnabled()).code == 0) {
                return true;
            }
        }
        // Otherwise the result falls back to whether the vendor name alone can be opened; a null
        // ad or an empty name gives false.
        return adItem != null && !TextUtils.isEmpty(adItem.vendorName) && DeepLinkChecker.canOpen(context, adItem.vendorName);
    }


    public static void scheduleAction(int i, AdItem adItem, RequestConfig config) {
        TaskExecutor.getInstance().runDelayed(new OfferActionTask(i, adItem, config), 0L, 2);
    }

    public static boolean isFlagEnabled(AdSettings adSettings, int i) {
        // Example: action 14 with pollInterval 1 gives true, while action 14 with only loadTimeout
        // 1 gives false; settings must be non-null.
        if (i == 9 || i == 14) {
            if (adSettings.pollInterval == 1) {
                return true;
            }
        } else if (adSettings.loadTimeout == 1) {
            return true;
        }
        return false;
    }

    public static void registerMarketTarget(final Context context, AdItem adItem) {
        try {
            if (context == null || adItem == null || TextUtils.isEmpty(adItem.vendorName)) {
                return;
            }
            final OfferHandler handler = FeatureFlags.getInstance().getOfferHandler();
            if (handler == null || !handler.isAvailable()) {
                return;
            }
            final Context applicationContext = context.getApplicationContext();
            // Ad units are cached by ad id after prepare, before the receiver is registered.
            if (adItem instanceof AdUnitBase) {
                AdCacheStore.getInstance(applicationContext).prepare();
                AdCacheStore.getInstance(applicationContext).cache.put(adItem.adId, adItem);
            }
            handler.registerMarketReceiver(adItem);
        } catch (Throwable th) {
        }
    }
}
