// Stand-in for the ad SDK's BaseSdkSplashATView (not in the tree): a plain splash ad view that shows one image.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.error.OfferError;
import com.belrenor.playback.AdPlaybackTimer;
import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;
import com.belrenor.session.AdSession;

public class BaseSdkSplashATView extends BaseSplashATView {
    public View placeholder;
    public ImageView splashImage;
    public AdPlaybackTimer playbackTimer;
    public BasePlayerView player;
    public Object adData;
    public View adContent;

    public BaseSdkSplashATView(Context context) {
        super(context);
    }

    public BaseSdkSplashATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context, session, item, listener);
    }

    /** A splash ad is a single picture when it has an image and no video (its bid token). */
    public static boolean isSinglePicture(AdItem item, AdSettings settings) {
        return TextUtils.isEmpty(item.bidToken) && !TextUtils.isEmpty(item.imageUrl);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showSplash() {
        show();
    }

    public void notifyShowFailed(OfferError error) {
        closeAd(0, false);
    }

    public void reportError(OfferError error) {
        notifyShowFailed(error);
    }
}
