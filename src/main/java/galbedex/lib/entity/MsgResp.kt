/*
 * Response wrapper whose data is one nullable MyPage of Msg items.
 */
package galbedex.lib.entity

class MsgResp : Resp() {
    var data: MyPage<Msg>? = null
}
