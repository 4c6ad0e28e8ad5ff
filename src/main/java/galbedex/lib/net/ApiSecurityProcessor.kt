/*
 * Encrypts request bodies, signs request parameters and decrypts responses. initialize imports an
 * RSA public key, generates one AES-256 session key per instance and wraps it with RSA so it can
 * be sent as encryptedKey. JSON bodies are encrypted with AES-CBC under a fresh IV, and each
 * parameter map is signed with HMAC-SHA256 into the SSpl-* headers. dynamicSignKeyProvider is not
 * set by initialize but is required by isInitialized, so callers must assign it before encrypting.
 * Responses are decrypted with the same session key and the IV they carry.
 */
package galbedex.lib.net

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.HashMap
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import util.CryptoUtils
import util.Logger
import galbedex.lib.utils.CompressUtil

/* 接口加解密和签名处理器 */
class ApiSecurityProcessor {

    /**
     * Derives an HMAC key from a request's nonce and timestamp; signParams asks for 32 bytes.
     */
    interface DynamicSignKeyProvider {
        fun getKey(nonce: String, timestamp: String, keySize: Int): ByteArray
    }

    companion object {
        const val AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val HMAC_ALGORITHM = "HmacSHA256"
    }

    /**
     * This is assigned before the try in initialize, so it holds a value even when the rest of
     * initialization failed.
     */
    private lateinit var kitsId: String
    private lateinit var publicKey: PublicKey
    /**
     * The session key is shared by every request and response of this instance; it reaches the
     * server only inside encryptedAesKey.
     */
    private lateinit var aesKey: SecretKey
    private lateinit var encryptedAesKey: String
    private lateinit var signKey: SecretKey
    lateinit var dynamicSignKeyProvider: DynamicSignKeyProvider

    // 创建无HTML转义的Gson实例
    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    /**
     * 初始化加密处理器
     */
    fun initialize(kitsId: String, publicKeyBytes: ByteArray, signKeyBytes: ByteArray): Boolean {
        this.kitsId = kitsId

        return try {
            // 1. 导入RSA公钥
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            publicKey = keyFactory.generatePublic(keySpec)

            // 2. 生成AES密钥
            val keyGen = KeyGenerator.getInstance("AES")
            keyGen.init(256)
            aesKey = keyGen.generateKey()

            // 3. 使用公钥加密AES密钥
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // The raw 32-byte AES key is RSA-encrypted once here and then reused in every request
            // as Base64 without line wraps.
            val encryptedBytes = cipher.doFinal(aesKey.encoded)
            encryptedAesKey = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

            // 4. 初始化HMAC密钥
            signKey = SecretKeySpec(signKeyBytes, HMAC_ALGORITHM)

            Logger.d("MKMP-API ApiSecurityProcessor", "接口加密处理器初始化成功")
            true
        } catch (e: Exception) {
            Logger.e("MKMP-API ApiSecurityProcessor", "接口加密处理器初始化失败", e)
            false
        }
    }

    /**
     * 加密请求数据
     */
    @Throws(Exception::class)
    fun encryptRequest(headers: MutableMap<String, String>, data: Any?, isUseInitAuth: Boolean = true): Map<String, Any> {
        // Throws when any key or the dynamic provider is unset.
        if (!isInitialized()) {
            throw Exception("接口加密处理器未初始化")
        }

        // 生成随机IV
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        // Initializing without an IV makes the cipher pick a random one, which is sent as iv so
        // the other side can decrypt.
        cipher.init(Cipher.ENCRYPT_MODE, aesKey)
        val iv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)

        val requestParams = HashMap<String, Any>()
        requestParams["encryptedKey"] = encryptedAesKey
        // With null data no encryptedData field is sent, but encryptedKey and iv are still
        // included and signed.
        data?.apply {
            val jsonData = gson.toJson(data)

            // 加密数据
            val dataBytes = jsonData.toByteArray(Charsets.UTF_8)
            val encryptedBytes = cipher.doFinal(dataBytes)
            val encryptedDataStr = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            requestParams["encryptedData"] = encryptedDataStr
        }

        requestParams["iv"] = iv

        // 添加签名参数
        signParams(headers, requestParams, isUseInitAuth)
        return requestParams
    }

    /**
     * 签名参数
     */
    fun signParams(headers: MutableMap<String, String>, params: MutableMap<String, Any>, isUseInitAuth: Boolean = true): Map<String, Any> {
        val nonce: String = CryptoUtils.generateNonce()
        // The timestamp is in whole seconds since the epoch.
        val timestamp: String = (System.currentTimeMillis() / 1000).toString()

        // kitsId joins the params before sorting, so it is both sent and covered by the signature;
        // the caller's map is modified in place.
        if(isInitialized()) params["kitsId"] = kitsId

        // 构建待签名字符串
        val sortedParams = params.keys.toMutableList()
        // Keys are sorted in natural string order and joined as key=value&, then nonce and
        // timestamp are appended. For example, {iv=X, encryptedKey=K, kitsId=I} with nonce N and
        // time T gives encryptedKey=K&iv=X&kitsId=I&nonce=N&timestamp=T.
        sortedParams.sort()
        val paramString = StringBuilder()
        for (key in sortedParams) {
            paramString.append(key).append("=").append(params[key].toString()).append("&")
        }

        paramString.append("nonce=").append(nonce).append("&timestamp=").append(timestamp)

        // 添加nonce和timestamp到headers
        headers["SSpl-Nonce"] = nonce
        headers["SSpl-Timestamp"] = timestamp

        try {
            val sign = Mac.getInstance(HMAC_ALGORITHM)
            // true signs with the key from initialize; false asks the provider for a per-request
            // key built from this nonce and timestamp.
            val selectedKey = if(isUseInitAuth) signKey else {
                val keyBytes = dynamicSignKeyProvider.getKey(nonce, timestamp, 32)
                SecretKeySpec(keyBytes, HMAC_ALGORITHM)
            }
            sign.init(selectedKey)

            val params2 = paramString.toString()
            val paramBytes = params2.toByteArray(Charsets.UTF_8)
            val signedBytes = sign.doFinal(paramBytes)
            val signedStr = CryptoUtils.toHex(signedBytes, "")
            val signedStr2 = signedStr.lowercase(Locale.ROOT)
            headers["SSpl-Sign"] = signedStr2
        } catch (ex: Exception) {
            // On failure the error is only logged: no SSpl-Sign value is written, while the nonce
            // and timestamp headers stay set.
            Logger.e("MKMP-API ApiSecurityProcessor", "参数签名异常", ex)
        }

        return params
    }

    /**
     * 解密响应数据
     */
    @Throws(Exception::class)
    fun decryptResponse(encryptedData: String, iv: String, isUseInitAuth: Boolean): String {
        // Unlike encryptRequest, this returns an empty string instead of throwing when not
        // initialized.
        if (!isInitialized()) {
            Logger.w("MKMP-API ApiSecurityProcessor", "接口加密处理器未初始化")
            return ""
        }

        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        val ivBytes = Base64.decode(iv, Base64.NO_WRAP)
        cipher.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(ivBytes))

        val encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
        val decryptedBytes = cipher.doFinal(encryptedBytes)

        // In the init-key mode the decrypted bytes are GZIP data and are inflated before decoding;
        // the dynamic-key mode decodes them directly as UTF-8.
        return if(isUseInitAuth) {
            val plainBytes = CompressUtil.decompressByGZIP(decryptedBytes)
            String(plainBytes, Charsets.UTF_8)
        } else {
            String(decryptedBytes, Charsets.UTF_8)
        }

    }

    /**
     * 检查是否已初始化
     */
    fun isInitialized(): Boolean {
        // kitsId is not part of this check.
        return ::publicKey.isInitialized &&
                ::aesKey.isInitialized &&
                ::encryptedAesKey.isInitialized &&
                ::signKey.isInitialized &&
                ::dynamicSignKeyProvider.isInitialized
    }

}
