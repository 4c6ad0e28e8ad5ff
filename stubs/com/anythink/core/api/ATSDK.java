/* Stand-in for the AnyThink (Taku) SDK's entry point: initialises, keeps nothing it is told, serves no ads. */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class ATSDK {
    public static String getSDKVersionName() { return "6.4.0"; }
    public static void deniedUploadDeviceInfo(String... keys) { }
    public static void setPersonalizedAdStatus(int status) { }
    public static void setATUserDeviceInfo(ATUserDeviceInfo info) { }
    public static void setWXAppId(String appId) { }
    public static void setWXStatus(boolean installed) { }
    public static void integrationChecking(Context context) { }
    public static void init(Context context, String appId, String appKey) { }
    public static void start() { }
    /** Whether the networks' debug log is on; it is not turned on here. */
    public static boolean isNetworkLogDebug() { return false; }
    public static void setForbidNetworkFirmIdList(List<String> ids) { }

    /** Prints the request and posts a "no ad" answer to the main thread, as the SDK answers its loads. */
    public static void answerNoAd(String request, Runnable answer) {
        System.out.println("[Taku stand-in] " + request + ": no ad");
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static AdError noAd() { return new AdError(AdError.NO_FILL, "no ad"); }
}
