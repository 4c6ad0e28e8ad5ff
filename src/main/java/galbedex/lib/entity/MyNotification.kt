/*
 * Plain holder for a notification record. Its type field is compared by callers against the three
 * TYPE_ constants below.
 */
package galbedex.lib.entity

class MyNotification {
    var id: Int? = null
    var content: String? = null
    var createTime: Long? = null
    /**
     * Any Int can be stored here; nothing in this class limits it to the TYPE_ values.
     */
    var type: Int? = null
    var extras: String? = null
    var targetUserId: String? = null
    var title: String? = null
    var expireTime: Long? = null

    companion object {
        const val TYPE_ANNOUNCEMENT = 0    //公告
        const val TYPE_TARGETED_NOTIFICATION = 1  //定向通知
        const val TYPE_SYS_MSG = 2  // 系统消息
    }
}
