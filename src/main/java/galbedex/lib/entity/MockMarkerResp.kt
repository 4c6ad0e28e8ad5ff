/*
 * Response wrapper whose nullable data field holds a list of MockMarker entries.
 */
package galbedex.lib.entity

class MockMarkerResp : Resp() {
    var data: List<MockMarker>? = null
}
