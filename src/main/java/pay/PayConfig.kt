package pay

import galbedex.lib.entity.AppConfig

/** The pay methods this app offers: Alipay and WeChat Pay (com.github.dormedor.pay). */
object PayConfig {
    @JvmField
    val SUPPORT_PAY_METHODS = intArrayOf(AppConfig.PAY_METHOD_ALIPAY, AppConfig.PAY_METHOD_WXPAY)
}
