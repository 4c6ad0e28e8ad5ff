package prefs

import com.tencent.mmkv.MMKV

/** Per new version: whether the user ignored it and when to prompt again. */
object UpdatePreferences {
    private fun mmkv(): MMKV = MMKV.mmkvWithID("app_update")

    @JvmStatic
    fun getPromptTime(versionCode: Int): Long = mmkv().decodeLong("prompt_time_$versionCode", 0L)

    @JvmStatic
    fun setPromptTime(versionCode: Int, time: Long) {
        mmkv().encode("prompt_time_$versionCode", time)
    }

    @JvmStatic
    fun isVersionIgnored(versionCode: Int): Boolean = mmkv().decodeBool("ignored_$versionCode", false)

    @JvmStatic
    fun ignoreVersion(versionCode: Int) {
        mmkv().encode("ignored_$versionCode", true)
    }
}
