/*
 * Response type extending Resp whose data holds the list of Goods.
 */
package galbedex.lib.entity

class GoodsResp : Resp() {
    var data: List<Goods>? = null
}
