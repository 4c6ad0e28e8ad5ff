/*
 * Forwards an HTTP result to an AuthCallback without any resend. Success goes straight through.
 * Failures, including any exception thrown by the callback's own onSuccess, are turned into error
 * codes by AuthRequestSender.
 */
package com.baidu.oauth.sdkbqt.request;

import android.os.Looper;

import com.baidu.passbqt.http.HttpResponseHandler;

import java.util.HashMap;

class CallbackResponseHandler extends HttpResponseHandler {

	final AuthRequestSender owner;
	final AuthCallback callback;

	public CallbackResponseHandler(AuthRequestSender owner, Looper looper, boolean onASync,
			AuthCallback callback) {
		super(looper, onASync);
		this.owner = owner;
		this.callback = callback;
	}

	/**
	 * Left empty because submitRequest delivers the start notification itself.
	 */
	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {
		callback.onFinish();
	}

	@Override
	public void onSuccess(int statusCode, String content, HashMap<String, String> headers) {
		try {
			callback.onSuccess(statusCode, content, headers);
		} catch (Throwable throwable) {
			// The response body becomes the error message, and the code is -201 unless the thrown
			// class is named SSLPeerUnverifiedException.
			onFailure(throwable, content);
		}
	}

	@Override
	public void onFailure(Throwable throwable, String content) {
		AuthRequestSender.reportError(owner, callback, throwable, content);
	}
}
