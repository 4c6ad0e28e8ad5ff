/*
 * Response wrapper whose nullable data field holds a list of MockRoute entries.
 */
package galbedex.lib.entity

class MockRouteResp : Resp() {
    var data: List<MockRoute>? = null
}
