/*
 * Connects MRAID callbacks to a native ad media view. Loading marks the view loaded, reports the
 * impression at most once when the view is also attached, then binds the native ad's own view. A
 * click records its source and forwards it to the native ad. Load failure and close are ignored.
 */
package com.belrenor.viewhandler;

import com.belrenor.admodel.AdItem;
import com.belrenor.nativead.BaseNativeAd;
import com.belrenor.nativead.NativeMediaListener;
import com.belrenor.nativead.OwnNativeAd;
import com.belrenor.report.ReportSender;
import com.belrenor.sdk.basead.ui.MraidMediaView;
import com.belrenor.sdk.basead.ui.OwnNativeATView;
import com.belrenor.session.AdSession;

public final class MraidMediaViewListener implements MraidViewListener {
    public final MraidMediaView mediaView;

    public MraidMediaViewListener(MraidMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public final void onLoaded() {
        MraidMediaView view = mediaView;
        // Set before the locked check, so the check below always sees loaded as true.
        view.loaded = true;

        // 加载完成且已附加时只上报一次展示
        synchronized (view) {
            // impressionReported is set before reportShown, under the view's lock, so a repeated
            // or concurrent load never sends a second impression.
            if (view.loaded && view.attached && !view.impressionReported) {
                view.impressionReported = true;
                AdSession session = view.adSession;
                ReportSender.reportShown(view.adInfo, session);
            }
        }

        MediaViewRef ref = mediaView.mediaRef;
        if (ref != null) {
            // mediaRef must be a NativeMediaListener; the cast throws otherwise.
            BaseNativeAd nativeAd = ((NativeMediaListener) ref).nativeAd;
            OwnNativeATView ownNativeView = nativeAd.ownNativeView;
            // Without an ownNativeView there is nothing to bind, so this step is skipped.
            if (ownNativeView != null) {
                nativeAd.bindView(ownNativeView);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onMraidClick(String source) {
        MediaViewRef ref = mediaView.mediaRef;
        if (ref != null) {
            OwnNativeAd nativeAd = ((NativeMediaListener) ref).nativeAd;
            AdItem adItem = nativeAd.adItem;
            if (adItem != null) {
                // A null adItem skips storing the source, but the click is still forwarded.
                adItem.sourceName = source;
            }
            nativeAd.handleClick(nativeAd.adView, 1, 13, false);
        }
    }
}
