/*
 * Response wrapper whose data is one nullable MyPage of LocationPoint items.
 */
package galbedex.lib.entity

class LocationPointsResp : Resp() {
    var data: MyPage<LocationPoint>? = null
}
