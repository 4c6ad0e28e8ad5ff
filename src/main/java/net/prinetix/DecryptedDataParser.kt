package net.prinetix

import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.RespDataConverter

/**
 * 解密后数据的解析回调：把解密得到的json字符串转换为数据实体，结果交给[target]
 *
 * 子类重写[parse]、[parseString]或[parseResponse]之一
 */
abstract class DecryptedDataParser<T>(callback: RespDataCallback<T>?) : RespDataConverter<T>(callback) {

    val target: RespDataCallback<T>?
        get() = callback

    val dataCallback: RespDataCallback<T>?
        get() = callback

    fun decode(json: String): T? = convert(json)

    override fun convert(str: String): T? = parse(str)

    open fun parse(json: String): T? = parseString(json)

    open fun parseString(json: String): T? = parseResponse(json)

    open fun parseResponse(json: String): T? = throw UnsupportedOperationException("未实现数据解析")
}
