/* Stand-in for the vivo ads SDK's manager: initialises and reports success. */
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() { return INSTANCE; }

    public void setAgreePrivacyStrategy(boolean agree) { }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (callback != null) callback.suceess();
    }
}
