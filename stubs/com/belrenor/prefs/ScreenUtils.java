// Stand-in for the ad SDK's ScreenUtils (not in the tree): the SDK's device facts: the web view's user agent, and what it notes once the SDK is validated.
package com.belrenor.prefs;

import android.content.Context;

public class ScreenUtils {
    public static String userAgent = "";
    public static String defaultAgent = System.getProperty("http.agent", "");
    public static Context validatedContext;

    public static void onSdkValidated(Context context) {
        validatedContext = context;
    }

    public static int getOrientation(Context context) {
        return context == null ? 0 : context.getResources().getConfiguration().orientation;
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }
}
