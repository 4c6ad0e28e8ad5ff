/*
 * Runs Douyin login. The constructor configures the SDK, and login sends an authorization request
 * with a random state and registers on EventBus. onAuthResult receives the DouYinAuthResult posted
 * by DouYinEntryActivity. A valid result has its auth code exchanged for an access token through
 * the MKMP api, then fetchUserInfo queries the userinfo endpoint and builds a DouYinLoginReq for
 * the callback. Failures along the way reach the callback as onError or onCancel on the main
 * thread.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.core.OpenLogService
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.github.dormedor.entity.DouYinAuthResult
import com.google.gson.JsonParser
import java.util.UUID
import util.Logger
import galbedex.lib.MKMP
import galbedex.lib.entity.DouYinAccessToken
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.net.callback.RespDataCallback
import callback.ResponseCallback
import http.RequestFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import okhttp3.ResponseBody
import com.github.jalvovia.converter.StringResponseConverter
import retrofit2.Response

class DouYinLogin(context: Activity, private val clientKey: String) : AbstractLogin(context) {

	/**
	 * Set to a new value on each login and compared with the state echoed back, so a result from
	 * another request is rejected.
	 */
	private var state = ""
	/**
	 * True only if initConfig did not throw; login checks it before touching the SDK.
	 */
	private var sdkReady = false

	init {
		try {
			// SDK log output is routed to Logger, and messages that are null are dropped.
			DouYinOpenApiFactory.initConfig(
				DouYinOpenSDKConfig.Builder()
					.context(context)
					.clientKey(clientKey)
					.logService(object : OpenLogService {
						override fun d(tag: String?, msg: String?) {
							if (msg != null) {
								Logger.debug(tag ?: "DouYinLogin", msg)
							}
						}

						override fun i(tag: String?, msg: String?) {
							if (msg != null) {
								Logger.info(tag ?: "DouYinLogin", msg)
							}
						}

						override fun e(tag: String?, msg: String?) {
							if (msg != null) {
								Logger.error(tag ?: "DouYinLogin", msg)
							}
						}

						override fun w(tag: String?, msg: String?) {
							if (msg != null) {
								Logger.warn(tag ?: "DouYinLogin", msg)
							}
						}
					})
					.autoStartTracker(true)
					.build()
			)
			sdkReady = true
		} catch (e: Throwable) {
			Logger.error("DouYinLogin", "抖音SDK初始化失败", e)
		}
	}

	override fun destroy() {
		super.destroy()
		EventBus.getDefault().unregister(this)
	}

	override fun login(activity: Activity, callback: LoginCallback) {
		super.login(activity, callback)
		if (!sdkReady) {
			onError(-1, "抖音SDK初始化失败")
			return
		}
		val douYinApi: DouYinOpenApi = DouYinOpenApiFactory.create(activity)
		// A fresh UUID per attempt means a result from an earlier attempt no longer matches.
		state = UUID.randomUUID().toString()
		val authRequest: Authorization.Request = Authorization.Request()
		authRequest.state = state
		authRequest.scope = "user_info"
		// Points the SDK at DouYinEntryActivity, which turns the response into the event
		// onAuthResult subscribes to.
		authRequest.callerLocalEntry = "com.github.dormedor.DouYinEntryActivity"
		if (douYinApi.authorize(authRequest)) {
			// Registering only after authorize succeeds keeps a failed launch from leaving a
			// subscriber behind. The isRegistered check avoids registering twice on repeated
			// logins.
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this)
			}
		} else {
			onError(-1, "拉起抖音授权失败")
		}
	}

	override fun loginType(): String {
		return AbstractLogin.TYPE_DOUYIN
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

	}

	@Subscribe
	fun onAuthResult(result: DouYinAuthResult) {
		// Unregisters first so each attempt handles one result; the next login registers again.
		EventBus.getDefault().unregister(this)
		if (result.resp.isSuccess) {
			if (state == result.resp.state) {
				val authCode = result.resp.authCode
				if (authCode.isNullOrEmpty()) {
					onError(-1, "登录失败：随机码获取失败")
				} else {
					MKMP.getInstance().api().getDouYinAccessToken(
						authCode,
						object : RespDataCallback<DouYinAccessToken> {
							override fun onResponse(
								success: Boolean,
								code: Int,
								msg: String,
								obj: DouYinAccessToken?,
							) {
								// Only the presence of a token decides the outcome, not the
								// success flag; msg is appended to the error text.
								if (obj != null) {
									fetchUserInfo(obj)
								} else {
									onError(-1, "登录失败：AccessToken获取失败，$msg")
								}
							}
						},
					)
				}
			} else {
				onError(-1, "授权被篡改")
			}
		} else if (result.resp.isCancel) {
			onCancel()
		} else {
			onError(result.resp.errorCode, result.resp.errorMsg)
		}
	}

	private fun fetchUserInfo(token: DouYinAccessToken) {
		RequestFactory.post().apply {
			// The mkmp.douyin.url system property replaces the base URL when set, and the path is
			// appended either way.
			this.url = (System.getProperty("mkmp.douyin.url") ?: "https://open.douyin.com") + "/oauth/userinfo/"
			this.converter = StringResponseConverter()
			this.params = mapOf(
				"access_token" to token.accessToken,
				"open_id" to token.openId,
			)
		}.enqueue(object : ResponseCallback<String> {
			override fun onError(t: Throwable) {
				this@DouYinLogin.onError(-1, "用户信息获取失败")
			}

			override fun onResponse(result: Response<ResponseBody>, success: String?, failure: String?) {
				// Needs both an HTTP success status and a non-empty body before parsing.
				if (result.raw().isSuccessful) {
					if (success != null && success.isNotEmpty()) {
						Logger.debug(
							"DouYinLogin",
							"抖音登录用户信息，successBody = $success",
						)
						val root = JsonParser.parseString(success)
						// Expects a body shaped like {"data":{"error_code":0,...}}; only
						// error_code 0 leads to success.
						val data = root.asJsonObject.get("data").asJsonObject
						val errorCode = data.get("error_code").asInt
						if (errorCode == 0) {
							val req = DouYinLoginReq().also {
								it.clientKey = clientKey
								it.openId = data.get("open_id")?.asString
								it.unionId = data.get("union_id")?.asString
							}
							// Profile fields are optional: blank strings become null. If one
							// conversion throws, fields set earlier are kept and login still
							// succeeds; for example, a non-numeric gender leaves avatar through
							// city already filled.
							try {
								req.figureUrl = data.get("avatar")?.asString?.takeIf { it.isNotBlank() }
								req.nickname = data.get("nickname")?.asString?.takeIf { it.isNotBlank() }
								req.province = data.get("province")?.asString?.takeIf { it.isNotBlank() }
								req.city = data.get("city")?.asString?.takeIf { it.isNotBlank() }
								data.get("gender")?.let {
									req.sex = it.asInt
								}
							} catch (ignore: Throwable) {

							}
							// Success skips the base-class helpers but is still posted to the main
							// thread, and only while a callback is set.
							this@DouYinLogin.callback?.let { cb ->
								mainHandler.post {
									cb.onSuccess(loginType(), req)
								}
							}
						} else {
							onError(-1, "登录失败：" + data.get("description")?.asString)
						}
					} else {
						onError(-1, "登录失败：${result.raw().message()}")
					}
				} else {
					onError(-1, "登录失败：${result.raw().message()}")
				}
			}
		})
	}
}
