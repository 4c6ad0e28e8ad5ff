/*
 * Response wrapper whose data is one nullable MyPage of CallRecord items.
 */
package galbedex.lib.entity

class CallRecordResp : Resp() {
    var data: MyPage<CallRecord>? = null
}
