// Stand-in for QQ connect's Tencent entry point (not served): there is no QQ app or QQ service here. login hands
// back a grant for what the app asked, through the IUiListener it passes, on the main thread: an open id made from
// the app id and package (the same for each login of this app) and an access token made from it, the scope and the
// time. The app's own code then fetches the user info (UserInfo, UnionInfo) and logs in against its backend.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.tencent.connect.auth.QQToken;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final String EXPIRES_IN = "7776000";
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /** The grant is handed to the listener at login; no result comes back through an activity. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    static String idOf(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = idOf("qq:" + token.getAppId() + ":" + activity.getPackageName());
        JSONObject grant = new JSONObject();
        try {
            grant.put("ret", 0).put("openid", openId).put("expires_in", EXPIRES_IN)
                    .put("access_token", idOf(openId + ":" + scope + ":" + System.nanoTime()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(grant));
        return 0;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }
}
