/*
 * Runs a purchase flow: it loads goods and the payment methods usable on this device, lets the
 * user pick a method in a dialog, asks the server to place an order, then opens the Alipay SDK or
 * the WeChat OpenSDK, or raises an H5 event, with the returned payment body. The Alipay outcome
 * comes straight back from its blocking call, and the WeChat outcome arrives as a WXPayResult on
 * EventBus. Both lead into queryOrderStatus2, which polls the server until the status is final or
 * both retry budgets are used up. The UI observes LiveData, while private fields hold the last
 * order parameters for retryPlaceOrder, paymentData, currentOrderId and two poll counters that
 * placeOrder resets. onCreate must have run and its callback returned before placeOrder, or the
 * method dialog gets an empty list.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.github.dormedor.DefaultWXEntryActivity
import com.github.dormedor.auth.LogHelper
import com.github.dormedor.entity.WXPayAppOrderResult
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.order.OrderConfirmDialog
import util.Logger
import util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.AliPayResult
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.Event
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.entity.PaymentData
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses supply the four support checks. onCreate and onDestroy take a LifecycleOwner, so
 * EventBus registration and payment-method loading happen only when a lifecycle calls them.
 */
abstract class AbstractPayViewModel : BaseViewModel() {

    /** 加载中 */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** 支付中 */
    val payingLiveData = MutableLiveData<Boolean>()

    /** 查询订单中 */
    val queryingLiveData = MutableLiveData<Boolean>()

    /** 商品列表 */
    val goodsList = MutableLiveData<List<AppGoods>>()

    /** 支付成功事件 */
    val paySuccessEvent = MutableLiveData<Event<Unit>>()

    /** 用户信息获取失败事件 */
    val userInfoFailEvent = MutableLiveData<Event<Unit>>()

    init {
        // Starting with an empty list keeps the goodsList.value!! in placeOrderByAppGoods from
        // throwing before loadGoods returns. In that case it finds nothing and shows the failure
        // toast.
        goodsList.value = emptyList()
    }

    /**
     * 是否支持支付宝支付
     */
    abstract fun isAlipaySupported(): Boolean

    /**
     * 是否支持微信支付
     */
    abstract fun isWxPaySupported(): Boolean

    /**
     * 是否支持H5支付
     */
    abstract fun isH5PaySupported(): Boolean

    /**
     * 是否支持退款
     */
    abstract fun isRefundSupported(): Boolean

    override fun onCreate(owner: LifecycleOwner) {
        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber is registered twice, hence the isRegistered
            // guard.
            EventBus.getDefault().register(this)
        }

        // 查询支付方式控制接口
        MKMP.instance.api().getPayMethodCtrl(object : RespDataCallback<List<PayMethodCtrl>> {
            // Only data is consulted; success, code and msg are ignored. Entries are appended to
            // payMethodList without clearing it first.
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<PayMethodCtrl>?) {
                // 判断系统是否支持微信支付
                val myWxPay = AppUtils.supportWxPay() && AppUtils.isWXInstalled(MKMP.instance.context())
                // 判断系统是否支持支付宝支付
                val myAlipay = AppUtils.supportAlipay()
                // 服务端返回暂无配置
                if (data == null || data.isEmpty()) {
                    // 兜底处理
                    if (myAlipay) {
                        // Fallback example: with both methods available you get Alipay RECOMMEND
                        // plus WeChat NORMAL. With only Alipay you get one Alipay NORMAL entry,
                        // with only WeChat one WeChat NORMAL entry, and with neither an empty
                        // list.
                        payMethodList.add(PayMethodCtrl().also {
                            it.payMethod = 0 // 此处固定为支付宝
                            if (myWxPay) {
                                it.displayType = "RECOMMEND"
                            } else {
                                it.displayType = "NORMAL"
                            }
                        })
                    }
                    if (myWxPay) {
                        payMethodList.add(PayMethodCtrl().also {
                            it.payMethod = 1 // 此处固定为微信支付
                            it.displayType = "NORMAL"
                        })
                    }
                } else {
                    // 只添加本机可用的支付方式
                    for (element in data) {
                        val payMethod = element.payMethod
                        // The && chain acts as a conditional add and its Boolean result is
                        // discarded. Entries for other method values, or for a method this device
                        // lacks, are dropped, and server order and displayType are kept.
                        payMethod == 0 && myAlipay && payMethodList.add(element)
                        payMethod == 1 && myWxPay && payMethodList.add(element)
                    }
                }
            }
        })
    }

    /**
     * Unregisters without checking, unlike the guarded registration in onCreate.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 注销事件总线
        EventBus.getDefault().unregister(this)
    }

    /**
     * 加载商品列表。[goodsType]不为null时只保留此类型的商品
     */
    fun loadGoods(goodsType: Int? = null) {
        // Stays true until the callback runs, whatever the response.
        loadingLiveData.value = true
        MKMP.instance.api().getAppGoodsList(object : RespDataCallback<List<AppGoods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<AppGoods>?) {
                loadingLiveData.value = false

                // On an empty or null response goodsList keeps its previous value and nothing gets
                // checked.
                if (data == null || data.isEmpty()) return

                if (goodsType == null) {
                    // 没有提供商品类型，直接将接口返回的结果展示到UI上
                    // 默认选中服务端设置的推荐商品，没有则选中第一个
                    val recommendedGoods = data.find { it.recommend }
                    // Example: for [A, B(recommend), C], B is checked. For [A, C] with no
                    // recommendation, A is checked.
                    if (recommendedGoods != null) {
                        recommendedGoods.checked = true
                    } else {
                        data[0].checked = true
                    }
                    // 设置商品列表
                    goodsList.value = data
                } else {
                    // 对商品列表进行类型过滤
                    val filteredList = data.filter { it.type == goodsType }
                    // 默认选中服务端设置的推荐商品，没有则选中第一个
                    val recommendedGoods = filteredList.find { it.recommend }
                    if (recommendedGoods != null) {
                        recommendedGoods.checked = true
                    } else {
                        filteredList.firstOrNull()?.checked = true
                    }

                    // 设置商品列表
                    goodsList.value = filteredList
                }
            }
        })
    }

    /** 可用的支付方式 */
    private val payMethodList = ArrayList<PayMethodCtrl>()

    /**
     * These hold the arguments of the last placeOrder call. -1 and null mean nothing is saved;
     * placeOrder sets them and resetPayState clears them.
     */
    private var goodsId = -1
    private var goodsType = -1
    private var pendingRecommend: Boolean? = null

    /**
     * 放置订单
     */
    fun placeOrderByAppGoods(activity: Activity, goodsId: Int = -1, goodsType: Int = 1) {
        var targetGoodsId = goodsId
        val selectedGoods = if (goodsId == -1) {
            // The also inside find copies the id of the first checked item into targetGoodsId
            // while searching. The !! assumes goodsList is set and the checked item has an id.
            goodsList.value!!.find { it.checked.also { it1 -> if (it1) targetGoodsId = it.id!! } }
        } else {
            goodsList.value?.find { it.id == goodsId }
        }

        // When no item is checked, or an explicit goodsId is not in the list, no order is placed.
        // With an explicit goodsId found in the list, targetGoodsId equals it.
        if (targetGoodsId == -1 || selectedGoods == null) {
            ToastUtils.show("支付发起失败")
            return
        }

        // 显示确认对话框
        val showConfirm = AppUtils.getAppConfig()?.showOrderConfirm == true
        // A missing app config counts as false, so the dialog is skipped and the order is placed
        // directly.
        if (showConfirm) {
            val dialog = OrderConfirmDialog(activity, selectedGoods.name ?: "未命名", selectedGoods.getNowPrice())
            // The order goes ahead only on confirm. Goods from the list are always ordered with
            // recommend false.
            dialog.setConfirmListener { placeOrder(targetGoodsId, goodsType, false, activity) }
            dialog.show()
        } else {
            placeOrder(targetGoodsId, goodsType, false, activity)
        }
    }

    /**
     * 放置订单
     */
    fun placeOrderByActualGoods(activity: Activity, goods: ActualGoods, goodsType: Int = 1) {
        // 显示确认对话框
        val showConfirm = AppUtils.getAppConfig()?.showOrderConfirm == true
        if (showConfirm) {
            val dialog = OrderConfirmDialog(activity, goods.name ?: "未命名", goods.getNowPrice())
            // ActualGoods orders pass recommend true, and goods.id must be non-null.
            dialog.setConfirmListener { placeOrder(goods.id!!, goodsType, true, activity) }
            dialog.show()
        } else {
            placeOrder(goods.id!!, goodsType, true, activity)
        }
    }

    /**
     * 使用上次保存的下单参数重新下单
     */
    fun retryPlaceOrder(activity: Activity) {
        // Does nothing after resetPayState, because all three saved values must be present.
        if (goodsId != -1 && goodsType != -1) {
            val recommend = pendingRecommend
            if (recommend != null) {
                placeOrder(goodsId, goodsType, recommend == true, activity)
            }
        }
    }

    /** 实际放置订单 */
    fun placeOrder(goodsId: Int, goodsType: Int, recommend: Boolean, activity: Activity) {
        // Parameters are saved before the method dialog opens, so retryPlaceOrder can repeat this
        // order even if no request is ever sent.
        this.goodsId = goodsId
        this.goodsType = goodsType
        this.pendingRecommend = recommend

        // Each new order gets the full polling budgets of both counters.
        orderPollCount = 0
        statusPollCount = 0

        val callback: RespDataCallback<PaymentData> = object : RespDataCallback<PaymentData> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: PaymentData?) {
                // A non-null payload counts as success; the success flag is not checked.
                if (data != null) {
                    LogHelper.log("下单响应数据：", MKMP.instance.api().gson().toJson(data), "AbstractPayViewModel")

                    // 下单成功，发起支付
                    startPay(activity, data)
                } else {
                    // Server messages containing 操作太 are shown as-is; any other failure gets the
                    // generic toast. Both branches clear the saved order parameters.
                    if (msg.contains("操作太")) {
                        payingLiveData.value = false
                        resetPayState()
                        ToastUtils.show(msg)
                    } else {
                        payingLiveData.value = false
                        resetPayState()
                        ToastUtils.show("支付发起失败")
                    }
                }
            }
        }

        // placeOrderCount lives in the companion, so it counts calls across all instances.
        // Example: on the third call the count is 3, and every IMPLICIT_TRIGGER entry in
        // payMethodList is rewritten to IN_MORE for good.
        placeOrderCount++
        // 下单次数超过2次后，隐式拉起的支付方式改为在更多中显示
        if (placeOrderCount > 2) {
            for (ctrl in payMethodList) {
                if (ctrl.displayType == "IMPLICIT_TRIGGER") {
                    ctrl.displayType = "IN_MORE"
                }
            }
        }
        // The server order request is sent only after the user selects a method in this dialog.
        PayMethodDialog(activity, payMethodList).also {
            it.listener = object : PayMethodDialog.PayMethodSelectListener {
                override fun onPayMethodSelected(payMethod: Int) {
                    // Each branch that sends no request sets paying back to false.
                    payingLiveData.value = true

                    when (payMethod) {
                        // 支付宝支付
                        0 -> {
                            MKMP.instance.api().placeOrder(payMethod, goodsId, recommend, goodsType, true, false, false, false, callback)
                        }

                        // 微信支付
                        1 -> {
                            // WeChat installation is checked again at selection time, since the
                            // method list was built earlier.
                            if (AppUtils.isWXInstalled(activity)) {
                                MKMP.instance.api().placeOrder(payMethod, goodsId, recommend, goodsType, true, false, false, false, callback)
                            } else {
                                payingLiveData.value = false
                                ToastUtils.show("支付发起失败，手机未安装微信")
                            }
                        }

                        else -> {
                            payingLiveData.value = false
                            ToastUtils.show("不支持此支付方式")
                        }
                    }
                }
            }
        }.show()
    }

    /**
     * Returns false no matter what state the object is in.
     */
    fun isPaySupported(): Boolean {
        return false
    }

    /**
     * Set in startPay. cancelCurrentOrder and fallbackToOtherPay read it, and queryOrderStatus2
     * clears it once polling begins.
     */
    var paymentData: PaymentData? = null

    /**
     * 根据下单结果拉起支付
     */
    private fun startPay(activity: Activity, pd: PaymentData) {
        // Both fields are required, and the order is rejected before its id is cached as paying.
        if (TextUtils.isEmpty(pd.paymentBody) || TextUtils.isEmpty(pd.orderId)) {
            ToastUtils.show("支付发起失败")
            payingLiveData.value = false
            resetPayState()
            return
        }

        // 缓存支付中的订单号
        MKMP.instance.orderCache.cachePayingOrderId(pd.orderId!!)

        // Keeping the order here lets a later cancel or fallback find its id.
        paymentData = pd

        // 拉起对应的支付方式
        when (pd.payMethod) {
            0 -> {
                payByAlipay(activity, pd)
            }

            1 -> {
                // The H5 branch only raises h5PayEvent. It opens nothing itself, and
                // payingLiveData stays true.
                if (pd.h5Pay == true) {
                    // 检查H5支付链接和订单号是否有效
                    if (pd.wapUrl.isNullOrBlank() || pd.orderId.isNullOrBlank()) {
                        // A missing wapUrl, or an unsupported payMethod, ends in the same
                        // fallback.
                        fallbackToOtherPay()
                    } else {
                        h5PayEvent.value = Event(Unit)
                    }
                } else {
                    payByWeChat(activity, pd)
                }
            }

            else -> {
                // 不支持的支付方式
                fallbackToOtherPay()
            }
        }
    }

    /**
     * 当前支付方式发起失败，提示选择其它支付方式
     */
    fun fallbackToOtherPay() {
        payingLiveData.value = false
        resetPayState()
        ToastUtils.show("支付发起失败，请选择其他支付方式")
        // Only the local paying-order cache is cleared here; unlike cancelCurrentOrder, no cancel
        // request goes to the server.
        paymentData?.orderId?.let { MKMP.instance.orderCache.deletePayingOrderId(it) }
    }

    val h5PayEvent = MutableLiveData<Event<Unit>>()

    /**
     * 使用支付宝支付
     */
    fun payByAlipay(activity: Activity, pd: PaymentData) {
        // payV2 blocks until Alipay returns, so it runs on the executor, and LiveData is updated
        // with postValue.
        executor.execute {
            val result = AliPayResult(PayTask(activity).payV2(pd.paymentBody!!, true))
            payingLiveData.postValue(false)
            // 9000 is the only status treated as success here. Every other status cancels the
            // order and clears the saved parameters before the toast.
            if (result.resultStatus == "9000") {
                queryOrderStatus2(pd.orderId!!)
                return@execute
            }
            cancelCurrentOrder()
            resetPayState()
            // Only 6001 produces the cancel wording; every other status shows the failure wording.
            val tip = when (result.resultStatus) {
                "其它" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，其它支付错误")
                    "付款失败"
                }

                "4000" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，" + result.memo + "，" + result.result)
                    "付款失败"
                }

                "5000" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，重复请求")
                    "付款失败"
                }

                "6001" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，用户取消")
                    "付款已取消"
                }

                "6002" -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，网络错误")
                    "付款失败"
                }

                else -> {
                    Logger.e("AbstractPayViewModel", "订单支付失败，未知错误")
                    "付款失败"
                }
            }
            ToastUtils.show(tip)
        }
    }

    /**
     * 使用微信支付
     */
    fun payByWeChat(activity: Activity, pd: PaymentData) {
        // currentOrderId is set before parsing, so onPayFailed clears it again on any failure
        // below.
        currentOrderId = pd.orderId!!
        try {
            // A bad payment body throws and is handled by the outer catch through onPayFailed.
            val wxpayAppOrderResult = MKMP.instance.api().gson().fromJson(pd.paymentBody!!, WXPayAppOrderResult::class.java)
            // 保存微信AppId
            saveWxAppId(wxpayAppOrderResult.appId)
            val api = WXAPIFactory.createWXAPI(activity, wxpayAppOrderResult.appId)
            val payReq = PayReq()
            payReq.appId = wxpayAppOrderResult.appId
            payReq.partnerId = wxpayAppOrderResult.partnerId
            payReq.prepayId = wxpayAppOrderResult.prepayId
            payReq.packageValue = wxpayAppOrderResult.packageValue
            payReq.nonceStr = wxpayAppOrderResult.nonceStr
            payReq.timeStamp = wxpayAppOrderResult.timeStamp
            payReq.sign = wxpayAppOrderResult.sign

            // Class.forName checks whether the app ships its own WXPayEntryActivity. If not, the
            // request options route the callback to DefaultWXEntryActivity.
            try {
                // 判断是否配置了微信支付回调Activity
                Class.forName(activity.packageName + ".wxapi.WXPayEntryActivity")
            } catch (throwable: Throwable) {
                val callbackClassName = DefaultWXEntryActivity::class.java.name
                Logger.e("PayViewModel", "未配置" + activity.packageName + ".wxapi.WXPayEntryActivity，使用" + callbackClassName)
                val options = PayReq.Options()
                options.callbackFlags = 0
                options.callbackClassName = callbackClassName
                payReq.options = options
            }
            // true only means the request was handed to WeChat. The result is handled in
            // onWXPayResult when a WXPayResult is posted.
            if (api.sendReq(payReq)) {
                Logger.d(
                    "AbstractPayViewModel", "微信支付调起成功。原始数据：" + pd.paymentBody
                )
            } else {
                onPayFailed()
                Logger.e(
                    "AbstractPayViewModel", "微信支付调起失败，原始数据：" + pd.paymentBody + "，反序列化后：" + MKMP.instance.api()
                        .gson().toJson(wxpayAppOrderResult)
                )
            }
        } catch (exception: Exception) {
            onPayFailed()
            Logger.e("AbstractPayViewModel", "微信支付数据解析异常：" + exception.message + "，原始数据：" + pd.paymentBody)
        }
    }

    /** 当前请求查询状态的订单ID */
    var currentOrderId = ""
        private set

    /**
     * Runs the blocking Alipay call and the 3-second poll delays off the calling thread.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun saveWxAppId(wxAppId: String) {
        // Requires an app config. It is saved only when the id changes, avoiding a write on every
        // payment.
        val appConfig = AppUtils.getAppConfig()!!
        if (appConfig.wxAppId != wxAppId) {
            appConfig.wxAppId = wxAppId
            AppUtils.saveAppConfig(appConfig)
        }
    }

    /**
     * 支付发起失败，清除数据
     */
    fun onPayFailed() {
        // 取消当前订单
        cancelCurrentOrder()

        // Clears currentOrderId so a late WXPayResult does not start a query.
        payingLiveData.value = false
        currentOrderId = ""
        resetPayState()
        ToastUtils.show("付款失败")
    }

    fun cancelCurrentOrder() {
        val orderId = paymentData?.orderId.orEmpty()
        // A blank id skips both the server cancel and the cache removal.
        if (orderId.isNotBlank()) {
            MKMP.instance.api().cancelOrder(orderId)
            MKMP.instance.orderCache.deletePayingOrderId(orderId)
        }
    }

    /** 订单查询的次数 */
    private var orderPollCount = 0

    /** 订单查询状态的次数 */
    private var statusPollCount = 0

    /**
     * 重置支付状态
     */
    fun resetPayState() {
        // Clears what retryPlaceOrder needs; the poll counters are left as they are.
        goodsId = -1
        goodsType = -1
        pendingRecommend = null
    }

    /**
     * 微信支付结果事件
     */
    @Subscribe
    fun onWXPayResult(result: WXPayResult) {
        // Any code other than user cancel, including errors, goes to the server query, which
        // decides the outcome.
        payingLiveData.value = false
        if (result.code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            // 取消当前订单
            cancelCurrentOrder()
            ToastUtils.show("付款已取消")
        } else {
            // 仅当存在待查询的订单时查询
            if (currentOrderId.isNotBlank()) {
                queryOrderStatus2(currentOrderId)
            }
        }
    }

    /**
     * 查询订单状态
     */
    fun queryOrderStatus2(orderId: String) {
        // Clearing paymentData means a later cancelCurrentOrder or fallbackToOtherPay cannot touch
        // an order that is already being checked.
        paymentData = null
        // Posts only when not already true, so repeated polls do not emit the same value again.
        queryingLiveData.takeIf { it.value != true }?.postValue(true)

        MKMP.instance.api().queryOrderStatus(orderId, object : RespDataCallback<String> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: String?) {
                if (success) {
                    when (data) {
                        "success" -> {
                            currentOrderId = ""
                            // paySuccessEvent is posted only after user info loads successfully
                            // and the refund config request has answered.
                            getUserInfo2 { userInfo: UserInfo? ->
                                paySuccessEvent.value = Event(Unit)
                                LogHelper.log("支付成功。用户信息：", userInfo?.let {
                                    MKMP.instance.api().gson().toJson(userInfo)
                                } ?: "{}", "AbstractPayViewModel")
                            }
                        }

                        "unpaid", "unknown" -> if (orderPollCount < ORDER_RETRY_COUNT) {
                            executor.execute {
                                Thread.sleep(3000)
                                orderPollCount++
                                queryOrderStatus2(orderId)
                            }
                        } else {
                            // Once orderPollCount reaches its limit, each further unpaid or
                            // unknown reply spends the statusPollCount budget.
                            checkOrderStatus(orderId)
                        }

                        "closed" -> {
                            currentOrderId = ""
                            queryingLiveData.value = false
                            ToastUtils.show("支付超时")
                        }

                        "refund", "not_exist" -> {
                            currentOrderId = ""
                            queryingLiveData.value = false
                            ToastUtils.show("付款已取消")
                        }

                        else -> checkOrderStatus(orderId)
                    }

                    // Any status other than unpaid or unknown, including unrecognized ones,
                    // removes the order from the paying cache. Failed requests keep it.
                    if (data != null) {
                        when (data) {
                            "unpaid", "unknown" -> {}

                            else -> {
                                // 已经有确定的结果，删除缓存
                                MKMP.instance.orderCache.deletePayingOrderId(orderId)
                            }
                        }
                    }
                } else {
                    checkOrderStatus(orderId)
                }
            }
        })
    }

    /**
     * 支付结果查询失败
     */
    private fun checkOrderStatus(orderId: String) {
        // Failed requests and unrecognized statuses share this budget of 3 retries per order.
        if (statusPollCount < CHECK_ORDER_STATE_COUNT) {
            executor.execute {
                Thread.sleep(3000)
                statusPollCount++
                queryOrderStatus2(orderId)
            }
        } else {
            currentOrderId = ""
            queryingLiveData.value = false
            Logger.e("AbstractPayViewModel", "支付结果查询次数已达上限")
            // The lambda runs only after user info loads; if loading fails, getUserInfo2 posts the
            // same event itself.
            getUserInfo2 { userInfoFailEvent.value = Event(Unit) }
        }
    }

    /**
     * 查询订单的最大次数
     */
    private val ORDER_RETRY_COUNT = 10 // （10次）

    /**
     * 查询订单状态最大次数
     */
    private val CHECK_ORDER_STATE_COUNT = 3 // （3次）

    /**
     * 获取用户信息，成功后查询退款配置再回调
     */
    private fun getUserInfo2(b: (UserInfo?) -> Unit) {
        // queryingLiveData is cleared whatever the outcome, which ends the polling indicator.
        MKMP.instance.api().getUserInfo(true, object : RespDataCallback<UserInfo> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: UserInfo?) {
                queryingLiveData.value = false
                if (success) {
                    // On failure b is never called, so the caller's callback is skipped and
                    // userInfoFailEvent is posted instead.
                    queryClientRefundConfig2 { b(data) }
                } else {
                    userInfoFailEvent.value = Event(Unit)
                }
            }
        })
    }

    /**
     * 查询客户端退款配置
     */
    private fun queryClientRefundConfig2(function: () -> Unit) {
        MKMP.instance.api().queryClientRefundConfig(object : RespDataCallback<RefundConfig> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: RefundConfig?) {
                // Runs the callback whether or not the request succeeded; the RefundConfig is not
                // read here.
                function()
            }
        })
    }

    /**
     * Companion state is shared by every instance for the life of the process.
     */
    companion object {
        /** 下单次数 */
        private var placeOrderCount = 0
    }
}
