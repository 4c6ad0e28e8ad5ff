// Stand-in for QQ connect's UIListenerManager (not served): the stand-in Tencent.login answers its listener directly,
// so no listener waits here for a request code; data handed to a listener is the QQ app's JSON response.
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public final class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    private UIListenerManager() {
    }

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public IUiListener getListnerWithRequestCode(int requestCode) {
        return null;
    }

    public void handleDataToListener(Intent data, IUiListener listener) {
        String response = data.getStringExtra("key_response");
        try {
            listener.onComplete(new JSONObject(response == null ? "{}" : response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
    }
}
