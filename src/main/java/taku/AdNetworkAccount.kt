/*
 * Mutable ad-network account record that implements ADN, where each getter returns the matching
 * public @JvmField field.
 */
package taku

import org.nordaren.quaterex.bean.ADN

class AdNetworkAccount : ADN {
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
        if (AdNetworkAccount::class.java != other?.javaClass) return false
        // Equality and hashCode use only id, so accounts with the same id but different keys are
        // equal, and the javaClass check rejects any other type.
        return id == (other as AdNetworkAccount).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
