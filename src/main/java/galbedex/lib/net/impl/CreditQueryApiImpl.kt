/*
 * Implements credit queries as POST form requests with encrypted data to fixed paths, each paired
 * with its own failure message. Calls that return data pass an anonymous DecryptedDataParser
 * wrapping the caller's callback. Its convert maps the JSON string to the result type. The
 * completion notice passes its SimpleRespCallback straight through.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.net.CreditQueryApi
import galbedex.lib.net.callback.RespDataCallback
import net.prinetix.DecryptedDataParser
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 客户征信服务接口实现
 */
class CreditQueryApiImpl(api: ApiImpl) : BaseApiImpl(api), CreditQueryApi {

    override fun queryPersonalCredit(idCard: String, phone: String, name: String, callback: RespDataCallback<PersonalCreditCase>) {
        postFormWithEncryptedData("/api/creditquery/personal/query", HashMap<String, String>().apply {
            put("idcard", idCard)
            put("phone", phone)
            put("name", name)
        }, "查询个人信用失败",
        object : DecryptedDataParser<PersonalCreditCase>(callback) {
            override fun convert(json: String): PersonalCreditCase? {
                // Gson yields null for JSON null or empty input, so the result can be null.
                return gson().fromJson(json, PersonalCreditCase::class.java)
            }
        })
    }

    override fun completePersonalCreditQuery(session: String, callback: SimpleRespCallback?) {
        // The session string itself is sent as the data, not wrapped in a map.
        postFormWithEncryptedData("/api/creditquery/personal/completequery", session, "通知完成个人失信查询失败", callback)
    }

    override fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>) {
        // There is nothing to send, so the data is null.
        postFormWithEncryptedData("/api/creditquery/personal/remaining", null, "查询个人信用次数失败",
        object : DecryptedDataParser<Long>(callback) {
            override fun convert(json: String): Long {
                // The body must be bare integer text such as "3". Anything else makes toLong throw
                // NumberFormatException.
                return json.toLong()
            }
        })
    }

    override fun queryCompanyFullInfo(keyword: String, callback: RespDataCallback<CompanyFullInfo>) {
        // The keyword string itself is the whole payload.
        postFormWithEncryptedData("/api/creditquery/enterprise/business/all", keyword, "查询企业信息失败",
        object : DecryptedDataParser<CompanyFullInfo>(callback) {
            override fun convert(json: String): CompanyFullInfo? {
                return gson().fromJson(json, CompanyFullInfo::class.java)
            }
        })
    }
}
