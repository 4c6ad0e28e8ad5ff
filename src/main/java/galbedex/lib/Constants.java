/*
 * Collects fixed string keys in one interface so any class can read them: eight action names, each
 * the package name, a dot and its own name, and two short extra keys.
 */
package galbedex.lib;

public interface Constants {
    String ACTION_ON_IP_GEO_UPDATED = "galbedex.lib.ACTION_ON_IP_GEO_UPDATED";
    String ACTION_ON_APP_INFO_UPDATED = "galbedex.lib.ACTION_ON_APP_INFO_UPDATED";
    String ACTION_ON_RELOGIN_REQUIRED = "galbedex.lib.ACTION_ON_RELOGIN_REQUIRED";
    String ACTION_ON_FORCED_TO_GO_OFFLINE = "galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE";
    String ACTION_ON_APP_CONFIG_UPDATED = "galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED";
    String ACTION_ON_APP_ENTER_FOREGROUND = "galbedex.lib.ACTION_ON_APP_ENTER_FOREGROUND";
    String ACTION_ON_APP_BACK_TO_BACKGROUND = "galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND";
    String ACTION_ON_SHOW_SPLASH_AD = "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD";

    /**
     * Unlike the action names, these two keys carry no package prefix.
     */
    String EXTRA_URL = "url";
    String EXTRA_TITLE = "title_text";
}
