/* Stand-in for the AnyThink (Taku) SDK's MixAdInfo (not served): one mixed ad: its network ad's info, source, settings, listeners and unit, and its request and answer. */
package com.anythink.core.common.inner.mixad.view.model;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.common.inner.mixad.config.MixAdSettings;
import com.anythink.core.common.inner.mixad.config.MixAdSource;
import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;
import com.anythink.core.common.nativead.render.api.AdEventListener;

import java.util.Map;

public class MixAdInfo {
    private Context context;
    private ATNativeAdInfo nativeAdInfo;
    private MixAdSource source;
    private MixAdSettings settings;
    private AdEventListener eventListener;
    private Map<String, Object> trackingInfo;
    private Runnable loadCallback;
    private String adUnitId;
    private AdRequest<?> request;
    private AdResponse response;
    private View view;
    private int format;
    private int templateWidth;
    private int templateHeight;
    private boolean dontCountDown;

    public Context getContext() { return context; }
    public ATNativeAdInfo getNativeAdInfo() { return nativeAdInfo; }
    public AdEventListener getEventListener() { return eventListener; }
    public AdRequest<?> getRequest() { return request; }
    public AdResponse getResponse() { return response; }
    public int getFormat() { return format; }
    public String getPlacementId() { return adUnitId; }
    public int getTemplateWidth() { return templateWidth; }
    public int getTemplateHeight() { return templateHeight; }
    public boolean isDontCountDown() { return dontCountDown; }
    public View getView() { return view; }
    public void setView(View view) { this.view = view; }

    public static class Builder {
        private final MixAdInfo info = new MixAdInfo();

        public Builder setContext(Context context) { info.context = context; return this; }
        public Builder setNativeAdInfo(ATNativeAdInfo nativeAdInfo) { info.nativeAdInfo = nativeAdInfo; return this; }
        public Builder setSource(MixAdSource source) { info.source = source; return this; }
        public Builder setSettings(MixAdSettings settings) { info.settings = settings; return this; }
        public Builder setEventListener(AdEventListener listener) { info.eventListener = listener; return this; }
        public Builder setTrackingInfo(Map<String, Object> trackingInfo) { info.trackingInfo = trackingInfo; return this; }
        public Builder setLoadCallback(Runnable callback) { info.loadCallback = callback; return this; }
        public Builder setAdUnitId(String adUnitId) { info.adUnitId = adUnitId; return this; }
        public MixAdInfo build() { return info; }
    }
}
