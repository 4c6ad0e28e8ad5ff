package galbedex.lib.net

import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.PersonalCreditCase
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 负责对接后台提供API接口
 */
interface CreditQueryApi {

    /**
     * 查询个人信用查询的剩余可用次数
     */
    fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>)

    /**
     * 根据用户的基本信息查询其信用状况
     */
    fun queryPersonalCredit(
        name: String,
        idNumber: String,
        phone: String,
        callback: RespDataCallback<PersonalCreditCase>
    )

    /**
     * 通知后台个人信用查询已完成
     */
    fun completePersonalCreditQuery(name: String, callback: SimpleRespCallback? = null)

    /**
     * 输入企业的统一社会信用代码查询企业的全量信息
     */
    fun queryCompanyFullInfo(companyId: String, callback: RespDataCallback<CompanyFullInfo>)
}
