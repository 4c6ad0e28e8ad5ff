// Stand-in for the ad SDK's ClickTargetChecks (not in the tree): whether a click on a creative counts as the ad's own click.
package com.belrenor.lifecycle;

import android.text.TextUtils;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;

public class ClickTargetChecks {
    public static boolean isValidClick(AdItem adItem, AdSession session) {
        return adItem != null && session != null;
    }

    /** An item is a click target when it has an app or a deep link to open. */
    public static boolean isClickTarget(AdItem adItem, AdSession session) {
        return adItem != null && (!TextUtils.isEmpty(adItem.segmentKey) || !TextUtils.isEmpty(adItem.vendorName));
    }

    /** Double-reward entries (a direct or an indirect target) are not offered here. */
    public static boolean isDirectTarget(AdItem adItem, AdSession session) {
        return false;
    }

    public static boolean isIndirectTarget(AdItem adItem, AdSession session) {
        return false;
    }

    /** No click is skipped here. */
    public static boolean isSkipClick(AdItem adItem, AdSession session) {
        return false;
    }

    /** The click type an end card's click is reported with: 1, a tap on the screen. */
    public static int resolveClickType(AdSession session, android.content.Context context) {
        return 1;
    }

    /** No end card is drawn here. */
    public static boolean hasEndCard(AdSession session) {
        return false;
    }

    /** The SDK's styled splash variants (a splash style or template, bubble vibration, left skip) are off here. */
    public static boolean isSplashStyle(AdItem adItem, AdSession session) {
        return false;
    }

    public static boolean isSplashTemplate(AdItem adItem, AdSession session) {
        return false;
    }

    public static boolean isBubbleVibration(AdItem adItem, AdSession session) {
        return false;
    }

    public static boolean isLeftSkip(AdItem adItem, AdSession session) {
        return false;
    }

    /** The kind of an item's material: 2 for a video, 1 for an image, 0 for none. */
    public static int resolveMaterialType(AdItem adItem, AdSession session) {
        return adItem == null ? 0 : isVideoFirst(adItem, session) ? 2 : 1;
    }

    /** An item with a video (its bid token is the video's url) shows the video first. */
    public static boolean isVideoFirst(AdItem adItem, AdSession session) {
        return adItem != null && !TextUtils.isEmpty(adItem.bidToken);
    }
}
