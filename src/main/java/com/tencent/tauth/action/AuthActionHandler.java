/*
 * Turns an auth result intent into a callback on the listener stored under request code 11101. A
 * result code of -1 with a valid response bundle is forwarded as a login action, 0 becomes a
 * cancel, and every other code, missing data or invalid data becomes an error with code -6.
 */
package com.tencent.tauth.action;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class AuthActionHandler implements ActionHandler {
    private static final String TAG = "AuthActionHandler";

    /**
     * The JSON in key_response counts as valid if openid and access_token are both non-empty, or
     * if proxy_code is non-empty and proxy_expires_in is non-zero. For example
     * {"proxy_code":"a","proxy_expires_in":0} fails both tests and returns false.
     */
    private static boolean isAuthResponseValid(Bundle authResultData) {
        try {
            String response = authResultData.getString("key_response");
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                String openIdStr = json.optString("openid");
                String tokenStr = json.optString("access_token");
                String proxyToken = json.optString("proxy_code");
                // optLong yields 0 when the key is missing, so a missing expiry fails the proxy
                // test.
                long expire = json.optLong("proxy_expires_in");
                if (!TextUtils.isEmpty(openIdStr) && !TextUtils.isEmpty(tokenStr)) {
                    SLog.i(TAG, "--checkAuthJsonDataValid--openid and token not empty, setResult ACTIVITY_OK");
                    return true;
                }
                if (!TextUtils.isEmpty(proxyToken) && expire != 0) {
                    SLog.i(TAG, "--checkAuthJsonDataValid--proxy_code and proxy_expires_in are valid");
                    return true;
                }
                SLog.w(TAG, "--checkAuthJsonDataValid--openid or token is empty, setResult ACTIVITY_CANCEL");
                return false;
            }
        } catch (Exception e) {
            SLog.e(TAG, "--checkAuthJsonDataValid--parse response failed");
            SLog.e(TAG, "--checkAuthJsonDataValid--parse response exception", e);
        }

        // Reached when key_response is empty or the JSON cannot be parsed.
        return false;
    }

    @Override
    public void handleAction(Intent intent, Bundle bundle) {
        // Without a registered listener there is nowhere to report, so the result is dropped after
        // logging.
        IUiListener uiListener = UIListenerManager.getInstance().getListnerWithRequestCode(11101);
        if (uiListener == null) {
            SLog.e(TAG, "handleActionAuth listener is null");
            return;
        }
        if (intent == null) {
            SLog.e(TAG, "handleActionAuth intent null");
            uiListener.onError(new UiError(-6, "无法解析回调数据：intent数据为空",
                    "无法解析回调数据：intent数据为空"));
            return;
        }
        // A missing extra reads as Integer.MIN_VALUE and falls to the default error branch.
        int resultCode = intent.getIntExtra("key_auth_result_code", Integer.MIN_VALUE);
        SLog.i(TAG, "handleActionAuth resultCode: " + resultCode);
        switch (resultCode) {
            case -1:
                final Bundle authResultData = intent.getBundleExtra("key_auth_result_data");
                if (authResultData == null) {
                    SLog.e(TAG, "handleActionAuth resultOk but data is null");
                    uiListener.onError(new UiError(-6, "无法解析回调数据：data为空",
                            "无法解析回调数据：data为空"));
                    return;
                }
                if (!isAuthResponseValid(authResultData)) {
                    SLog.e(TAG, "handleActionAuth resultOk but data is invalid");
                    uiListener.onError(new UiError(-6, "", ""));
                    return;
                }
                // A new intent carries the login action plus every extra from the result bundle,
                // so the listener gets the raw response keys.
                Intent intentData = new Intent();
                intentData.putExtra("key_action", "action_login");
                intentData.putExtras(authResultData);
                UIListenerManager.getInstance().handleDataToListener(intentData,
                        uiListener);
                break;

            case 0:
                uiListener.onCancel();
                break;
            // The result code is passed as text in both the message and the detail.
            default:
                uiListener.onError(new UiError(-6, "" + resultCode,
                        "" + resultCode));
                break;
        }
    }

}
