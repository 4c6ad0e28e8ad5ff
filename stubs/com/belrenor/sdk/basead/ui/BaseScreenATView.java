// Stand-in for the ad SDK's BaseScreenATView (not in the tree): a plain full-screen ad view; its actions end the screen or do nothing.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.dialog.DialogHolder;
import com.belrenor.error.OfferError;
import com.belrenor.playback.AdPlaybackTimer;
import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;
import com.belrenor.session.AdSession;
import com.belrenor.viewhandler.ContainerHolder;

public class BaseScreenATView extends BaseATView {
    public static final String TAG = "BaseScreenATView";
    public AdSession adPlacement;
    public AdItem adItem;
    public AdItem offer;
    public AdSettings setting;
    public boolean backEnabled;
    public boolean finishing;
    public boolean muted;
    public boolean videoMode;
    public int renderState;
    public int screenState;
    public int screenFlag;
    public ContainerHolder containerHolder;
    public DialogHolder dialogHolder;
    public AdPlaybackTimer playbackTimer;
    public BasePlayerView player;
    public BasePlayerView.Controller playerController;

    public BaseScreenATView(Context context) {
        super(context);
    }

    public void finish(int reason) {
        finishing = true;
    }

    public void handleAction(int action, int detail) {
        if (action == 4) {
            finish(detail);
        }
    }

    public void handleClick(int type, int source) {
    }

    public void handleCloseClick() {
        finish(0);
    }

    public void notifyEvent(int event) {
    }

    public void notifyShowFailed(OfferError error) {
        finish(0);
    }

    public void onContentReady() {
    }

    public void runDelayed(long delayMillis, Runnable action) {
        postDelayed(action, delayMillis);
    }
}
