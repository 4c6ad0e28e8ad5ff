/*
 * Drives the refund screen for one order: query() clears all state, loads the order for orderNo
 * and fills the LiveData fields for display, along with the flags that enable refunding. refund()
 * sends an amount for the loaded order. On success it chains a refund config query and a user info
 * refresh before marking the order refunded. requestRefund() submits a refund application. Both
 * actions read orderId, amount, maxAmount and canFullRefund, which only a successful query() sets,
 * so query() must finish first.
 */
package galbedex.lib.ui.order

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import galbedex.lib.MKMP
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class RefundViewModel : BaseViewModel() {
    val orderNo = MutableLiveData<String>()
    val orderId = MutableLiveData<String>()
    /**
     * Read once when the view model is created; later changes to the debug setting are not picked
     * up.
     */
    val debugMode = MutableLiveData<Boolean>().apply { value = MKMP.getInstance().isDebugMode() }
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val refundLoading = MutableLiveData<Boolean>().apply { value = false }
    val refundEnabled = MutableLiveData<Boolean>().apply { value = false }
    val refundSuccess = MutableLiveData<Boolean>().apply { value = false }
    val applyingRefund = MutableLiveData<Boolean>().apply { value = false }
    val emptyInfo = MutableLiveData<Boolean>().apply { value = false }
    val errorMessage = MutableLiveData<String>().apply { value = "" }
    val amount = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val createTimeText = MutableLiveData<String>()
    val paymentTimeText = MutableLiveData<String>()
    val tradeNo = MutableLiveData<String>()
    val goodsName = MutableLiveData<String>()
    val refundedAmountText = MutableLiveData<String>()
    val canRefundAmountText = MutableLiveData<String>()

    /**
     * canRefundDirectly and canFullRefund are set from server flags in query(); requestRefund()
     * also updates canFullRefund, which decides whether refund() sends the full amount.
     */
    var canRefundDirectly = false
    /**
     * Upper bound from the order's canRefundAmount; null means computeRefundAmount() applies no
     * cap.
     */
    private var maxAmount: Float?= null
    var canFullRefund = false

    /**
     * 计算退款金额(已考虑手续费)
     */
    fun computeRefundAmount():Float{
        // amount holds the text query() formatted, so calling this before a successful query
        // throws on the null.
        val amount = amount.value!!.toFloat()
        val appConfig = AppUtils.getAppConfig()
        // commissionPercent is a whole percent and defaults to 0 without config, e.g. amount 10
        // with 3 gives round(10*0.97*100)/100 = 9.7, which a maxAmount of 9.5 would then cap to
        // 9.5.
        val commissionPercent = appConfig?.refundConfig?.commissionPercent ?: 0
        //四舍五入保留2位小数
        val refundAmount = (amount*(1-commissionPercent*0.01f)*100).roundToInt() / 100f
        //如果大于该订单最大可退金额,则使用最大可退金额
        if(maxAmount != null && refundAmount > maxAmount!!) return maxAmount!!
        return refundAmount
    }

    /**
     * 查询订单信息
     */
    fun query(){
        // Every field is reset before the request so data from an earlier order is not shown while
        // loading or after a failed query.
        loading.value = true
        orderId.value = null
        createTimeText.value = null
        tradeNo.value = null
        paymentTimeText.value = null
        goodsName.value = null
        amount.value = null
        maxAmount = null
        refundEnabled.value = false
        emptyInfo.value = false
        refundSuccess.value = false
        canRefundDirectly = false
        canFullRefund = false
        errorMessage.value = ""
        refundedAmountText.value = ""
        canRefundAmountText.value = ""
        val api = MKMP.getInstance().api()
        // orderNo must be set by the caller; the !! throws otherwise.
        api.queryOrderInfo(orderNo.value!!,object : RespDataCallback<OrderInfo>{
            override fun onResponse(success: Boolean, code: Int, msg: String, data: OrderInfo?) {
                loading.value = false
                // A successful reply with no data sets emptyInfo; a failed one sets errorMessage,
                // with any timeout message replaced by a fixed text.
                if(!success || data == null){
                    if(success) emptyInfo.value = true
                    else errorMessage.value = if(msg.contains("timeout",true)) "请求超时" else msg
                    return
                }
                orderId.value = data.id
                tradeNo.value = data.tradeNo
                goodsName.value = data.goodsName
                canRefundDirectly = data.canRefundDirectly == true
                canFullRefund = data.canFullRefund == true
                // Stored without trailing zeros, e.g. 12.50 becomes "12.5"; computeRefundAmount()
                // and refund() parse it back to Float.
                amount.value = if(data.amount == null) "0" else DecimalFormat("0.##").format(data.amount)
                //使用通俗易懂的描述
                val status = when(data.tradeStatus){
                    //交易取消
                    "closed" -> "交易取消"
                    //已退款
                    "refund" -> {
                        // For an already refunded order refundEnabled stays false from the reset;
                        // the refunded amount is shown only if the server sent one.
                        refundSuccess.value = true
                        data.refundAmount?.let {
                            refundedAmountText.value = DecimalFormat("0.##").format(it.toFloat())
                        }
                        "已退款"
                    }
                    //交易成功
                    "success" -> {
                        //有退款配置才可退款
                        refundEnabled.value = AppUtils.getAppConfig()?.refundConfig != null
                        "交易成功"
                    }
                    //未支付
                    "unpaid" -> "未支付"
                    //其它状态
                    else -> "未知"
                }
                // refundEnabled can only become true in the "success" branch, and only when refund
                // config exists.
                statusText.value = status
                data.canRefundAmount?.let {
                    // Set for any status, so the cap also applies to orders that are not
                    // refundable.
                    maxAmount = it.toFloat()
                    canRefundAmountText.value=  DecimalFormat("0.##").format(maxAmount)
                }
                createTimeText.value = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(data.createTime)
                // A missing payment time shows as an empty string, while createTime is formatted
                // as given.
                paymentTimeText.value = if(data.paymentTime == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(data.paymentTime)
            }
        })
    }

    /**
     * 发起退款
     */
    fun refund(callback: (Boolean,String) -> Unit){
        refundLoading.value = true
        // A full refund sends the order amount as is, skipping the commission and the maxAmount
        // cap.
        val refundAmount = if(canFullRefund){//可全额退款
            amount.value!!.toFloat()
        }else computeRefundAmount()
        // Throws at once if no order was loaded, before any request is made.
        MKMP.getInstance().api().refund(orderId.value ?: throw NullPointerException(),refundAmount,object : SimpleRespCallback{
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if(!success){
                    refundLoading.value = false
                    callback(false, if(msg.contains("timeout",true)) "请求超时" else msg)
                    return
                }
                // After a successful refund, the results of the config query and the user info
                // refresh are ignored; the screen is marked refunded once the last call answers.
                MKMP.getInstance().api().queryClientRefundConfig(object : RespDataCallback<RefundConfig>{
                    override fun onResponse(success: Boolean, code: Int, msg: String, data: RefundConfig?) {
                        //刷新用户信息
                        MKMP.getInstance().api().getUserInfo(true,object : RespDataCallback<UserInfo>{
                            override fun onResponse(success: Boolean, code: Int, msg: String, data: UserInfo?) {
                                refundLoading.value = false
                                refundEnabled.value = false
                                refundSuccess.value = true
                                statusText.value = "已退款"
                                // Shows the amount this method sent, not a value returned by the
                                // server.
                                refundedAmountText.value = DecimalFormat("0.##").format(refundAmount)
                                // The message passed on comes from the user info call, not from
                                // the refund call.
                                callback(true,msg)
                            }
                        })
                    }
                })
            }
        })
    }



    /**
     * 申请退款
     */
    fun requestRefund(activity:Activity,userPhone:String,reason:String,callback: (Boolean,String) -> Unit){
        applyingRefund.value = true
        MKMP.getInstance().api().refundRequest(orderId.value ?: throw NullPointerException(),userPhone,reason,object : RespDataCallback<RefundRequestResult>{
            override fun onResponse(success: Boolean, code: Int,msg: String, data: RefundRequestResult?) {
                applyingRefund.value = false
                // Only null data counts as failure here; the success flag is not checked.
                if(data == null){
                    callback(false,msg)
                    return
                }
                // Updated so that a following refund() call knows whether to send the full amount.
                canFullRefund = data.canFullRefund == true
                //能直接退款
                if(data.canRefund == true){
                    // When the server allows an immediate refund, no dialog is shown and the
                    // callback gets an empty message.
                    callback(true,"")
                    return
                }
                // Otherwise a dialog that cannot be dismissed by back press tells the user the
                // application is under review, and the callback is not called on this path.
                AlertDialog.Builder(activity)
                    .setMessage("退款申请已提交，我们将在1~2个工作日完成审核，请耐心等待。\n您可在“我的退款申请”中查看处理进度和审核结果。如您的退款申请通过审核，并不会直接退款，需要您再次确认退款，您只需要再次申请退款，即可完成确认，款项通常在确认后几分钟内退回。")
                    //查看退款单
                    .setPositiveButton("查看进度") { _, _ ->
                        activity.startActivity(Intent(activity, MyRefundRequestActivity::class.java))
                    }
                    .setNegativeButton("知道了",null)
                    .setCancelable(false)//不允关闭
                    .show()
            }
        })
    }
}
