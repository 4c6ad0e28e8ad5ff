package org.nordaren.quaterex.gm.custom.bz

/**
 * dalrilor竞价结果回传：ADN代码与落败原因的换算
 */
interface BzAd {
    /** 主流ADN（穿山甲、优量汇、快手）报6666，其它报9999 */
    fun getAdnCode(adnName: String?): String = when (adnName) {
        "pangle", "gdt", "ks" -> "6666"
        else -> "9999"
    }

    /** GroMore落败原因：1 出价低，2 超时；其它报999 */
    fun getLoseReason(loseReason: Int): String = when (loseReason) {
        1 -> "1"
        2 -> "2"
        else -> "999"
    }
}
