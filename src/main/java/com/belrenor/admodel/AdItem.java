/*
 * Serializable base carrying one ad's data in public fields that other code fills, plus a few
 * checks derived from them and from the attached AdSettings. The ad type comes from the settings,
 * the bid token and the direct-load rule together. Status and progress go through synchronized
 * accessors so that writes from one thread are seen by another. Subclasses supply the item lists,
 * a type name and a layout type.
 */
package com.belrenor.admodel;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AdItem implements Serializable {
    public String adId;
    public String packageName;
    public String appName;
    public int width;
    public String headline;
    public String landingUrl;
    public String deepLink;
    public String iconText;
    public String imageUrl;
    public int weight;
    public String impressionUrl;
    public int status;
    public String trackingUrl;
    public String clickUrl;
    public String callbackUrl;
    public int retryCount;
    public int progress;
    public String appKey;
    public int maxShowCount;
    public String appId;
    public long expireTime;
    public String endpointUrl;
    public String closeUrl;
    public String sessionKey;
    public String sdkVersion;
    public String apiToken;
    public String appVersion;
    public String sessionToken;
    public String channel;
    public String bidToken;
    public int priority;
    public String adName;
    public String extra;
    public String creativeId;
    public int height;
    /**
     * Starts at -1 rather than the int default of 0.
     */
    public int lastError = -1;
    public boolean clickable;
    public String category;
    public String serverTag;
    public String vendorName;
    public String sourceName;
    public String segmentKey;
    public String displayLabel;
    public String appPackage;
    public String placementId;
    public String iconUrl;
    public String brand;
    public String description;
    public int displayMode;
    public int pageStyle;
    public int resolveMode;
    /**
     * These three default to empty strings rather than null.
     */
    public String sourceTag = "";
    public String requestId = "";
    public String responseId = "";
    public boolean processed = false;
    public AdSettings settings;
    public int creativeType;
    public int resourceType;
    public boolean skipImageCheck;
    public boolean localCached;
    public int gateTimeout;
    public boolean resolved;
    public int clickType;
    public String wxUserName;

    /**
     * Ignores its settings argument and returns displayLabel; subclasses may override it.
     */
    public String getTitleFor(AdSettings settings) {
        return displayLabel;
    }

    /**
     * Setter and getter lock on the same object, so a read after a write on another thread sees
     * the new value.
     */
    public final synchronized void setStatus(int s) {
        status = s;
    }

    public synchronized int getStatus() {
        return status;
    }

    public final int getCreativeType() {
        return creativeType;
    }

    public final int getResourceType() {
        return resourceType;
    }

    public final boolean skipsImageCheck() {
        return skipImageCheck;
    }

    public final synchronized void setProgress(int p) {
        progress = p;
    }

    public final synchronized int getProgress() {
        return progress;
    }

    /**
     * Returns 3 when settings has xMode 1 and a non-empty viewId, unless appType is 1 and the bid
     * token is empty; otherwise 2 if shouldDirectLoad holds, else 1. For example, xMode 1, a
     * viewId, appType 1 and no bid token skip 3 and fall through to the direct-load check.
     */
    public final int getAdType() {
        // Reads the field once so that the null check and the later reads use the same reference.
        AdSettings settings = this.settings;
        if (settings != null && settings.xMode == 1 && !TextUtils.isEmpty(settings.viewId)) {
            if (settings.appType != 1 || !TextUtils.isEmpty(bidToken)) {
                return 3;
            }
        }
        if (shouldDirectLoad()) {
            return 2;
        }
        return 1;
    }

    /**
     * All four values must be non-empty; TextUtils.isEmpty treats null and "" alike.
     */
    public final boolean hasAppInfo() {
        return !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(endpointUrl) && !TextUtils.isEmpty(apiToken);
    }

    public final boolean hasBidToken() {
        return !TextUtils.isEmpty(bidToken);
    }

    public final boolean isInteractive() {
        return displayMode == 4;
    }

    public final boolean isLoadEnabled() {
        AdSettings settings = this.settings;
        return settings != null && settings.loadEnabled == 1;
    }

    /**
     * resolveMode 1 always loads directly, mode 2 depends on settings.appType, and any other mode,
     * or mode 2 without settings, gives false.
     */
    public final boolean shouldDirectLoad() {
        if (resolveMode == 1) {
            return true;
        }
        if (resolveMode == 2 && settings != null) {
            // appType is switched on as a string: 0, 2 and 4 need an empty bid token and a
            // headline, 1 and 3 need only a headline, and any other value gives false. For
            // example, appType 2 with bidToken "x" returns false even when there is a headline.
            switch (String.valueOf(settings.appType)) {
                case "0":
                case "2":
                case "4":
                    return TextUtils.isEmpty(bidToken) && !TextUtils.isEmpty(headline);
                case "1":
                case "3":
                    return !TextUtils.isEmpty(headline);
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * True only when both tokens are equal and non-empty; two nulls are equal under
     * TextUtils.equals but fail the emptiness check.
     */
    public final boolean matchesBidToken(String selectedBidToken) {
        return TextUtils.equals(bidToken, selectedBidToken) && !TextUtils.isEmpty(selectedBidToken);
    }

    public abstract ArrayList buildFallbackItems(AdSettings settings);

    public abstract ArrayList buildItems(AdSettings settings, boolean rendered);

    public abstract String getItemTypeName();

    public abstract int getLayoutType();
}
