/*
 * Checks two platform services on the device and keeps each answer in a shared singleton. The
 * account check passes only when the com.huawei.hwid package is installed and enabled and the
 * digest from SignatureChecker matches a fixed value; the ads check asks the package manager
 * whether com.google.android.gms offers a service for the ads identifier start action. Both
 * methods are synchronized on the instance and share one cache, so each check runs at most once
 * per instance.
 */
package com.belrenor.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import java.util.List;

public final class PlatformServiceChecker {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile PlatformServiceChecker instance;

    // key 1: Huawei account app check, key 2: Google ads identifier service check
    public final SparseBooleanArray cache = new SparseBooleanArray(3);

    public static PlatformServiceChecker getInstance() {
        if (instance == null) {
            synchronized (PlatformServiceChecker.class) {
                if (instance == null) {
                    instance = new PlatformServiceChecker();
                }
            }
        }
        return instance;
    }

    public final synchronized boolean isHuaweiAccountAppTrusted(Context context) {
        if (cache.indexOfKey(1) >= 0) {
            return cache.get(1);
        }
        boolean ok = false;
        try {
            SignatureChecker checker = new SignatureChecker(context);

            // package name
            int appState;
            String hwaPNm = "com.huawei.hwid";
            if(!TextUtils.isEmpty(hwaPNm)){
                try{
                    ApplicationInfo app = checker.packageManager.getApplicationInfo(hwaPNm, 0);
                    // 1 means installed and enabled, 2 installed but disabled, 3 not installed;
                    // only 1 can pass.
                    appState = app.enabled ? 1 :  2;
                }catch (PackageManager.NameNotFoundException e){
                    appState = 3;
                }
            }else{
                appState = 3;
            }
            String signMd = checker.getSignatureDigest();
            final String hwaSgm = "B92825C2BD5D6D6D1E7F39EECD17843B7D9016F611136B75441BC6F4D3F00F05";
            // Both the enabled state and a case-insensitive digest match are required; an
            // exception anywhere above leaves ok false, and that false is cached like any other
            // result.
            ok = (appState == 1) && hwaSgm.equalsIgnoreCase(signMd);


        } catch (Exception e) {
        }

        cache.put(1, ok);
        return ok;
    }


    public final synchronized boolean isGoogleAdsServiceAvailable(Context context) {
        if (cache.indexOfKey(2) >= 0) {
            return cache.get(2);
        }
        boolean ok = false;
        try {
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0);
            // True when at least one matching service resolves; an exception caches false just as
            // an empty list does.
            ok = list != null && list.size() > 0;
        } catch (Exception ignore) {}
        cache.put(2, ok);
        return ok;
    }
}
