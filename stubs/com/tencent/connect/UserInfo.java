// Stand-in for QQ connect's UserInfo (not served): answers the profile of the logged-in open id on the main thread.
// There is no QQ profile here: the nickname is made from the open id; gender, place and avatars are left empty.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || token.getOpenId() == null || token.getAccessToken() == null) {
            main.post(() -> listener.onError(new UiError(100030, "not logged in", "QQ 未授权")));
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("ret", 0).put("nickname", "QQ用户" + token.getOpenId().substring(0, 6)).put("gender", "")
                    .put("province", "").put("city", "").put("figureurl_qq_2", "").put("figureurl_qq_1", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(info));
    }
}
