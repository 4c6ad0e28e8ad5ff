// Stand-in for QQ connect's UnionInfo (not served): answers the union id of the logged-in open id (made from the
// open id and the app id) on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || token.getOpenId() == null || token.getAccessToken() == null) {
            main.post(() -> listener.onError(new UiError(100030, "not logged in", "QQ 未授权")));
            return;
        }
        String unionId = "UID_" + UUID.nameUUIDFromBytes(("union:" + token.getAppId() + ":" + token.getOpenId())
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
        JSONObject union = new JSONObject();
        try {
            union.put("client_id", token.getAppId()).put("openid", token.getOpenId()).put("unionid", unionId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(union));
    }
}
