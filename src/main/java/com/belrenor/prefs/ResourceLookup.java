package com.belrenor.prefs;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Looks up the SDK's resources by name, as the app's package holds them.
 */
public abstract class ResourceLookup {
    /** The urls a landing page may load itself: http and https. */
    public static final Pattern urlPattern = Pattern.compile("^https?://.*");

    /** The id of the resource of the given name and type ("id", "drawable", "string", ...), 0 if none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The stack trace's frames, one a line. */
    public static String formatStackTrace(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : trace) {
            sb.append(e).append('\n');
        }
        return sb.toString();
    }

    /** Whether a network is connected. */
    public static boolean isAvailable(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the active network is Wi-Fi. */
    public static boolean isWifiConnected(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }
}
