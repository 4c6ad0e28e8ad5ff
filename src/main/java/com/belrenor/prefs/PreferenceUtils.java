/*
 * Static wrappers around SharedCacheManager stores, where key picks the store and sp_key the
 * entry. Every method returns quietly on a null context and swallows any Throwable, so callers get
 * a default instead of an exception.
 */
package com.belrenor.prefs;

import android.content.Context;

import com.belrenor.cache.SharedCacheManager;

public abstract class PreferenceUtils {
    public static void putLong(Context context, String key, String sp_key, long value) {
        if(context == null){
            return;
        }
        try {
            // The value is passed before the entry key, the reverse of this method's parameter
            // order.
            SharedCacheManager.getInstance().getStore(context, key).put(value,sp_key);
        }catch (Throwable e){
        }
    }

    public static void putInt(Context context, String key, String sp_key, int value) {
        if(context == null){
            return;
        }
        try {
            SharedCacheManager.getInstance().getStore(context, key).put(value,sp_key);
        }catch (Throwable e){
        }
    }

    public static void putString(Context context, String key, String sp_key, String value) {
        if(context == null){
            return;
        }
        try {
            SharedCacheManager.getInstance().getStore(context, key).put(value,sp_key);
        }catch (Throwable e){
        }
    }
    public static String getString(Context context, String key, String sp_key){
        if(context == null){
            return null;
        }
        try {
            // A null context yields null but a failure yields an empty string, so callers may see
            // either when no value is available.
            return (String) SharedCacheManager.getInstance().getStore(context, key).get("", sp_key);
        }catch (Throwable e){
            return "";
        }

    }
    public static long getLong(Context context, String key, String sp_key){
        if(context == null){
            return 0L;
        }
        try {
            // A stored value that is not a Long makes the cast throw, and the catch turns that
            // into 0.
            Long ret = (Long) SharedCacheManager.getInstance().getStore(context, key).get(0L, sp_key);
            return ret != null ?  ret : 0L;

        }catch (Throwable e){
            return 0;
        }

    }
    public static int getInt(Context context, String key, String sp_key, int default_v){
        if(context == null){
            return default_v;
        }
        try {
            // A null result fails when unboxed and a wrong type fails the cast; both reach the
            // catch and return default_v.
            return (Integer) SharedCacheManager.getInstance().getStore(context, key).get(default_v, sp_key);
        }catch (Throwable e){
            return default_v;
        }

    }
}
