/*
 * Sends authenticated GET and POST calls through the shared PassHttpClient and turns each result
 * into AuthCallback events. Every public send method narrows through its overloads to a
 * full-argument form. That form calls onStart, checks that the SDK context exists and the network
 * is up, packs the arguments into a PassHttpParamDTO and hands it to the client with a response
 * handler. The POST and GET handlers keep the original arguments so they can send the call again,
 * but only while the active flag, shared with them through the static helpers, is still set.
 * submitRequest uses a handler that never resends, and it returns the client's request object.
 */
package com.baidu.oauth.sdkbqt.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.oauth.sdkbqt.auth.BdOauthSdk;
import com.baidu.oauth.sdkbqt.common.NetworkUtils;
import com.baidu.passbqt.http.HttpHashMap;
import com.baidu.passbqt.http.PassHttpClient;
import com.baidu.passbqt.http.PassHttpClientRequest;
import com.baidu.passbqt.http.PassHttpParamDTO;
import com.baidu.passbqt.http.ReqPriority;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class AuthRequestSender {

	/**
	 * True from construction until a handler uses it for a resend. The handlers in this package
	 * only ever clear it, so once one failure has been resent, later failures on this sender are
	 * reported directly, whichever request they belong to.
	 */
	private boolean active = false;

	private PassHttpClient httpClient;
	private Context context;

	public AuthRequestSender() {
		active = true;
		httpClient = PassHttpClient.getInstance();
		// The context is read once, here; if it is null, each later send fails in
		// checkPreconditions.
		context = BdOauthSdk.getAuthInfo().getContext();
	}

	public void postRequest(String url,
			AuthRequestParams param, AuthCallback callback) {
		// Defaults to no cookies and no description; the next overload adds no headers and flag 0.
		postRequest(url, param, null, null, callback);
	}

	public void postRequest(String url,
			AuthRequestParams param, List<HttpCookie> cookies, String msgDescribe,
			AuthCallback callback) {
		postRequest(url, param, null, cookies, msgDescribe, 0, callback);
	}

	public void postRequest(String url,
			AuthRequestParams param, HashMap<String, String> header,
			List<HttpCookie> cookies, String msgDescribe, int flag,
			AuthCallback callback) {
		// onStart fires before the checks, so a failed precondition still gives onStart, then
		// onFailure, then onFinish. A resend from ReloginResponseHandler comes back through here
		// and calls onStart again on the same callback.
		callback.onStart();
		if (!checkPreconditions(callback)) {
			return;
		}
		PassHttpParamDTO paramDTO = buildParams(url, param, header, cookies,
				msgDescribe, flag);
		// The handler gets the same arguments so it can repeat this exact POST, using the main
		// looper and the callback's async setting.
		httpClient.post(context, paramDTO, new ReloginResponseHandler(
				this, Looper.getMainLooper(), callback.isAsync(), callback, url,
				param, header, cookies, msgDescribe, flag
				));
	}

	public void getRequest(String url, AuthCallback callback) {
		// Sends with no params, cookies or description; the chain ends with null headers and flag
		// 0.
		getRequest(url, null, null, null, callback);
	}

	public void getRequest(String url,
			AuthRequestParams param, AuthCallback callback) {
		getRequest(url, param, null, null, callback);
	}

	public void getRequest(String url,
			AuthRequestParams param, List<HttpCookie> cookies, String msgDescribe,
			AuthCallback callback) {
		getRequest(url, param, null, cookies, msgDescribe, 0, callback);
	}

	public void getRequest(String url,
			AuthRequestParams param, HashMap<String, String> header,
			List<HttpCookie> cookies, String msgDescribe, int flag,
			AuthCallback callback) {
		callback.onStart();
		if (!checkPreconditions(callback)) {
			return;
		}
		PassHttpParamDTO paramDTO = buildParams(url, param, header, cookies,
				msgDescribe, flag);
		// RetryResponseHandler resends through this seven-argument overload, so the repeated GET
		// carries the same headers, cookies and flag.
		httpClient.get(context, paramDTO, new RetryResponseHandler(
				this, Looper.getMainLooper(), callback.isAsync(), callback, url,
				param, header, cookies, msgDescribe, flag
				));
	}

	public PassHttpClientRequest submitRequest(String url,
			ReqPriority reqPriority, HttpHashMap param, List<HttpCookie> cookies,
			String msgDescribe, int flag, AuthCallback callback) {
		return submitRequest(url, reqPriority, param, null, cookies, msgDescribe, flag, callback);
	}

	public PassHttpClientRequest submitRequest(String url, ReqPriority reqPriority, HttpHashMap param,
			HashMap<String, String> header, List<HttpCookie> cookies, String msgDescribe, int flag,
			AuthCallback callback) {
		// The start notification is posted to the main looper instead of running inline. A failing
		// precondition below calls onFailure and onFinish inline on the caller's thread, so when
		// called on the main thread those run before the posted start.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new OnStartRunnable(this,  callback));
		if (!checkPreconditions(callback)) {
			// Callers get null instead of a request object when the context is missing or the
			// network is down.
			return null;
		}
		PassHttpParamDTO paramDTO = buildParams(url, reqPriority, param, header, cookies, msgDescribe, flag);
		// This path never resends: CallbackResponseHandler reports each failure straight away.
		return httpClient.get(context, paramDTO,
				new CallbackResponseHandler(this, Looper.getMainLooper(), callback.isAsync(),
						callback));
	}

	/**
	 * Reports the first failed check, with code -206 for a null context or -203 for no network,
	 * and then finishes the callback. A true result means the request may go out.
	 */
	private boolean checkPreconditions(AuthCallback callback) {
		if (context == null) {
			callback.onFailure(null, -206,
					"SDK未初始化");
			callback.onFinish();
			return false;
		}
		if (!NetworkUtils.isNetworkAvailable(context)) {
			callback.onFailure(null, -203,
					"网络异常");
			callback.onFinish();
			return false;
		}
		return true;
	}

	private PassHttpParamDTO buildParams(String url,
			AuthRequestParams param, HashMap<String, String> header,
			List<HttpCookie> cookies, String msgDescribe, int flag) {
		PassHttpParamDTO paramDTO = 
				new PassHttpParamDTO();
		paramDTO.url = url;
		paramDTO.params = param;
		paramDTO.headers = header;
		paramDTO.cookies = cookies;
		paramDTO.msgDescribe = msgDescribe;
		paramDTO.flag = flag;
		return paramDTO;
	}

	/**
	 * Same fields as the HttpHashMap overload, plus the queue priority used by submitRequest.
	 */
	private PassHttpParamDTO buildParams(String url,
			ReqPriority reqPriority, HttpHashMap param, HashMap<String, String> header,
			List<HttpCookie> cookies, String msgDescribe, int flag) {
		PassHttpParamDTO paramDTO = buildParams(url, param, header, cookies, msgDescribe, flag);
		paramDTO.priority = reqPriority;
		return paramDTO;
	}

	private PassHttpParamDTO buildParams(String url,
			HttpHashMap param, HashMap<String, String> header,
			List<HttpCookie> cookies, String msgDescribe, int flag) {
		PassHttpParamDTO paramDTO = 
				new PassHttpParamDTO();
		paramDTO.url = url;
		paramDTO.params = param;
		paramDTO.headers = header;
		paramDTO.cookies = cookies;
		paramDTO.msgDescribe = msgDescribe;
		paramDTO.flag = flag;
		return paramDTO;
	}

	/**
	 * The code is -201 by default and -203 when the throwable's simple class name is
	 * SSLPeerUnverifiedException. Because the match is by name, a subclass with another name still
	 * gets -201. A null throwable also gives -201. -203 is the same code checkPreconditions uses
	 * for no network.
	 */
	private void notifyFailure(
			AuthCallback callback,
			Throwable throwable, String errorMessage) {
		int errorCode = -201;
		if (throwable != null
				&& "SSLPeerUnverifiedException".equals(throwable
						.getClass().getSimpleName())) {
			errorCode = -203;
		}
		callback.onFailure(
				throwable,
				errorCode,
				errorMessage);
	}

	/**
	 * Static entry point that lets the package's handlers reach the private notifyFailure. It
	 * calls onFailure only, not onFinish.
	 */
	public static void reportError(
            AuthRequestSender sender,
			final AuthCallback callback,
			final Throwable throwable, final String errorMessage) {

        sender.notifyFailure(callback, throwable, errorMessage);
	}

	public static boolean isActive(final AuthRequestSender sender) {
		return sender.active;
	}

	/**
	 * Returns the value just stored, not the previous one.
	 */
	public static boolean setActive(final AuthRequestSender sender, boolean newActive) {
		sender.active = newActive;
		return newActive;
	}
}
