package org.nordaren.quaterex.gm.custom.bd

/**
 * 百度竞价结果回传时，把胜出或落败的ADN名字换成百度约定的平台代码
 */
interface BdAd {
    fun getAdnCode(adnName: String?): Int = when (adnName) {
        "gdt" -> 1
        "pangle" -> 2
        "ks" -> 3
        "baidu" -> 4
        else -> 9
    }
}
