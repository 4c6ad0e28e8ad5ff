/* Stand-in for the AnyThink (Taku) SDK's AdLoadParams (not served): what a mixed ad's load hands its renderer. */
package com.anythink.core.common.nativead.params;

import android.content.Context;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.nativead.render.api.AdEventListener;

import java.util.Map;

public class AdLoadParams {
    private Context context;
    private BaseAd ad;
    private ATNativeAdCustomRender customRender;
    private int adPosition;
    private Map<String, Object> adConfig;
    private AdEventListener eventListener;
    private Map<String, Object> trackingInfo;
    private Runnable loadCallback;
    private String adUnitId;

    public Context getContext() { return context; }
    public BaseAd getAd() { return ad; }
    public ATNativeAdCustomRender getCustomRender() { return customRender; }
    public int getAdPosition() { return adPosition; }
    public Map<String, Object> getAdConfig() { return adConfig; }
    public AdEventListener getEventListener() { return eventListener; }
    public Map<String, Object> getTrackingInfo() { return trackingInfo; }
    public Runnable getLoadCallback() { return loadCallback; }
    public String getAdUnitId() { return adUnitId; }
}
