/*
 * Order payload in which every field, including payMethod and h5Pay, is nullable and starts as
 * null.
 */
package galbedex.lib.entity

class OrderData {
    var payMethod: Int? = null
    var orderId: String? = null
    var wapUrl: String? = null
    var payId: String? = null
    var h5Pay: Boolean? = null
    var paymentBody: String? = null
}
