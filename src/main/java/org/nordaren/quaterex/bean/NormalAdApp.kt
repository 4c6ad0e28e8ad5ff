/*
 * An ad app entry with nullable network name, credentials, priority, enabled flag and slot list.
 * Entries sort by priority and are equal when adnName and appId match.
 */
package org.nordaren.quaterex.bean

class NormalAdApp : Comparable<NormalAdApp> {
    /**
     * adn的名字
     */
    var adnName: String? = null

    /**
     * 应用id
     */
    var appId: String? = null

    /**
     * 应用key
     */
    var appKey: String? = null

    /**
     * 优先级
     */
    var priority: Int? = null

    /**
     * 是否启用
     */
    var enabled: Boolean? = null

    /**
     * 码位信息
     */
    var codeList: List<NormalAdCode>? = null

    override fun compareTo(other: NormalAdApp): Int {
        // A null priority counts as 0, so priorities 3, null and 1 sort ascending to null, 1, 3.
        return (priority ?: 0) - (other.priority ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NormalAdApp

        if (adnName != other.adnName) return false
        if (appId != other.appId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, which matches equals treating two nulls as equal.
        var result = adnName?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        return result
    }
}
