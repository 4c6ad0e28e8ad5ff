package galbedex.lib.entity

/**
 * 支付宝支付结果（PayTask.payV2 的返回）
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
