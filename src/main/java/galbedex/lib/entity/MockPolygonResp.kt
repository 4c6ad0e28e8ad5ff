/*
 * Response wrapper whose nullable data field holds a list of MockPolygon entries.
 */
package galbedex.lib.entity

class MockPolygonResp : Resp() {
    var data: List<MockPolygon>? = null
}
