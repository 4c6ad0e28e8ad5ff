/*
 * Holds four nullable strings, and toString prints each of them, including the token, as plain
 * text.
 */
package galbedex.lib.entity

class PanoTokenInfo {
    var userId: String? = null
    var panoAppId: String? = null
    var channelId: String? = null
    var token: String? = null

    override fun toString(): String {
        return "PanoTokenInfo(userId=$userId, panoAppId=$panoAppId, channelId=$channelId, token=$token)"
    }
}
