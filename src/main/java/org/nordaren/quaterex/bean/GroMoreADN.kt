/*
 * Holds one ad network's id, name, enabled flag and app credentials. Equality and hashing use only
 * id, so entries sharing an id collapse in sets or maps.
 */
package org.nordaren.quaterex.bean

/**
 * adn的信息
 */
class GroMoreADN {
    /**
     * adn的id
     */
    var id: String = ""

    /**
     * adn的名字
     */
    var name: String = ""

    /**
     * 是否启用
     */
    var enabled: Boolean = false

    /**
     * appid
     */
    var appId: String = ""

    /**
     * appkey
     */
    var appKey: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroMoreADN

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
