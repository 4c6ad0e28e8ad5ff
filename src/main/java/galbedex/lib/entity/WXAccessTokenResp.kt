/*
 * Response wrapper carrying one nullable WXAccessToken object as its data.
 */
package galbedex.lib.entity

class WXAccessTokenResp : Resp() {
    var data: WXAccessToken? = null
}
