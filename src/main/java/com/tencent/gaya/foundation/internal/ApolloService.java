/*
 * Posts a diff-config request to the configured host and turns each outcome into a ConfigResponse,
 * so fetchDiffConfig returns a response object on every return path. buildRequestBody turns the
 * CloudRequest into a JSON object with an optional gray section and a top-level extend value.
 * fetchDiffConfig sends that JSON as a POST through the SDKNetwork component of the host's
 * business context and parses the reply with JsonResolver. The URL is rebuilt from host on each
 * call, so setHost has to run before fetching.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.JsonResolver;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class ApolloService {
    public static final String LOG_TAG = "apollo-ApolloService";

    public static final String EMPTY_PATH_PREFIX = "";
    public static final String EMPTY_PATH_SUFFIX = "";

    public static final String PREVIEW_HOST = "cfg-staging.example";

    /**
     * Passed to the request builder in milliseconds, so 120000 allows two minutes per request.
     */
    public static final int TIMEOUT_MS = 120000;

    // 服务域名
    public String  host = "";

    public ApolloConfigHost bizContext;

    public ApolloService(ApolloConfigHost bizContext) {
        this.bizContext = bizContext;
    }


    public void setHost(String host){
        this.host=host;
    }

    // 请求云控配置
    private static final String API_DIFF_CONFIG = "/api/v1/" + EMPTY_PATH_PREFIX + "/get-diff-config";
    // 获取云控配置
    public ConfigResponse fetchDiffConfig(CloudRequest request) {
        String urlString = "https://" + host  +  API_DIFF_CONFIG;
        String postDataString = buildRequestBody(request);
        ApolloLog.info(LOG_TAG,"request url:"+urlString+" postData:"+postDataString);
        byte[] postData = postDataString.getBytes(Charset.defaultCharset());

        // 发送请求
        SDKNetwork service= bizContext.getBizContext().getComponent(SDKNetwork.class);
        NetResponse resp = service.doRequest(
                service.newBuilder()
                        .url(urlString)
                        .postData(postData)
                        .header("Content-Type", "application/json")
                        .timeOut(TIMEOUT_MS)
                        .netMethod(NetRequest.NetMethod.POST)
                        .build()
        );
        JsonResolver.JsonNetResponse<ConfigResponse> jsonResp = new JsonResolver.JsonNetResponse<>(resp, ConfigResponse.class);
        // available() picks the parsed path. Each failure branch builds its own ConfigResponse:
        // -90001 when a reply came back but yielded no model, and -90002 when the data body
        // carries an exception, whose text goes into the message. -90003 covers every other
        // failure.
        if(jsonResp.available()) {
            ApolloLog.info(LOG_TAG,"response statusCode:"+jsonResp.getStatusCode()+" json:"+jsonResp.getJson());
            ConfigResponse model = jsonResp.getModel();
            if(model!=null) {
                return model;
            }else{
                return new ConfigResponse(-90001,"client error. resp is null");
            }
        }else{
            NetResponse.DataBody bodyData = jsonResp.getDataBody();
            if(bodyData!=null && bodyData.exception() != null) {
                return new ConfigResponse(-90002,"client error. exception:"+bodyData.exception().toString());
            }else{
                return new ConfigResponse(-90003,"client error. unknown reason");
            }
        }
    }


    // 构建请求体JSON
    public final String buildRequestBody(CloudRequest request) {
        if(request == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();

            // gray
            if (request.params != null && request.params.base != null) {
                JSONObject grayJson = new JSONObject();

                // base
                JSONObject baseJson = new JSONObject(request.params.base);
                grayJson.put("base", baseJson);

                // extend
                JSONObject extendJson = new JSONObject(request.params.extend);
                grayJson.put("extend", extendJson);

                json.put("gray", grayJson);
            }

            // extend
            json.put("extend", request.extend);

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
