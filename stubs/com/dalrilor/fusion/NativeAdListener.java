/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) native listener. */
package com.dalrilor.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View view);
    void onAdShown();
    void onAdClick();
    void onAdClosed();
    void onAdClosed(View view);
    void onAdFailed(int code);
}
