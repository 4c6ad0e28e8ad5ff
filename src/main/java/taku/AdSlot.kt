/*
 * Mutable ad slot description whose identity is its type and code.
 */
package taku

class AdSlot {
    var enabled = false
    var type = ""
    var code = ""
    var renderType = 0
    var aspectRatio = ""

    /**
     * enabled, renderType and aspectRatio are ignored, so slots that differ only there are equal,
     * and hashCode combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AdSlot::class.java != other?.javaClass) return false
        other as AdSlot
        if (type != other.type) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }
}
