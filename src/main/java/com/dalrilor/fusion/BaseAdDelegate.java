/*
 * Base for ad providers that do their work through an AdDelegate chosen by the subclass. The
 * constructor asks createAdapter for that delegate once and keeps it. Most provider methods then
 * forward to it, treating a null delegate as not ready, with empty extras and nothing to destroy.
 * The nested BaseAdHolder receives ad events and routes each one to one of three optional
 * listeners, by the kind of event.
 */
package com.dalrilor.fusion;

import android.content.Context;

import com.dalrilor.fusion.asnp.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import com.dalrilor.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;

import java.util.Collections;
import java.util.Map;

public abstract class BaseAdDelegate implements AdProvider {

    /**
     * Fixed at construction; null if createAdapter returns null, which the null checks below allow
     * for.
     */
    protected final AdDelegate adapter;

    public BaseAdDelegate(Context context, AdItemModel ad,
                          AdLoadParams loadParams, AdTraceModel trace) {
        // createAdapter is called from this constructor, so it runs before the subclass's own
        // field initializers and constructor body. Implementations must work from the arguments
        // alone.
        adapter = createAdapter(context, ad, loadParams, trace);
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public Map getExtras() {
        // Collections.EMPTY_MAP is the shared immutable empty map, so with no delegate the caller
        // cannot add to the result.
        return adapter != null ? adapter.getExtras() : Collections.EMPTY_MAP;
    }

    @Override
    public AuctionUtils getAdInfo() {
        return adapter.getAdInfo();
    }

    @Override
    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public final void finalizeAd() {
        // Only a delegate that also implements RenderableAd is finalized. For any other delegate
        // this does nothing, and also for a null one, since instanceof is false for null.
        if (adapter instanceof RenderableAd) {
            ((RenderableAd) adapter).finalizeAd();
        }
    }

    public abstract AdDelegate createAdapter(Context context,
                                             AdItemModel adItem,
                                             AdLoadParams loadParams,
                                             AdTraceModel trace);

    /**
     * The listener setters can be called at any time, and an event that arrives while its listener
     * is unset is dropped, not queued. Load, failure, close and show events go to the show
     * listener, clicks go to the click listener, and playback start, progress, pause, resume and
     * expiry go to the playback listener.
     */
    public abstract static class BaseAdHolder implements
            AdEventListener,
            VideoCallback, AdStatusListener {

        private AdShowListener listener;
        private VideoListener clickListener;
        private AdPlaybackListener playbackListener;

        public void setListener(AdShowListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded() {
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdPaused() {
            if (playbackListener != null) {
                playbackListener.onAdPaused();
            }
        }

        @Override
        public void onAdResumed() {
            if (playbackListener != null) {
                playbackListener.onAdResumed();
            }
        }

        @Override
        public void onAdFailed(String message) {
            if (listener != null) {
                listener.onAdFailed(message);
            }
        }

        @Override
        public void onAdExpired() {
            if (playbackListener != null) {
                playbackListener.onAdExpired();
            }
        }

        @Override
        public void onAdEmpty() {
            // no-op
        }

        @Override
        public void onAdClicked() {
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdShown() {
            if (listener != null) {
                listener.onAdShown();
            }
        }

        public void setClickListener(VideoListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setPlaybackListener(AdPlaybackListener playbackListener) {
            this.playbackListener = playbackListener;
        }

        @Override
        public void onAdStarted() {
            if (playbackListener != null) {
                playbackListener.onAdStarted();
            }
        }

        @Override
        public void onAdProgress(int progress) {
            if (playbackListener != null) {
                // Progress is passed through unchanged; no range is checked here.
                playbackListener.onAdProgress(progress);
            }
        }
    }
}
