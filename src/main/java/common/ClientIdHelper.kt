package common

import java.security.MessageDigest

/** The client id the backend knows this device by: the MD5 (32 hex digits) of a device id (OAID, Android ID or a random UUID). */
object ClientIdHelper {
    @JvmStatic
    fun toClientId(deviceId: String): String =
        MessageDigest.getInstance("MD5").digest(deviceId.toByteArray()).joinToString("") { "%02x".format(it) }
}
