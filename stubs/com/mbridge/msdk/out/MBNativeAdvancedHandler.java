/* Stand-in for the Mintegral ads SDK's native (feed) ad (not served): each load is answered on the main thread with "no ad", and its view stays empty. */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MBNativeAdvancedHandler {
    private final MBridgeIds ids;
    private final FrameLayout adView;
    private NativeAdvancedAdListener listener;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        adView = new FrameLayout(activity);
    }

    public void setAdListener(NativeAdvancedAdListener listener) { this.listener = listener; }
    public void setCloseButtonState(MBMultiStateEnum state) { }
    public void setPlayMuteState(int state) { }
    public void autoLoopPlay(int mode) { }
    public void setNativeViewSize(int width, int height) { adView.setLayoutParams(new ViewGroup.LayoutParams(width, height)); }

    public void load() { answerNoAd(); }
    public void loadByToken(String token) { answerNoAd(); }

    private void answerNoAd() {
        NativeAdvancedAdListener target = listener;
        if (target != null) MBridgeIds.post(() -> target.onLoadFailed(ids, "no ad"));
    }

    public boolean isReady() { return false; }
    public boolean isReady(String token) { return false; }
    public ViewGroup getAdViewGroup() { return adView; }
    public String getCreativeIdWithUnitId() { return ""; }
    public void onPause() { }
    public void onResume() { }
    public void release() { }
}
