/*
 * Response wrapper carrying one nullable PanoTokenInfo object as its data.
 */
package galbedex.lib.entity

class PanoTokenInfoResp : Resp() {
    var data: PanoTokenInfo? = null
}
