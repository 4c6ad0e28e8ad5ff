/*
 * Serves as the return point for the Douyin SDK. onCreate hands its intent to a fresh API object,
 * which calls back onResp or onErrorIntent. Only a response whose type equals 2 is cast to an
 * authorization response and posted as DouYinAuthResult for DouYinLogin to pick up, and then the
 * activity finishes.
 */
package com.github.dormedor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.github.dormedor.entity.DouYinAuthResult
import org.greenrobot.eventbus.EventBus

class DouYinEntryActivity : Activity(), IApiEventHandler {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		DouYinOpenApiFactory.create(this).handleIntent(intent, this)
	}

	override fun onReq(baseReq: BaseReq?) {

	}

	override fun onResp(baseResp: BaseResp?) {
		if (baseResp?.type == 2) {
			EventBus.getDefault().post(DouYinAuthResult(baseResp as Authorization.Response))
			finish()
		}
	}

	/**
	 * 跳转错误
	 */
	override fun onErrorIntent(intent: Intent?) {
		// An intent the SDK cannot handle just closes the activity, so no event is posted.
		finish()
	}
}
