/*
 * Ad code entry with mutable settings. Equality and hash use only type and placementId, with the
 * hash computed as 31 times type's hash plus placementId's hash. Entries that differ only in
 * enabled, renderType or aspectRatio therefore count as equal.
 */
package org.nordaren.quaterex.taku.bean

class TakuCode {

    var enabled: Boolean = false
    var type: String = ""
    var renderType = 0
    var placementId: String = ""
    var aspectRatio: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TakuCode

        if (type != other.type) return false
        if (placementId != other.placementId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + placementId.hashCode()
        return result
    }
}
