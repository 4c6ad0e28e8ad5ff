/*
 * Holds one network's bid for an ad code, ordered by eCPM alone, so sorting a list ascending puts
 * the cheapest bid first.
 */
package org.nordaren.quaterex.bean

data class BiddingAdn(
    val codeId: String,
    val adnName: String,
    val ecpm: Double,
) : Comparable<BiddingAdn> {

    /**
     * Bids with equal ecpm compare as 0 even when codeId or adnName differ.
     */
    override fun compareTo(other: BiddingAdn): Int {
        return ecpm.compareTo(other.ecpm)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BiddingAdn
        if (codeId != other.codeId) return false
        if (adnName != other.adnName) return false
        return ecpm == other.ecpm
    }

    // adnName is left out of the hash; equal objects still hash alike
    override fun hashCode(): Int {
        return codeId.hashCode() * 31 + ecpm.hashCode()
    }

    override fun toString(): String {
        return "BiddingAdn【codeId = $codeId，adnName = $adnName，price = $ecpm】"
    }

}
