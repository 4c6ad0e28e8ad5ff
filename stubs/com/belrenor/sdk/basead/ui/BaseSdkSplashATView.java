// Stand-in for the ad SDK's BaseSdkSplashATView (not in the tree): a plain splash ad view that shows one image.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrenor.error.AdError2;
import com.belrenor.playback.AdPlaybackTimer;
import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;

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

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showSplash() {
        show();
    }

    public void notifyShowFailed(AdError2 error) {
        closeAd(0, false);
    }

    public void reportError(AdError2 error) {
        notifyShowFailed(error);
    }
}
