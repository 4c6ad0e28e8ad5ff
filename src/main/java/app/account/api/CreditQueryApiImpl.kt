/*
 * Implements CreditQueryApi by handing an endpoint path, a payload, a failure message and the
 * callback to the inherited postFormWithEncryptedData. Queries that return data wrap their
 * callback in a DecryptedDataParser, which maps the JSON text using api.gson. The payload is a
 * map, a bare string or null, depending on the endpoint.
 */
package app.account.api

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.net.CreditQueryApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.net.impl.BaseApiImpl
import net.prinetix.DecryptedDataParser

internal class CreditQueryApiImpl(api: MkmpApiImpl) : BaseApiImpl(api), CreditQueryApi {

    override fun queryPersonalCredit(
        idCard: String,
        phone: String,
        name: String,
        callback: RespDataCallback<PersonalCreditCase>
    ) {
        // Three fields go out under the keys idcard, phone and name, taken unchanged from the
        // arguments.
        var formParams = hashMapOf<String, Any>(
            "idcard" to idCard,
            "phone" to phone,
            "name" to name
        )
        postFormWithEncryptedData("/api/creditquery/personal/query", formParams, "查询个人信用失败",
            object : DecryptedDataParser<PersonalCreditCase>(callback) {
                override fun parse(json: String): PersonalCreditCase {
                    return api.gson.fromJson(json, PersonalCreditCase::class.java)
                }
            })
    }

    override fun queryCompanyFullInfo(
        keyword: String,
        callback: RespDataCallback<CompanyFullInfo>
    ) {
        // The keyword string itself is the payload, not a keyed map entry.
        postFormWithEncryptedData(
            "/api/creditquery/enterprise/business/all",
            keyword,
            "",
            object : DecryptedDataParser<CompanyFullInfo>(callback) {
                override fun parse(json: String): CompanyFullInfo {
                    return api.gson.fromJson(json, CompanyFullInfo::class.java)
                }
            })
    }

    override fun completePersonalCreditQuery(
        session: String,
        callback: SimpleRespCallback?
    ) {
        // The session string itself is the payload, and the callback may be null.
        postFormWithEncryptedData(
            "/api/creditquery/personal/completequery", session,
            "通知完成个人失信查询失败", callback
        )
    }

    override fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>) {
        postFormWithEncryptedData("/api/creditquery/personal/remaining", null, "查询个人信用次数失败",
            object : DecryptedDataParser<Long>(callback) {
                override fun parse(json: String): Long {
                    // The decrypted body must be a bare integer: "3" becomes 3L, and any other
                    // text makes toLong throw NumberFormatException.
                    return json.toLong()
                }
            })
    }
}
