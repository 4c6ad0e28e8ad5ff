// Stand-in for the Tencent map SDK's gaya DeviceInfoProvider (not served): what the SDK info component reports of the
// app, the device and its screen and network, read from Android, and of the SDK, read from its options and build
// constants. The device's ids are made once and kept in the app's preferences.
package com.tencent.gaya.foundation.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.Streams;

import java.util.UUID;

public class DeviceInfoProvider {
    private final SDKContext sdkContext;
    private final Context context;

    public DeviceInfoProvider(SDKContext sdkContext) {
        this.sdkContext = sdkContext;
        this.context = sdkContext.getContext();
    }

    private String storedId(String key) {
        SharedPreferences prefs = context.getSharedPreferences("gaya_device_info", Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    /** The device's id; a refresh makes a new one. */
    public String getDuid(boolean refresh) {
        if (refresh) {
            context.getSharedPreferences("gaya_device_info", Context.MODE_PRIVATE).edit().remove("duid").apply();
        }
        return storedId("duid");
    }

    public void requestDuid(Streams.Callback<String> callback) {
        callback.callback(getDuid(false));
    }

    public boolean isSupportDuid() {
        return true;
    }

    public String getSuid() {
        return storedId("suid");
    }

    public String getAppName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAppPackage() {
        return context.getPackageName();
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public float getDeviceDensity() {
        return metrics().density;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceResolution() {
        return getWindowWidth() + "*" + getWindowHeight();
    }

    public int getWindowWidth() {
        return metrics().widthPixels;
    }

    public int getWindowHeight() {
        return metrics().heightPixels;
    }

    public int[] getWindowDisplaySize() {
        return new int[]{getWindowWidth(), getWindowHeight()};
    }

    public int getWindowPixels() {
        return getWindowWidth() * getWindowHeight();
    }

    public int getGlEsVersion() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null ? am.getDeviceConfigurationInfo().reqGlEsVersion : 0;
    }

    public int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    @SuppressWarnings("deprecation")
    public AndroidSystem.NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return AndroidSystem.NetworkType.NET_OTH;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return AndroidSystem.NetworkType.NET_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return AndroidSystem.NetworkType.NET_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return AndroidSystem.NetworkType.NET_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return AndroidSystem.NetworkType.NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return AndroidSystem.NetworkType.NET_5G;
            default:
                return AndroidSystem.NetworkType.NET_OTH;
        }
    }

    public String getSdkApiKey() {
        return sdkContext.getOptions().getStringValue(SDKOptions.GlobalOptions.Attribute.API_KEY);
    }

    public boolean isPrivacyProtection() {
        return sdkContext.getOptions().getBoolValue(SDKOptions.GlobalOptions.Attribute.PRIVACY_POLICY);
    }

    public String getSdkVersionName() {
        return SDKBuildConfig.VERSION_NAME;
    }

    /** The build's commit, which tells one build of a version from another. */
    public String getSdkVersionCode() {
        return SDKBuildConfig.BUILD_HASH;
    }

    public String getSdkBuildType() {
        return SDKBuildConfig.BUILD_TYPE;
    }

    public String getSdkFlavor() {
        return "";
    }
}
