/*
 * Reads and writes typed values in Android SharedPreferences stores picked by name, and stores
 * values through CipherUtil encryption. The main SDK store is created once and cached, while every
 * other named store is fetched on each call. Stored values and default values pass through one
 * dispatch on runtime type, so a value must be read back with a default of the same type it was
 * written with.
 */
package app.location2;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    //////////////////////////////////常量定义////////////////////////

    /** SharePre名字 */
    public static final String SP_LOCATION_SDK = "LocationSDK";

    /**
     * Name of the store that ReflowUtil uses for its traffic counters when its own prefs field is
     * not set.
     */
    public static final String SP_LOCATION2_REFLOW = "LocationSDK_Reflow";

    //////////////////////////////////内部实现////////////////////////
    public static volatile SharedPreferences prefs = null;

    /**
     * Lazy setup is synchronized, so concurrent first calls create the SDK store only once.
     */
    public static synchronized SharedPreferences getLocationPrefs() {
        if (prefs == null) {
            prefs = AppContext.getContext().getSharedPreferences(SP_LOCATION_SDK, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putPrefByName(String spName, String key, Object value) {
        SharedPreferences preferences = getPrefsByName(spName);
        putPrefValue(preferences, key, value);
    }

    public static SharedPreferences getPrefsByName(String name) {
        if (SP_LOCATION_SDK.equals(name)) {
            return getLocationPrefs();
        }
        int mode = Context.MODE_PRIVATE;
        // Multi-process mode is added only when the host package name equals this fixed name;
        // every other host uses private mode alone.
        if ("com.tencent.mobileqq".equals(AppContext.getContext().getPackageName())) {
            mode |= Context.MODE_MULTI_PROCESS;
        }
        return AppContext.getContext().getSharedPreferences(name, mode);
    }

    public static Object getPrefByName(String spName, String key, Object defVal) {
        SharedPreferences preferences = getPrefsByName(spName);
        return getPrefValue(preferences, key, defVal);
    }

    /**
     * The editor method is chosen from the value's runtime type; any other type, such as Double,
     * is stored as its toString text. apply() writes to disk in the background.
     */
    public static void putPrefValue(SharedPreferences preferences, String key, Object value) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The getter is chosen from the default's type. A null store, a null default or a default of
     * another type yields null. If the key holds a different type, the store's getter throws
     * ClassCastException.
     */
    public static Object getPrefValue(SharedPreferences pref, String std, Object defVal) {
        if (pref == null) {
            return null;
        }
        if (defVal instanceof String) {
            return pref.getString(std, (String) defVal);
        } else if (defVal instanceof Integer) {
            return pref.getInt(std, (Integer) defVal);
        } else if (defVal instanceof Boolean) {
            return pref.getBoolean(std, (Boolean) defVal);
        } else if (defVal instanceof Float) {
            return pref.getFloat(std, (Float) defVal);
        } else if (defVal instanceof Long) {
            return pref.getLong(std, (Long) defVal);
        }
        return null;
    }

    public static void putEncryptedPref(SharedPreferences pref, String keyName, String prefValue) {
        putPrefValue(pref, keyName, CipherUtil.encrypt(prefValue));
    }

    /**
     * Reads the stored text with an empty-string default, so a missing key returns defaultValue
     * without calling decrypt.
     */
    public static String getEncryptedPref(SharedPreferences pref, String keyName, String
            defaultValue) {
        String encryptedValue = (String) getPrefValue(pref, keyName, "");
        if (!TextUtil.isEmpty(encryptedValue)) {
            String value = CipherUtil.decrypt(encryptedValue);
            // An empty decrypt result overwrites the key with an empty string, so later reads
            // return defaultValue at once.
            if (TextUtil.isEmpty(value)) {
                //解密结果为空时，清空该key的值
                putPrefValue(pref, keyName, "");
            }
            return TextUtil.isEmpty(value) ? defaultValue : value;
        }
        return defaultValue;
    }

}
