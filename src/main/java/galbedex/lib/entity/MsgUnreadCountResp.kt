/*
 * Response wrapper whose data is a single nullable Int unread count.
 */
package galbedex.lib.entity

class MsgUnreadCountResp : Resp() {
    var data: Int? = null
}
