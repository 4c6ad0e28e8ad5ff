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

    /** The keys and values of a JSON object's text, in order; empty when there is none. */
    public static java.util.LinkedHashMap toMap(String json) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /** Whether the device is set to mainland China. */
    public static boolean isCnRegion() {
        return "CN".equalsIgnoreCase(java.util.Locale.getDefault().getCountry());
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
