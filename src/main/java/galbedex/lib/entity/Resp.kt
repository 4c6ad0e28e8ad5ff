/*
 * Common JSON response: a status code and a message, whose getters read 200 as success, 302 as
 * token expired and 304 as token invalid.
 */
package galbedex.lib.entity

import galbedex.lib.MKMP

/**
 * 通用json响应
 *
 */
open class Resp {
    /**
     * 状态码
     */
    var code: Int = 0

    /**
     * 提示语
     */
    var msg: String = ""

    /**
     * code是否代表成功
     */
    val isSuccessful: Boolean
        get() = code == CODE_OK

    /**
     * code是否代表Token过期
     */
    val isTokenExpired: Boolean
        get() = code == 302

    /**
     * code是否代表Token失效或无效
     */
    val isTokenInvalid: Boolean
        get() = code == 304

    override fun toString(): String {
        // Gson serializes the runtime class, so fields added by subclasses are included in the
        // string.
        return MKMP.instance.api().gson().toJson(this)
    }

    companion object {
        const val CODE_OK: Int = 200
    }
}
