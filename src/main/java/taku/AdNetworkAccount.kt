package taku

import org.nordaren.quaterex.bean.ADN

class AdNetworkAccount : ADN {
    override var isEnabled = false
    override var id = ""
    override var name = ""
    override var appId = ""
    override var appKey = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AdNetworkAccount::class.java != other?.javaClass) return false
        return id == (other as AdNetworkAccount).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
