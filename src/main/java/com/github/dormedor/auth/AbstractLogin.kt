/*
 * Base for platform login helpers. login stores the caller's callback, and subclasses launch the
 * platform flow and report through onCancel or onError. Those two calls reach the callback on the
 * main thread, tagged with loginType. destroy clears the callback, so results that arrive
 * afterwards are dropped.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.annotation.Keep

/**
 * 各大平台登录授权的抽象基类
 *
 */
@Keep
abstract class AbstractLogin(val context: Context) {
	companion object {
		const val TYPE_QQ = "qq"
		const val TYPE_WEIXIN = "weixin"
		const val TYPE_DOUYIN = "douyin"
	}

	/**
	 * Lets callbacks reached from SDK or network threads run on the main looper.
	 */
	val mainHandler = Handler(Looper.getMainLooper())

	var callback: LoginCallback? = null

	/**
	 * 用于销毁一些注册了的监听器等资源
	 */
	@CallSuper
	open fun destroy() {
		this.callback = null
	}

	/**
	 * 用于拉起登录 API
	 */
	@CallSuper
	open fun login(activity: Activity, callback: LoginCallback) {
		this.callback = callback
	}

	/**
	 * 种类
	 */
	abstract fun loginType(): String

	/**
	 * 从系统回调
	 */
	abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

	fun onCancel() {
		callback?.let { cb ->
			mainHandler.post {
				cb.onCancel(loginType())
			}
		}
	}

	fun onError(errorCode: Int, errorMessage: String?) {
		callback?.let { cb ->
			mainHandler.post {
				cb.onError(loginType(), errorCode, errorMessage)
			}
		}
	}
}
