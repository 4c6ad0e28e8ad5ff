/*
 * Plain holder for app configuration that is mapped with Gson. Every field is nullable and starts
 * as null, so readers must treat null as unset.
 */
package galbedex.lib.entity

import com.google.gson.annotations.SerializedName

class AppConfig {
    /* 应用版本code*/
    var version: Int? = null

    /* 渠道*/
    var channel: String? = null

    /* 订单确认*/
    var showOrderConfirm: Boolean? = null

    /* 是否显示广告*/
    var showAd: Boolean? = null

    /* 是否启动免费试用*/
    var showTrial: Boolean? = null

    /* 是否开启支付宝付费*/
    var supportAlipay: Boolean? = null

    /* 是否审核中*/
    var inReview: Boolean? = null

    /* 是否已收费*/
    @SerializedName(value = "isCharge")
    var isCharge: Boolean? = null

    /* 是否为审核员*/
    @SerializedName(value = "isAuditor")
    var isAuditor: Boolean? = null

    /* 支付时是否需要勾选用户协议同意*/
    var userAgreementCheckedRequiredWhenPaying: Boolean? = null

    /* 是否支持微信支付*/
    var supportWechatPay: Boolean? = null

    /* 微信APPID*/
    var wxAppId: String? = null

    /* 收费时间段*/
    var chargeTimePeriod: String? = null

    /* 是否使用验证码*/
    var useVerifyCode: Boolean? = null

    /**
     * This is a nested configuration object, and like refundConfig and adCtrl below it stays null
     * when absent.
     */
    var mobTechApp: MobTechApp? = null

    /* 推荐支付方式 0-支付宝 1-微信*/
    var recommendedPayMethod: Int? = null

    var refundConfig: RefundConfig? = null

    var autoUpdate: Boolean? = null

    /* 应用版本类型*/
    var versionType: Int? = null

    var deprecated: Boolean? = null

    var id: Int? = null

    var adCtrl: AdCtrl? = null

    /**
     * These constants are the two values used for recommendedPayMethod.
     */
    companion object {
        const val PAY_METHOD_ALIPAY = 0
        const val PAY_METHOD_WXPAY = 1
    }
}
