/*
 * Holds one goods item's fields; both prices are kept privately as strings, set from a nullable
 * Float and read back as strings that default to "0".
 */
package galbedex.lib.entity

import util.CryptoUtils

class Goods {
    var id: Int? = null
    var name: String? = null
    var type: Int? = null
    var effectiveDays: Int? = null
    private var originPrice: String? = null
    private var nowPrice: String? = null
    var appId: String? = null
    var recommend = false
    var checked = false // 是否选中
    var sortNo: Int? = null

    fun getOriginPrice(): String {
        // A null or empty stored price reads as "0"; otherwise the string is passed through
        // CryptoUtils.subZeroAndDot before it is returned.
        return if (originPrice != null && originPrice!!.length > 0) {
            CryptoUtils.subZeroAndDot(originPrice!!)
        } else "0"
    }

    fun setOriginPrice(originPrice: Float?) {
        this.originPrice = if (originPrice == null) {
            "0"
        } else {
            // A whole value drops its fraction, so 12.0f is stored as "12" while 12.5f stays
            // "12.5"; null stores "0".
            if (originPrice - originPrice.toInt() == 0f) {
                originPrice.toInt().toString()
            } else {
                originPrice.toString()
            }
        }
    }


    fun getNowPrice(): String {
        return if (nowPrice != null && nowPrice!!.length > 0) {
            CryptoUtils.subZeroAndDot(nowPrice!!)
        } else "0"
    }

    fun setNowPrice(nowPrice: Float?) {
        this.nowPrice = if (nowPrice == null) {
            "0"
        } else {
            // Same whole-number check as in setOriginPrice.
            if (nowPrice - nowPrice.toInt() == 0f) {
                nowPrice.toInt().toString()
            } else {
                nowPrice.toString()
            }
        }
    }

}
