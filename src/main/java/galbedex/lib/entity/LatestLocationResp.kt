/*
 * Response wrapper carrying one nullable LatestLocation object as its data.
 */
package galbedex.lib.entity

class LatestLocationResp : Resp() {
    var data: LatestLocation? = null
}
