/* Stand-in for the AnyThink (Taku) SDK's loaded native ad; none is ever loaded here. */
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    public boolean isNativeExpress() { return false; }
    public com.anythink.core.api.ATAdInfo getAdInfo() { return new com.anythink.core.api.ATAdInfo(); }
    public ATNativeMaterial getAdMaterial() { return null; }
    public void renderAdContainer(ATNativeView view, View selfRenderView) { }
    public void prepare(ATNativeView view, ATNativePrepareInfo info) { }
    public void setNativeEventListener(ATNativeEventListener listener) { }
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { }
    public void onPause() { }
    public void onResume() { }
    public void destory() { }
}
