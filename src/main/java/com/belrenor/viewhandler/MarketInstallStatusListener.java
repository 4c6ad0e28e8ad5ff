/*
 * Listens for install status changes but acts only on status 2. It logs the package and display
 * mode, then raises event 131 on the ad view.
 */
package com.belrenor.viewhandler;

import android.util.Log;

import com.belrenor.admodel.AdItem;
import com.belrenor.callback.InstallStatusListener;
import com.belrenor.sdk.basead.ui.BaseATView;

public final class MarketInstallStatusListener extends InstallStatusListener {
    public final BaseATView adView;
    public final AdItem adInfo;

    public MarketInstallStatusListener(BaseATView adView, AdItem item, AdItem adInfo) {
        super(item);
        this.adView = adView;
        this.adInfo = adInfo;
    }

    @Override
    public final void onStatusChanged(int statusCode, String status) {
        // Every other status, including 4 and 5, which ApkInstallStatusListener acts on, is
        // dropped here.
        if (statusCode != 2) {
            return;
        }
        
        String pkg = adInfo.vendorName;
        // A null vendorName appears as an empty string in the log.
        Log.i(adView.logTag, "安装完成监听 onStatusChanged(V2/应用市场或双倍任务) pkg=" + 
            (pkg == null ? "" : pkg) + " link_type=" + adInfo.displayMode + " -> notifyInnerAdEvent MARKET_INSTALL");
        adView.notifyInnerAdEvent(131);
    }
}
