package util

import java.security.SecureRandom

/** Text forms for the API's signing and the goods' prices. */
object CryptoUtils {
    private val random = SecureRandom()

    /** A random 32-character hex string, used once per request. */
    @JvmStatic
    fun generateNonce(): String = ByteArray(16).also { random.nextBytes(it) }.let { toHex(it, "") }

    @JvmStatic
    fun toHex(bytes: ByteArray, separator: String): String = bytes.joinToString(separator) { "%02x".format(it) }

    /** A number without trailing zeros and point: "12.50" → "12.5", "12.00" → "12". */
    @JvmStatic
    fun subZeroAndDot(number: String): String =
        if (number.contains('.')) number.trimEnd('0').trimEnd('.') else number
}
