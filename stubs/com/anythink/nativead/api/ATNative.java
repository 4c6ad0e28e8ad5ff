/* Stand-in for the AnyThink (Taku) SDK's native ad loader: each request is printed and answered with "no ad". */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATNative {
    private ATNativeNetworkListener listener;
    private final String placementId;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
        this.placementId = placementId;
    }

    public void setAdListener(ATNativeNetworkListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }
    public void setAdMultipleLoadedListener(Object listener) { }
    public void setLocalExtra(Map<String, Object> extra) { }
    public NativeAd getNativeAd() { return null; }
    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void makeAdRequest() {
        ATNativeNetworkListener l = listener;
        if (l != null) ATSDK.answerNoAd("native (feed) request, placement " + placementId, () -> l.onNativeAdLoadFail(ATSDK.noAd()));
    }
}
