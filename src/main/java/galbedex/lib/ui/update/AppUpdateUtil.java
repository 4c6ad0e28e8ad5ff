/*
 * Keeps per-version update prompt state in MMKV, with a postpone timestamp and an ignore flag each
 * stored under a key that embeds the version code. canPrompt combines both, and the setters write
 * the same keys the getters read.
 */
package galbedex.lib.ui.update;

import androidx.annotation.NonNull;

import galbedex.lib.MKMP;

public final class AppUpdateUtil {
    @NonNull
    public static final AppUpdateUtil INSTANCE = new AppUpdateUtil();

    private AppUpdateUtil() {
    }

    /**
     * Prompts only when the current time is past the stored time and the version is not flagged. A
     * version with nothing stored reads MMKV's defaults of 0 and false, so it can prompt at once.
     */
    public static boolean canPrompt(int versionCode) {
        return System.currentTimeMillis() > getPromptTime(versionCode) && !isThisVersionIgnored(versionCode);
    }

    public static long getPromptTime(int versionCode) {
        String key = "app_update_prompt_time_" + versionCode;
        return MKMP.Companion.getInstance().getMMKV().decodeLong(key);
    }

    public static boolean isThisVersionIgnored(int versionCode) {
        String key = "app_update_ignore_version_" + versionCode;
        return MKMP.Companion.getInstance().getMMKV().decodeBool(key);
    }

    public static void setIgnoreThisVersion(int versionCode) {
        String key = "app_update_ignore_version_" + versionCode;
        MKMP.Companion.getInstance().getMMKV().encode(key, true);
    }

    public static void setPromptNextTime(int versionCode, long time) {
        String key = "app_update_prompt_time_" + versionCode;
        MKMP.Companion.getInstance().getMMKV().encode(key, time);
    }
}
