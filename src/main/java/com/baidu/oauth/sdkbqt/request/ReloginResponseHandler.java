/*
 * Handles the result of a POST from AuthRequestSender. On a failure while the sender is still
 * active, it repeats the same POST once.
 */
package com.baidu.oauth.sdkbqt.request;

import android.os.Looper;

import com.baidu.passbqt.http.HttpResponseHandler;

import java.util.HashMap;
import java.util.List;

class ReloginResponseHandler extends HttpResponseHandler {

	final AuthRequestSender owner;
	final AuthCallback callback;

	/**
	 * The original call's arguments, kept so that a failure can resend the identical request.
	 */
	final String url;
	final AuthRequestParams param;
	final HashMap header;
	final List cookies;
	final String msgDescribe;
	final int flag;

	public ReloginResponseHandler(AuthRequestSender owner, Looper looper, boolean onASync,
								  AuthCallback callback, String url, AuthRequestParams param,
								  HashMap header, List cookies, String msgDescribe, int flag) {
		super(looper, onASync);
		this.owner = owner;
		this.callback = callback;
		this.url = url;
		this.param = param;
		this.header = header;
		this.cookies = cookies;
		this.msgDescribe = msgDescribe;
		this.flag = flag;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {
		callback.onFinish();
	}

	@Override
	public void onSuccess(int statusCode, String content, HashMap<String, String> headers) {
		// Unlike CallbackResponseHandler, this does not catch exceptions thrown by the callback's
		// onSuccess.
		callback.onSuccess(statusCode, content, headers);
	}

	@Override
	public void onFailure(Throwable throwable, String content) {
		// The flag is cleared before the resend. A failure of the resent call reaches a new
		// handler that shares this sender, takes the else branch and is reported. The resend runs
		// postRequest from the start, so the callback sees onStart again and the preconditions are
		// checked again.
		if (AuthRequestSender.isActive(owner)) {
			AuthRequestSender.setActive(owner, false);
			owner.postRequest(url,
					param,
					header,
					cookies,
					msgDescribe,
					flag,
					callback);
		} else {
			AuthRequestSender.reportError(owner, callback, throwable, content);
		}
	}

}
