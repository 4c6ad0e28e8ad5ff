package app.update.dialog

import prefs.UpdatePreferences

/** Whether a new version may be offered now: not ignored, and its next prompt time (set by "later") has come. */
object UpdateVersionPolicy {
    @JvmStatic
    fun isVersionAllowed(versionCode: Int): Boolean =
        !UpdatePreferences.isVersionIgnored(versionCode) &&
            System.currentTimeMillis() >= UpdatePreferences.getPromptTime(versionCode)
}
