package galbedex.lib.net.impl

import util.Logger2
import galbedex.lib.entity.EncryptedDataResp
import galbedex.lib.entity.Resp
import galbedex.lib.net.callback.SimpleRespCallback
import net.prinetix.BaseRespCallback2
import net.prinetix.BaseRespCallback3
import okhttp3.ResponseBody
import retrofit2.Response

open class BaseApiImpl(protected val api: BaseCallApi) {

    /**
     * 解密响应的回调类
     */
    protected class DecryptingRespCallback(
        private val callback: BaseRespCallback3?,
        private val impl: BaseApiImpl,
        private val tag: String,
        clazz: Class<EncryptedDataResp>
    ) : BaseRespCallback2<EncryptedDataResp>(clazz) {
        override fun onRawResponse(response: Response<ResponseBody>) {
            callback?.target?.onOriginResponse(response)
        }

        override fun onSuccess(data: EncryptedDataResp) {
            decryptResponse(data)
        }

        /**
         * 解密响应数据
         *
         * @param resp 已解析为数据模型的响应实体
         */
        private fun decryptResponse(resp: EncryptedDataResp) {
            if (resp.isSuccessful) {
                if (resp.encryptedData.isNullOrBlank() || resp.iv.isNullOrBlank() || resp.compressed == null) {
                    // 只要参数中任意一项不符合要求，都可以看成是解密数据失败
                    val errDesc = when {
                        resp.encryptedData.isNullOrBlank() -> "加密数据为null"
                        resp.iv.isNullOrBlank() -> "iv为null"
                        resp.compressed == null -> "压缩状态为null"
                        else -> "未知错误"
                    }
                    Logger2.error("MKMP-API", "${tag}，解密数据失败：${errDesc}")
                    callback?.target?.onResponse(false, -1, tag, null)
                } else {
                    try {
                        val decrypted = impl.api.securityProcessor.decryptResponse(
                            resp.encryptedData!!,
                            resp.iv!!,
                            resp.compressed!!
                        )
                        try {
                            callback?.target?.onResponse(true, resp.code, resp.msg, callback.decode(decrypted))
                        } catch (e: Exception) {
                            callback?.target?.onResponse(
                                false,
                                -1,
                                "${tag}，解密数据转换异常：${e.message}",
                                null
                            )
                        }
                    } catch (e: Exception) {
                        Logger2.error("MKMP-API", "${tag}，解密数据失败：${e.message ?: e.javaClass.name}")
                        callback?.target?.onResponse(false, -1, tag, null)
                    }
                }
            } else {
                callback?.target?.onResponse(false, resp.code, resp.msg, null)
            }
        }

        override fun onError(t: Throwable) {
            Logger2.error("MKMP-API", "${tag}，${t.message ?: t.javaClass.name}")
            callback?.target?.onResponse(false, -1, tag, null)
        }
    }

    /**
     * 简单请求的回调类
     */
    protected class SimpleRespCallback2(
        private val callback: SimpleRespCallback?,
        private val tag: String,
        clazz: Class<Resp>
    ) : BaseRespCallback2<Resp>(clazz) {
        override fun onRawResponse(response: Response<ResponseBody>) {
            callback?.onOriginResponse(response)
        }

        override fun onSuccess(resp: Resp) {
            callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
        }

        override fun onError(t: Throwable) {
            Logger2.error("MKMP-API", "${tag}，${t.message ?: t.javaClass.name}")
            callback?.onResponse(false, -1, tag)
        }
    }
}
