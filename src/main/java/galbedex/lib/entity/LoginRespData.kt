/*
 * Login payload in which every field is nullable and starts as null.
 */
package galbedex.lib.entity

class LoginRespData {
    var isFreeUser: Boolean? = null
    var userInfo: UserInfo? = null
    var tokenInfo: TokenInfo? = null
    var register: Boolean? = null
}
