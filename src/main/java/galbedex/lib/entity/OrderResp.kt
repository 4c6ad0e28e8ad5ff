/*
 * Response wrapper carrying one nullable OrderData object as its data.
 */
package galbedex.lib.entity

class OrderResp : Resp() {
    var data: OrderData? = null
}
