/* Stand-in for the client's native library "api-lib" (a .so that can't be had or loaded here): its key store. The
 * keys it holds are settings, made for the backend replacement and given as system properties: mkmp.api.appKey and
 * mkmp.api.appIv (Base64 AES-256 key and IV). With them it decrypts the security kit's keys that the server sends
 * (AES/CBC/PKCS5), answers the app key and IV, and derives the dynamic sign key (HMAC-SHA256 of "nonce&timestamp"
 * with the app key). Without them initialize() fails, as a missing native library would. */
package galbedex.lib.net.impl

import android.content.Context
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object ApiNativeLib {
    private fun setting(name: String): String =
        System.getProperty(name)?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("$name 未设置")

    fun initialize(context: Context, storageDir: String): Boolean =
        runCatching { setting("mkmp.api.appKey"); setting("mkmp.api.appIv") }.isSuccess

    fun getAppAesKey(): String = setting("mkmp.api.appKey")

    fun getAppAesIv(): String = setting("mkmp.api.appIv")

    fun decryptPublicKey(kitsId: String?, dat: ByteArray?): ByteArray = decrypt(dat)

    fun decryptSignKey(kitsId: String?, dat: ByteArray?): ByteArray = decrypt(dat)

    fun getDynamicSignKey(nonce: String, timestamp: String, keySize: Int): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(Base64.decode(getAppAesKey(), Base64.NO_WRAP), "HmacSHA256"))
        return mac.doFinal("$nonce&$timestamp".toByteArray(Charsets.UTF_8)).copyOf(keySize)
    }

    private fun decrypt(dat: ByteArray?): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(Base64.decode(getAppAesKey(), Base64.NO_WRAP), "AES"),
            IvParameterSpec(Base64.decode(getAppAesIv(), Base64.NO_WRAP))
        )
        return cipher.doFinal(dat ?: ByteArray(0))
    }
}
