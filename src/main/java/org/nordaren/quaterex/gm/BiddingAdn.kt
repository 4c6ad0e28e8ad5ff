/*
 * One bid: slot id, network name and eCPM price. Bids order by price, so sorting ranks them from
 * lowest to highest.
 */
package org.nordaren.quaterex.gm

data class BiddingAdn(
    val codeId: String,
    val adnName: String,
    val ecpm: Double
) : Comparable<BiddingAdn> {
    override fun toString(): String {
        return "BiddingAdn【codeId = ${codeId}，adnName = ${adnName}，price = $ecpm】"
    }

    override fun compareTo(other: BiddingAdn): Int {
        // Double.compareTo is a total order: NaN sorts above every number.
        return ecpm.compareTo(other.ecpm)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BiddingAdn

        if (codeId != other.codeId) return false
        if (adnName != other.adnName) return false
        if (ecpm != other.ecpm) return false

        return true
    }

    override fun hashCode(): Int {
        // adnName is left out of the hash, but equals still compares it.
        var result = codeId.hashCode()
        result = 31 * result + ecpm.hashCode()
        return result
    }
}
