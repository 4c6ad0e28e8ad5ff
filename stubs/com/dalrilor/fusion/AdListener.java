/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) splash listener. */
package com.dalrilor.fusion;

public interface AdListener {
    void onAdLoaded();
    void onAdShown();
    void onAdClicked();
    void onAdClosed();
    void onAdTick(long millisUntilFinished);
    void onAdFailedToLoad(int code);
}
