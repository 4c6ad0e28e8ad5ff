/*
 * Response wrapper carrying one nullable MockMap, the same payload type as SingleMockMapResp.
 */
package galbedex.lib.entity

class CreateMockMapResp : Resp() {
    var data: MockMap? = null
}
