/*
 * Response wrapper carrying one nullable MockMap object as its data.
 */
package galbedex.lib.entity

class SingleMockMapResp : Resp() {
    var data: MockMap? = null
}
