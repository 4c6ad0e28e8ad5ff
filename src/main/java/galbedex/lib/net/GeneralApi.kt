/*
 * Declares the backend contract for general app services: auditor and market-version reporting,
 * app config, password-login device authorization, account and login flows, consumables, payment
 * orders and refunds, trial counts and token checks. Every method except isAuditorLoggedIn returns
 * nothing and hands its outcome to a callback. RespDataCallback carries a typed payload, while
 * SimpleRespCallback, RespCallback and ResultCallback are used where only the outcome is passed.
 * Where a callback is nullable, a caller may pass null and ignore the outcome.
 */
package galbedex.lib.net

import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.AppVersion
import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.entity.CurrencyExchangeRates
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.Feedback
import galbedex.lib.entity.IpGeoInfo
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.PreLoginCheckResult
import galbedex.lib.entity.PublicUserInfo
import galbedex.lib.entity.PwdLoginAuthedDevInfo
import galbedex.lib.entity.QueryVersionOnMarketParams
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserInfo
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * In Kotlin, an overriding function takes its default values from this interface and may not
 * declare its own, so defaults such as callback = null for logout, cancelOrder or
 * checkTokenExpires are set only here. The two getAppConfig overloads resolve by their arguments:
 * getAppConfig() or getAppConfig(cb) binds to the RespDataCallback version, while
 * getAppConfig(false, cb) binds to the ResultCallback version. placeOrder takes six Boolean
 * parameters in a row, so swapping two of them in a positional call still compiles; named
 * arguments keep each flag tied to its parameter.
 */
interface GeneralApi {

    /**
     * 判断是否有审核人员已登入
     */
    fun isAuditorLoggedIn(): Boolean

    /**
     * 通知审核人员信息
     */
    fun notifyAuditorInfo(info: String, callback: SimpleRespCallback?)

    /**
     * 通知后台应用市场上的版本
     */
    fun notifyMarketVersion(version: String, callback: SimpleRespCallback)

    /**
     * 解析应用市场上的版本信息
     */
    fun parseMarketVersion(version: String, callback: RespDataCallback<AppVersion>)

    /**
     * 获取查询应用市场版本所需的参数
     */
    fun getQueryVersionOnMarketParams(callback: RespDataCallback<QueryVersionOnMarketParams>)

    /**
     * 获取应用信息
     */
    fun getAppInfo(
        appType: Int,
        names: List<String>,
        keys: List<String>,
        callback: RespDataCallback<AppInfo>? = null
    )

    /**
     * 获取 App 配置
     */
    fun getAppConfig(callback: RespDataCallback<AppConfig>? = null)

    /**
     * 获取 App 配置，refresh 为 false 且已有缓存时直接使用缓存
     */
    fun getAppConfig(refresh: Boolean, callback: ResultCallback?)

    /**
     * 对密码登入的设备进行授权
     */
    fun authPwdLoginDevice(
        account: String,
        password: String,
        devId: String,
        imei: String?,
        forceRefresh: Boolean,
        callback: RespDataCallback<PwdLoginAuthedDevInfo>
    )

    /**
     * 查询指定账号和设备的密码登入授权状态
     */
    fun checkPwdLoginDevAuthStatus(account: String, devId: String, callback: SimpleRespCallback)

    /**
     * 对当前设备进行密码登入授权
     */
    fun authCurrentDevPwdLogin(forceRefresh: Boolean, callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    /**
     * 获取当前用户已授权密码登入的设备信息
     */
    fun getAuthedPwdLoginDev(callback: RespDataCallback<PwdLoginAuthedDevInfo>)

    /**
     * 删除当前用户的一个已授权设备记录
     */
    fun deleteAuthedPwdLoginDev(devIndex: Int, callback: SimpleRespCallback)

    /**
     * 获取实物商品列表
     */
    fun getActualGoodsList(page: Int, keyword: String, pageSize: Int, callback: RespDataCallback<List<ActualGoods>>)

    /**
     * 获取 App 的收费项目
     */
    fun getAppGoodsList(callback: RespDataCallback<List<AppGoods>>)

    /**
     * 获取各支付方式的开关控制
     */
    fun getPayMethodCtrl(callback: RespDataCallback<List<PayMethodCtrl>>)

    /**
     * 执行登出的操作
     */
    fun logout(callback: SimpleRespCallback? = null)

    /**
     * 执行注销账号的操作
     */
    fun deleteAccount(callback: SimpleRespCallback? = null)

    /**
     * 检查账号是否存在
     */
    fun isUserExists(account: String, callback: SimpleRespCallback)

    /**
     * 查询用户信息
     */
    fun getUserInfo(forceRefresh: Boolean, callback: RespDataCallback<UserInfo>?)

    /**
     * 修改用户信息
     */
    fun updateUserInfo(info: UserInfo, callback: RespDataCallback<UserInfo>)

    /**
     * 查询指定用户的公开信息
     */
    fun getPublicUserInfo(userId: String, callback: RespDataCallback<PublicUserInfo>)

    /**
     * 绑定手机号
     */
    fun bindPhone(userId: String, phone: String?, callback: SimpleRespCallback)

    /**
     * 修改用户登入密码
     */
    fun changePassword(oldPassword: String, newPassword: String, callback: SimpleRespCallback)

    /**
     * 设置登入密码
     */
    fun setPassword(password: String, callback: SimpleRespCallback)

    /**
     * 重置用户登入密码
     */
    fun resetPassword(account: String, callback: SimpleRespCallback)

    /**
     * 凭借验证码，重置用户登入密码
     */
    fun resetPasswordByCode(account: String, authCode: String, password: String, callback: SimpleRespCallback)

    /**
     * 执行 QQ 登入的操作
     */
    fun loginByQQ(req: TencentLoginReq, callback: RespDataCallback<LoginResp>)

    /**
     * 执行微信登入的操作
     */
    fun loginByWeiXin(req: TencentLoginReq, callback: RespDataCallback<LoginResp>)

    /**
     * 执行抖音登入的操作
     */
    fun loginByDouYin(req: DouYinLoginReq, callback: RespDataCallback<LoginResp>)

    /**
     * 用户使用帐号密码登入
     */
    fun loginByPassword(account: String, password: String, callback: RespDataCallback<LoginResp>?)

    /**
     * 手机号验证码登入，未注册的手机号同时注册
     */
    fun loginByCode(account: String, code: String, callback: RespDataCallback<LoginRespData>?)

    /**
     * 手机号密码注册
     */
    fun register(account: String, password: String, callback: RespCallback?)

    /**
     * 登入前检查账号
     */
    fun preLoginCheck(account: String, callback: RespDataCallback<PreLoginCheckResult>)

    /**
     * 通过 token 自动登入
     */
    fun loginByToken(callback: SimpleRespCallback)

    /**
     * 查询用户的余额和额度
     */
    fun queryUserConsumables(productId: Int, callback: RespDataCallback<UserConsumables>)

    /**
     * 用户消费指定额度
     */
    fun consumeUserConsumables(productId: Int?, quantity: Int, type: Int, callback: RespDataCallback<Int>)

    /**
     * 查询汇率信息
     */
    fun queryCurrencyExchangeRates(callback: RespDataCallback<CurrencyExchangeRates>?)

    /**
     * 客户端上传用户 IP 地址与地理位置信息
     */
    fun uploadIpGeo(ipGeoInfo: IpGeoInfo, callback: SimpleRespCallback?)

    /**
     * 查询百度云接入服务信息
     */
    fun queryBaiduCloudAppInfo(phone: String, callback: RespDataCallback<BaiduCloudApp>)

    /**
     * 提交功能完善建议或 Bug 缺陷报告
     */
    fun submitFeedback(feedback: Feedback, callback: SimpleRespCallback)

    /**
     * 下单并获取支付数据
     * @param goodsId 商品 Id
     */
    fun placeOrder(
        goodsId: Int,
        merchantOrderId: Int,
        paySucceedReturnTime: Boolean,
        payChannel: Int,
        payAmount: Boolean,
        isReferralOrder: Boolean,
        isPromoteOrder: Boolean,
        isAgentPerferential: Boolean,
        callback: RespDataCallback<PaymentData>
    )

    /**
     * 取消指定的支付订单
     */
    fun cancelOrder(orderId: String, callback: SimpleRespCallback? = null)

    /**
     * 订单退款操作
     */
    fun refund(orderId: String, refund: Float, callback: SimpleRespCallback)

    /**
     * 查询订单的信息
     */
    fun queryOrderInfo(orderId: String, callback: RespDataCallback<OrderInfo>)

    /**
     * 请求退款
     * @param reason  退款原因
     * @param feedback 反馈内容
     */
    fun refundRequest(
        orderId: String,
        reason: String,
        feedback: String,
        callback: RespDataCallback<RefundRequestResult>
    )

    /**
     * 获取用户申请的退款记录
     */
    fun queryRefundRequest(callback: RespDataCallback<List<RefundRequest>>)

    /**
     * 查询客户端的退款配置
     */
    fun queryClientRefundConfig(callback: RespDataCallback<RefundConfig>?)

    /**
     * 随机推迟会员的到期时间
     */
    fun randomPostponeVip(callback: RespDataCallback<Long>?)

    /**
     * 查询指定的订单状态
     */
    fun queryOrderStatus(orderId: String, callback: RespDataCallback<String>)

    /**
     * 查询指定微信登入授权码对应的 AccessToken
     * @param code 微信登入授权码
     */
    fun getWeiXinAccessToken(code: String, callback: RespDataCallback<WXAccessToken>)

    /**
     * 查询指定抖音登入授权码对应的 Token
     * @param code 抖音登入授权码
     */
    fun getDouYinAccessToken(code: String, callback: RespDataCallback<DouYinAccessToken>)

    /**
     * 查询用户试用次数
     * @param type 试用项目类型
     */
    fun queryTriedTimes(type: Int, callback: RespDataCallback<Int>)

    /**
     * 增加用户的试用次数
     */
    fun increaseTriedTimes(type: Int, callback: SimpleRespCallback?)

    /**
     * 校验 Token 是否过期
     */
    fun checkTokenExpires(checkOnly: Boolean, callback: ResultCallback? = null)

    /**
     * 通知后台新版本的下载
     */
    fun notifyAppNerVersionDownload(info: UpdateInfo, callback: SimpleRespCallback?)
}
