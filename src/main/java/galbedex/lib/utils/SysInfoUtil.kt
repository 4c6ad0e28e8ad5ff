/*
 * Reads and caches device identifiers (Android ID, OAID, client ID) in MMKV and derives a client
 * ID from them. The getters return a non-blank cached value when there is one. Otherwise they
 * start a lookup and return what the cache held, so a newly found value is seen only by later
 * calls or through the callback of getDevUniqueId. Client ID derivation tries OAID, then Android
 * ID, then a random UUID, and each chosen value is stored under its key. isValidId decides which
 * values are worth keeping.
 */
package galbedex.lib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import lifecycle.ActivityStackHolder
import com.github.dormedor.auth.LogHelper
import com.tencent.mmkv.MMKV
import common.ClientIdHelper
import util.Logger
import java.util.UUID
import l3.a_2
import l3.c_2
import galbedex.lib.MKMP
import galbedex.lib.impl.MKMPImpl

object SysInfoUtil {

    private const val KEY_ANDROID_ID = "galbedex_mmkv_android_id"

    private const val KEY_OAID = "galbedex_mmkv_oaid"

    private const val KEY_CLIENT_ID = "galbedex_mmkv_client_id"

    /**
     * 获取mmkv
     */
    fun getMMKV(): MMKV {
        // For MKMPImpl the store is read from innerMMKV and throws if that is still null; any
        // other MKMP supplies it through getMMKV.
        return when (val mMKMP = MKMP.instance) {
            is MKMPImpl -> {
                mMKMP.innerMMKV!!
            }
            else -> {
                mMKMP.getMMKV()
            }
        }
    }

    /**
     * 从缓存获取 oaid
     */
    fun getOaidFromStorage(): String? {
        return getMMKV().decodeString(KEY_OAID)
    }

    /**
     * 从缓存获取 clientId
     */
    fun getClientIdFromStorage(): String? {
        return getMMKV().decodeString(KEY_CLIENT_ID)
    }

    /**
     * 获取 AndroidID 并缓存到本地
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context = ActivityStackHolder.instance.context): String? {
        val androidId = getAndroidIdFromStorage()
        if (!androidId.isNullOrBlank()) {
            LogHelper.log("AndroidID获取成功(缓存)，androidId = ", androidId, "SysInfoUtil")
            return androidId
        }
        val id = context.getContentResolver().let { Settings.Secure.getString(it, Settings.Secure.ANDROID_ID) }
        //排除已知的无效AndroidID
        if (isValidId(id) && id != "9774d56d682e549c") {
            getMMKV().encode(KEY_ANDROID_ID, id)
            return id
        }
        // Falls back to the null or blank cached value, so the result can be blank rather than
        // null.
        return androidId
    }

    fun getAndroidIdFromStorage(): String? {
        return getMMKV().decodeString(KEY_ANDROID_ID)
    }

    /**
     * 获取 OAID 并缓存到本地
     */
    fun getOaid(context: Context = ActivityStackHolder.instance.context): String? {
        val oaid = getOaidFromStorage()
        if (!oaid.isNullOrBlank()) {
            LogHelper.log("OAID获取成功(缓存)，oaid = ", oaid, "SysInfoUtil")
            return oaid
        }
        // Starts the lookup and ignores its result here; this call still returns the null or blank
        // cached value.
        getOaidByAndroidCNOAID(context)
        return oaid
    }

    fun setOaid(oaid: String) {
        getMMKV().encode(KEY_OAID, oaid)
    }

    fun setClientId(clientId: String) {
        getMMKV().encode(KEY_CLIENT_ID, clientId)
    }


    private fun getOaidByAndroidCNOAID(
        context: Context = ActivityStackHolder.instance.context,
        function: ((String?) -> Unit) = {}
    ) {
        // The lookup runs inside runOnIoThread, so callers learn the outcome only through
        // function. It gets the valid OAID, or null on an invalid value, an error callback, or a
        // Throwable during the call.
        MKMP.instance.runOnIoThread {
            try {
                a_2.q(context, object : c_2 {
                    override fun onOAIDGetComplete(oaid: String?) {
                        if (isValidId(oaid)) {
                            getMMKV().encode(KEY_OAID, oaid)
                            function.invoke(oaid)
                            Logger.debug("SysInfoUtil", "OAID获取成功(Android_CN_OAID)，oaid = $oaid")
                        } else {
                            function.invoke(null)
                        }
                    }

                    override fun onOAIDGetError(error: Exception?) {
                        function.invoke(null)
                        val cause = error?.message?.takeIf { error != null } ?: error?.javaClass?.name
                        Logger.error("SysInfoUtil", "OAID获取失败(Android_CN_OAID)：$cause")
                    }
                })
            } catch (t: Throwable) {
                //为了兼容没有依赖Android_CN_OAID的情况
                function.invoke(null)
                Logger.error("SysInfoUtil", "OAID获取失败(Android_CN_OAID)：未依赖")
            }
        }
    }

    /**
     * 生成 ClientId 并缓存到本地
     */
    fun getClientId(context: Context = ActivityStackHolder.instance.context): String? {
        val clientId = getClientIdFromStorage()
        if (!clientId.isNullOrBlank()) {
            return clientId
        }
        // Generation finishes later, so this call still returns the null or blank cached value.
        getDevUniqueId(context)
        return clientId
    }

    @SuppressLint("HardwareIds")
    fun getDevUniqueId(context: Context = ActivityStackHolder.instance.context, function: ((String?) -> Unit)? = null) {
        val oaid = getOaid()
        // A cached valid OAID gives a client ID right away; otherwise the callback path below
        // decides.
        if (isValidId(oaid)) {
            getMMKV().encode(KEY_OAID, oaid!!)
            val id = ClientIdHelper.toClientId(oaid)
            getMMKV().encode(KEY_CLIENT_ID, id)
            function?.invoke(id)
            LogHelper.log("ClientId生成成功，id = ", id, "SysInfoUtil")
            return
        }
        getOaidByAndroidCNOAID(context) {
            if (isValidId(it)) {
                getMMKV().encode(KEY_OAID, it!!)
                val id = ClientIdHelper.toClientId(it)
                LogHelper.log("ClientId生成成功，id = ", id, "SysInfoUtil")
                getMMKV().encode(KEY_CLIENT_ID, id)
                function?.invoke(id)
                return@getOaidByAndroidCNOAID
            }
            // The OAID was not usable, so this falls back to the Android ID, and to a random UUID
            // if that is blank; storing the result keeps a random ID stable for later calls.
            val androidId = getAndroidId(context)
            val id = ClientIdHelper.toClientId(androidId.takeIf { !it.isNullOrBlank() } ?: UUID.randomUUID().toString())
            LogHelper.log("ClientId生成成功，id = ", id, "SysInfoUtil")
            getMMKV().encode(KEY_CLIENT_ID, id)
            function?.invoke(id)
        }
    }

    /**
     * Rejects null, blank and all-zero strings: "0000" is invalid, while "00a0" is valid because
     * one character differs from '0'.
     */
    fun isValidId(id: String?): Boolean {
        if (id.isNullOrBlank()) {
            return false
        }
        for (s in id) {
            if (s != '0') {
                return true
            }
        }
        return false
    }

    /**
     * Uses getImei from API 26 and getDeviceId before that; any Throwable, such as a
     * SecurityException when READ_PHONE_STATE is missing, yields null.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context = ActivityStackHolder.instance.context): String? {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.getImei()
            } else {
                @Suppress("DEPRECATION")
                telephonyManager.getDeviceId()
            }
        } catch (t: Throwable) {
            return null
        }
    }


}
