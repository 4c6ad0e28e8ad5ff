/*
 * Callbacks for a displayed ad's lifecycle: loaded, shown, closed, clicked, and failure with a
 * message.
 */
package com.dalrilor.fusion;

public interface AdShowListener {

    void onAdLoaded();

    void onAdShown();

    void onAdClosed();

    void onAdClicked();

    void onAdFailed(String message);


}
