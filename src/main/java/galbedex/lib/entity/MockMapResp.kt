/*
 * Response wrapper whose nullable data field holds a list of MockMap entries.
 */
package galbedex.lib.entity

class MockMapResp : Resp() {
    var data: List<MockMap>? = null
}
