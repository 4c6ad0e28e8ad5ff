/*
 * Response wrapper whose nullable data field holds a list of AppGoods.
 */
package galbedex.lib.entity

/**
 * APP内购商品数据
 */
class AppGoodsResp : Resp() {
    var data: List<AppGoods>? = null
}
