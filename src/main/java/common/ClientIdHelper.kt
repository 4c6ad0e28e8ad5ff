package common

import java.util.UUID

/** 由设备标识（OAID、AndroidId等）生成固定的 ClientId */
object ClientIdHelper {
    @JvmStatic
    fun toClientId(deviceId: String): String = UUID.nameUUIDFromBytes(deviceId.toByteArray(Charsets.UTF_8)).toString()
}
