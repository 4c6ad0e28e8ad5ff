// Stand-in for the Douyin open SDK's API factory, DouYinOpenApiFactory (not served). There is
// no Douyin app or service here. authorize hands back a grant for what the app asked: it starts the app's entry
// activity (the request's callerLocalEntry) with the request's state and an auth code made from the client key, the
// package and the scope (so each login of this app is the same Douyin user); handleIntent there reads it into an
// Authorization.Response (SendAuthDataHandler) for the app's handler, which goes on to log in against its backend.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.bytedance.sdk.open.aweme.authorize.handler.SendAuthDataHandler;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DouYinOpenApiFactory {
    private static final String TYPE = "_bytedance_params_type";
    private static volatile DouYinOpenSDKConfig config;

    public static void initConfig(DouYinOpenSDKConfig sdkConfig) {
        config = sdkConfig;
    }

    static String idOf(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public static DouYinOpenApi create(Activity activity) {
        if (config == null) throw new IllegalStateException("DouYinOpenSDK not initialised");
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                if (request == null || request.callerLocalEntry == null) return false;
                String code = idOf("douyin:" + config.clientKey + ":" + activity.getPackageName() + ":" + request.scope);
                Intent answer = new Intent().setClassName(activity.getPackageName(), request.callerLocalEntry)
                        .putExtra(TYPE, 2).putExtra(SendAuthDataHandler.STATE, request.state)
                        .putExtra(SendAuthDataHandler.PERMISSIONS, request.scope)
                        .putExtra(SendAuthDataHandler.AUTH_CODE, code);
                if (config.logService != null) config.logService.i("DouYinOpenApi", "authorize " + request.scope);
                activity.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !new SendAuthDataHandler().handle(extras.getInt(TYPE), extras, handler)) {
                    handler.onErrorIntent(intent);
                    return false;
                }
                return true;
            }
        };
    }
}
