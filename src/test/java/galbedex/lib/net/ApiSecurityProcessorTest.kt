package galbedex.lib.net

import android.app.Application
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The request format (RSA-wrapped AES key, AES/CBC data, HMAC-SHA256 signature) and the encrypted answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiSecurityProcessorTest {
    private val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val signKey = ByteArray(32) { it.toByte() }

    private fun processor() = ApiSecurityProcessor().apply {
        dynamicSignKeyProvider = object : ApiSecurityProcessor.DynamicSignKeyProvider {
            override fun getKey(nonce: String, timestamp: String, keySize: Int) = ByteArray(keySize)
        }
    }

    private fun b64(s: Any?) = Base64.decode(s as String, Base64.NO_WRAP)

    @Test
    fun encryptsAndSignsARequestThatTheServerCanReadAndAnswer() {
        val processor = processor()
        assertTrue(processor.initialize("kit1", pair.public.encoded, signKey))
        val headers = HashMap<String, String>()
        val params = processor.encryptRequest(headers, mapOf("username" to "13800000000"))

        // the server unwraps the AES key with its private key and reads the JSON data
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        val aesKey = SecretKeySpec(rsa.doFinal(b64(params["encryptedKey"])), "AES")
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(b64(params["iv"])))
        assertEquals("{\"username\":\"13800000000\"}", String(aes.doFinal(b64(params["encryptedData"]))))
        assertEquals("kit1", params["kitsId"])

        // the signature covers the sorted fields, then nonce and timestamp
        val signed = params.keys.sorted().joinToString("") { "$it=${params[it]}&" } +
            "nonce=${headers["SSpl-Nonce"]}&timestamp=${headers["SSpl-Timestamp"]}"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signKey, "HmacSHA256")) }
        val hex = mac.doFinal(signed.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(hex, headers["SSpl-Sign"])

        // the answer: gzip of the JSON, AES/CBC with the client's key and a fresh iv
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write("{\"id\":\"7\"}".toByteArray()) } }
        val iv = ByteArray(16) { 3 }
        aes.init(Cipher.ENCRYPT_MODE, aesKey, IvParameterSpec(iv))
        val answer = Base64.encodeToString(aes.doFinal(zipped.toByteArray()), Base64.NO_WRAP)
        assertEquals("{\"id\":\"7\"}", processor.decryptResponse(answer, Base64.encodeToString(iv, Base64.NO_WRAP), true))
    }

    @Test(expected = Exception::class)
    fun refusesToEncryptBeforeTheSecurityKitIsLoaded() {
        val processor = processor()
        assertFalse(processor.isInitialized())
        processor.encryptRequest(HashMap(), "data")
    }
}
