/*
 * Signs outgoing requests by appending a sig query parameter computed from the URL path, the
 * request's parameters and a key. Parameters come from the query string for GET and from the
 * top-level fields of a JSON body for POST. They are sorted by key and joined as key=value pairs.
 * The joined text is prefixed with the path and a question mark, suffixed with the key and hashed
 * with MD5.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.framework.tools.MD5Tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignatureProcessor implements RequestProcessor {

    public static SignatureProcessor create(String signKey) {
        return new SignatureProcessor(signKey);
    }

    public final String signKey;

    public SignatureProcessor(String signKey) {
        this.signKey = signKey;
    }

    @Override
    public void onRequest(NetRequest request) {
        sign(request, this.signKey);
    }

    public final void sign(NetRequest request, String signKey) {
        // Without a request or a key, the request is left unsigned.
        if (request == null || TextUtils.isEmpty(signKey)) {
            return;
        }

        Uri requestUri = Uri.parse(request.getUrl());

        Map<String, Object> params = new HashMap<>();
        switch (request.getMethod()) {
            case GET:
                // getQuery gives the decoded query. Splitting on the first equals sign turns a=b=c
                // into key a with value b=c, and a bare flag gets an empty value. A repeated key
                // keeps its last value.
                String query = requestUri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    assert query != null;
                    String[] querys = query.split("&");
                    for (String q : querys) {
                        String[] kv = q.split("=", 2);
                        params.put(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                }
                break;
            case POST:
                if (request.getPostData() != null && request.getPostData().length > 0) {
                    String bodyString = new String(request.getPostData());
                    // A body that is not a JSON object is logged and signed as if it had no
                    // parameters.
                    try {
                        JSONObject jsonObject = new JSONObject(bodyString);
                        JSONArray jsonNames = jsonObject.names();
                        // names() 在空对象时返回 null
                        if (jsonNames != null) {
                            for (int i = 0; i < jsonNames.length(); i++) {
                                String name = jsonNames.optString(i);
                                // Nested objects and arrays contribute their JSON text; a JSON
                                // null comes back as JSONObject.NULL, so it is signed as the text
                                // null.
                                params.put(name, jsonObject.opt(name));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        StringBuilder plainBuilder = new StringBuilder();

        plainBuilder.append(requestUri.getPath()).append("?");

        if (!params.isEmpty()) {
            List<String> sortedKeys = new ArrayList<>(params.keySet());
            // Natural String order is case-sensitive, so uppercase keys sort before lowercase
            // ones. For example, path /v1/x with query b=2&a=1 gives /v1/x?a=1&b=2, followed by
            // the key.
            Collections.sort(sortedKeys);
            for (int i = 0; i < sortedKeys.size(); i++) {
                String key = sortedKeys.get(i);
                Object value = params.get(key);
                if (value != null) {
                    int lastIndex = sortedKeys.size() - 1;
                    plainBuilder.append(key).append("=").append(value.toString());
                    if (i != lastIndex) {
                        plainBuilder.append("&");
                    }
                }
            }
        }

        // With no parameters, the hashed text is just the path, a question mark and the key.
        String caculateSig = MD5Tool.md5(plainBuilder.append(signKey).toString());

        // The sig is appended to the original URL, and the existing parameters stay as they were.
        request.getBuilder().url(requestUri.buildUpon().appendQueryParameter("sig", caculateSig).build().toString());
    }

}
