/*
 * Holds one ad code's type, code id, render type, aspect ratio and optional fallback code.
 * Equality and hashing use only type and codeId, ignoring the other fields.
 */
package org.nordaren.quaterex.gm.bean

class GroMoreCode {
    var enabled = false
    var type: String = ""
    var codeId: String = ""
    var renderType: Int = 0
    var aspectRatio: String = ""
    var bottomCode: BottomCode? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GroMoreCode
        if (type != other.type) return false
        if (codeId != other.codeId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + codeId.hashCode()
        return result
    }

    /**
     * Fallback code data. It has no equality override, so it compares by reference.
     */
    class BottomCode {
        var adnName: String = ""
        var codeId: String = ""
        var appId: String = ""
        var appKey: String = ""
    }
}
