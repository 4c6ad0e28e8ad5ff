/*
 * Holds one ad source's id, name, app id, app key and enabled flag. Equality and hashing use only
 * id, so two entries with the same id count as one.
 */
package org.nordaren.quaterex.gm.bean

import org.nordaren.quaterex.bean.ADN

/**
 * GroMore聚合下的广告源配置
 */
class GroMoreADN : ADN {
    @JvmField var enabled = false
    @JvmField var id = ""
    override fun getId() = id
    @JvmField var name = ""
    override fun getName() = name
    @JvmField var appId = ""
    override fun getAppId() = appId
    @JvmField var appKey = ""
    override fun getAppKey() = appKey

    override fun isEnabled(): Boolean = enabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GroMoreADN
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
