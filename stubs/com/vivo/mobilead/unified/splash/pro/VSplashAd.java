/* Stand-in for the vivo ads SDK's loaded splash ad (never handed out: every request answers "no ad"). */
package com.vivo.mobilead.unified.splash.pro;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VSplashAd {
    int getPrice();
    View getAdView();
    void setSplashInteractionListener(AdInteractionListener listener);
    void sendWinNotification(int price);
    void sendLossNotification(int reason, int winPrice, int winBidder, String extra);

    interface AdInteractionListener {
        void onAdShow();
        void onAdClick();
        void onAdSkip();
        void onAdTimeOver();
        void onAdFailed(VivoAdError error);
    }
}
