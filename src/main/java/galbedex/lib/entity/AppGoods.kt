/*
 * Holds one purchasable goods item for an app, with the same string-held price handling as
 * ActualGoods plus an app id, display flags, sort order and a validity period in days.
 */
package galbedex.lib.entity

import util.CryptoUtils

class AppGoods {
    var id: Int? = null

    /* 商品id*/
    var goodsId: Int? = null

    /* 商品名称*/
    var name: String? = null

    /* 类型*/
    var type: Int? = null

    private var originPrice: String? = null

    private var nowPrice: String? = null

    /* 批发 - 折扣*/
    var wholesaleDiscount: Float? = null

    /* 批发 - 折扣最低条件*/
    var discountMinNum: Int? = null

    var appId: String? = null

    /**
     * recommend and checked are non-null and default to false, unlike the other fields.
     */
    var recommend: Boolean = false

    var checked: Boolean = false

    var sortNo: Int? = null

    /* 多少天*/
    var effectiveDays: Int? = null

    /**
     * A null or blank price gives "0", and otherwise the result is CryptoUtils.subZeroAndDot of
     * the stored text.
     */
    fun getOriginPrice(): String {
        return if (originPrice == null || originPrice!!.isBlank())
            "0" else
            CryptoUtils.subZeroAndDot(originPrice!!)
    }

    fun getNowPrice(): String {
        return if (nowPrice == null || nowPrice!!.isBlank())
            "0" else
            CryptoUtils.subZeroAndDot(nowPrice!!)
    }

    fun setOriginPrice(f: Float?) {
        if (f == null) {
            originPrice = "0"
        } else {
            // Whole values lose their fraction, so 9.0f stores "9" and 9.9f stores "9.9".
            originPrice = if (f - f.toInt() == 0.0f) f.toInt().toString() else f.toString()
        }
    }

    fun setNowPrice(f: Float?) {
        if (f == null) {
            nowPrice = "0"
        } else {
            nowPrice = if (f - f.toInt() == 0.0f) f.toInt().toString() else f.toString()
        }
    }
}
