/*
 * Receives WeChat open SDK callbacks for login and payment, turns each response into an EventBus
 * event and then closes itself. onCreate picks an app id, builds an IWXAPI and passes it the
 * launching intent. onNewIntent stores each later intent and passes it on the same way. The SDK
 * then calls onResp, which posts WXPayResult for pay commands and WXAuthResult for every other
 * type.
 */
package com.github.dormedor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.github.dormedor.entity.WXAuthResult
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import util.Logger
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus

/**
 * 微信的回调页面，包括登录与支付的回调，最后获取到数据之后也会对Activity进行 finish 操作
 *
 */
open class DefaultWXEntryActivity : Activity(), IWXAPIEventHandler {

	/**
	 * Stays null when no app id is found, so onNewIntent then skips handleIntent.
	 */
	private var api: IWXAPI? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A non-blank value from an overriding wxAppId wins; otherwise the app config value is
		// used.
		val appId = if (!wxAppId().isNullOrBlank()) wxAppId() else AppUtils.appConfig?.wxAppId
		if (appId.isNullOrBlank()) {
			// With no app id, no SDK object is created and the intent is never handled.
			return
		}
		api = WXAPIFactory.createWXAPI(this, appId)
		api!!.handleIntent(intent, this)
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// Stores the newest intent so later reads of intent see it rather than the launching one.
		this.intent = intent
		api?.handleIntent(intent, this)
	}

	override fun onReq(req: BaseReq?) {
		Logger.debug("BaseWXEntryActivity", "onPayReq, errCode = ${req?.type}")
	}

	override fun onResp(resp: BaseResp?) {
		val errCode = resp?.errCode
		val errMsg = resp?.errStr
		val openId = resp?.openId
		val type = resp?.type
		val transaction = resp?.transaction
		Logger.debug("BaseWXEntryActivity", "onResp, errCode = $errCode，errMsg = $errMsg，openId = $openId，type = $type，transaction = $transaction")
		if (resp != null) {
			// Pay results carry only the error code, while login and other types pass the whole
			// response.
			if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
				EventBus.getDefault().post(WXPayResult(resp.errCode))
			} else {
				EventBus.getDefault().post(WXAuthResult(resp))
			}
		}
		// Runs whether or not resp is null, so the activity closes after every response.
		finish()
	}

	/**
	 * 可覆写，用于获取AppId
	 */
	open fun wxAppId(): String? {
		return AppUtils.appConfig?.wxAppId
	}
}
