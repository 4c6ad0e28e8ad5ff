/*
 * Response wrapper whose data field holds a nullable list of ActualGoods.
 */
package galbedex.lib.entity

class ActualGoodsResp : Resp() {
    var data: List<ActualGoods>? = null
}
