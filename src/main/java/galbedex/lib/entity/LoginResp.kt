/*
 * Holds the result of a login: user and token info, account flags, and which login way was used.
 */
package galbedex.lib.entity

class LoginResp {

  /**
   * Compared with the LOGIN_TYPE_ constants below.
   */
  var loginType: Int? = null

  var userInfo: UserInfo? = null
  var tokenInfo: TokenInfo? = null

  var isFreeUser: Boolean? = null

  var canAuthPwdLoginDev: Boolean? = null

  /**
   * 是否注册用户
   */
  var register: Boolean? = null

  companion object {
    const val LOGIN_TYPE_USERNAME_PASSWORD = 0
    const val LOGIN_TYPE_QQ = 1
    const val LOGIN_TYPE_WEIXIN = 2
    const val LOGIN_TYPE_DOUYIN = 3
    const val LOGIN_TYPE_UNKNOWN = -1 // 自定义的未知登录方式
  }
}
