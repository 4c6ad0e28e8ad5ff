package org.nordaren.quaterex.taku.bean

import org.nordaren.quaterex.bean.ADN

class TakuADN : ADN {

    override var isEnabled: Boolean = false
    override var id: String = ""
    override var name: String = ""
    override var appId: String = ""
    override var appKey: String = ""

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
