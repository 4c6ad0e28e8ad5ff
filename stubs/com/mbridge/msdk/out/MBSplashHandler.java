/* Stand-in for the Mintegral ads SDK's splash (not served): each preload is answered on the main thread with "no ad", and nothing is shown. */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;

    public MBSplashHandler(Activity activity, String placementId, String unitId, boolean canSkip, int countdownSeconds) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long millis) { }
    public void setSplashLoadListener(MBSplashLoadListener listener) { loadListener = listener; }
    public void setSplashShowListener(MBSplashShowListener listener) { }

    public void preLoad() { answerNoAd(); }
    public void preLoadByToken(String token) { answerNoAd(); }

    private void answerNoAd() {
        MBSplashLoadListener target = loadListener;
        if (target != null) MBridgeIds.post(() -> target.onLoadFailed(ids, "no ad", 1));
    }

    public boolean isReady() { return false; }
    public boolean isReady(String token) { return false; }
    public void show(ViewGroup container) { }
    public void show(ViewGroup container, String token) { }
    public void onPause() { }
    public void onResume() { }
    public void onDestroy() { }
}
