/*
 * Ad network entry whose public fields back the ADN getters. Equality and hash use only id, so two
 * entries with the same id but a different name, key or enabled flag count as equal, for example
 * in sets or in list lookups.
 */
package org.nordaren.quaterex.taku.bean

import org.nordaren.quaterex.bean.ADN

class TakuADN : ADN {

    @JvmField var enabled = false
    override fun isEnabled() = enabled
    @JvmField var id = ""
    override fun getId() = id
    @JvmField var name = ""
    override fun getName() = name
    @JvmField var appId = ""
    override fun getAppId() = appId
    @JvmField var appKey = ""
    override fun getAppKey() = appKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TakuADN

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
