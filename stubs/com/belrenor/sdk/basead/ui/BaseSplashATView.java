// Stand-in for the ad SDK's BaseSplashATView (not in the tree): a plain splash ad view with its countdown state.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.session.AdSession;
import com.belrenor.visibility.VisibilityChecker;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseSplashATView extends BaseATView {
    public static int SPLASH_STYLE;
    public AdSession adPlacement;
    public AdItem adItem;
    public long countdownMillis;
    public long endCardCountdownMillis;
    public boolean countdownFinished;
    public TextView skipView;
    public String skipText = "";
    public final AtomicInteger showState = new AtomicInteger();
    public VisibilityChecker visibilityChecker = new VisibilityChecker();

    public AdCloseListener listener;
    public Map extraInfo;
    public boolean dontCountDown;

    public BaseSplashATView(Context context) {
        super(context);
    }

    public BaseSplashATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context);
        this.adPlacement = session;
        this.adItem = item;
        this.listener = listener;
    }

    public void setAdExtraInfoMap(Map extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDontCountDown(boolean dontCountDown) {
        this.dontCountDown = dontCountDown;
    }

    public void destroy() {
        removeAllViews();
    }

    public void closeAd(int reason, boolean byUser) {
        setVisibility(View.GONE);
    }

    public void handleClick(int type, int source) {
    }

    public boolean needShowSplashEndCard() {
        return false;
    }

    public void onSplashEndCardCountDownTick(long millis) {
    }

    public void updateCountdown(long remaining) {
        if (skipView != null) {
            skipView.setText(String.valueOf(remaining));
        }
    }
}
