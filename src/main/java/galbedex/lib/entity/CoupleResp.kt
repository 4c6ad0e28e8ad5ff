/*
 * Response wrapper carrying one nullable Couple object as its data.
 */
package galbedex.lib.entity

class CoupleResp : Resp() {
    var data: Couple? = null
}
