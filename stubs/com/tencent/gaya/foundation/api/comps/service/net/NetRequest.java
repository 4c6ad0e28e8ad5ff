// Stand-in for the Tencent map SDK's gaya NetRequest (not served): one HTTP request: its URL, method, body, headers,
// processors and limits, kept under its attributes, and the builder that sets them.
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface NetRequest {
    String getUrl();

    String getOriginalUrl();

    NetMethod getMethod();

    byte[] getPostData();

    Map<String, String> getHeaders();

    LocationRegion getLocationRegion();

    List<NetProxy> getNetProxies();

    List<HttpProcessor> getProcessors();

    Proxy getProxy();

    long getRequestId();

    ResponseBodyType getRespBodyType();

    Set<String> getRespHeaders();

    int getRetryNum();

    int getTimeOut();

    boolean isDebuggable();

    Builder getBuilder();

    boolean cancel();

    NetResponse doRequest(NetMethod method);

    enum NetMethod {
        GET, POST, PUT, URL
    }

    /** What the response body is read as. */
    enum ResponseBodyType {
        STRING, RAW, STREAM
    }

    enum Attribute implements KVMap.KVAttributes {
        ADAPTER, URL, ORIGINAL_URL, METHOD, POST_DATA, HEADERS, PROCESSORS, HTTP_PROXY, NET_PROXY, LOCATION_REGION,
        REQ_ID, RESP_HEADER_KEYS, RESP_BODY_TYPE, RETRY_NUM, TIME_OUT
    }

    interface Builder extends IKVOptions {
        Builder adapter(NetAdapter adapter);

        Builder addProcessor(HttpProcessor processor);

        Builder header(String name, String value);

        Builder header(Map<String, String> headers);

        Builder forceHttps(boolean force);

        Builder gzip();

        Builder netMethod(NetMethod method);

        Builder postData(byte[] data);

        Builder proxy(Proxy proxy);

        Builder region(LocationRegion region);

        Builder reqID(long reqId);

        Builder respHeaders(String... keys);

        Builder responseBody(ResponseBodyType body);

        Builder retryNum(int retryNum);

        Builder secretKey(String key);

        Builder timeOut(int timeOut);

        Builder url(String url);

        Builder userAgent(String agent);

        NetRequest build();
    }
}
