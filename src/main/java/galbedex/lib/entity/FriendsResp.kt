/*
 * Response wrapper whose nullable data field holds a list of Friend entries.
 */
package galbedex.lib.entity

class FriendsResp : Resp() {
    var data: List<Friend>? = null
}
