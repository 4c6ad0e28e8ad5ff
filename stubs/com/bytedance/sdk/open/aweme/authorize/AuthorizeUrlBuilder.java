// Stand-in for the Douyin open SDK's AuthorizeUrlBuilder (not served): the web authorisation URL, with the request's fields as query parameters.
package com.bytedance.sdk.open.aweme.authorize;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public final class AuthorizeUrlBuilder {
    private AuthorizeUrlBuilder() {
    }

    public static String buildAuthUrl(Context context, Authorization.Request request, String scheme, String host, String path) {
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host).path(path)
                .appendQueryParameter("response_type", "code");
        Bundle bundle = new Bundle();
        request.toBundle(bundle);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
        return builder.build().toString();
    }
}
