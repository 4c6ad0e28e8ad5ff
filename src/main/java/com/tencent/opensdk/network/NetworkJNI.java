/*
 * Bridges native code to the Java HTTP stack. request decodes a serialized request from native
 * code, builds a GET or POST config with shared headers, and posts it as a job on a concurrent
 * worker. The running task is registered in sTask under its request id so cancel can find it.
 * callbackToNative removes that entry and hands the serialized response back through the native
 * callback pointer. Small helpers give native code service URLs, the network type code and whether
 * the network is online.
 */
package com.tencent.opensdk.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;
import com.qq.taf.jce.JceInputStream;
import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.foundation.api.comps.service.net.NetUtil;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.mapsdk.internal.ApiKeyProvider;
import com.tencent.mapsdk.internal.ErrorCode;
import com.tencent.mapsdk.internal.FileDownloadCallback;
import com.tencent.mapsdk.internal.HttpRequests;
import com.tencent.mapsdk.internal.LogModule;
import com.tencent.mapsdk.internal.Logger2;
import com.tencent.mapsdk.internal.NetworkTask;
import com.tencent.mapsdk.internal.NetworkTypeCode;
import com.tencent.mapsdk.internal.RequestConfig;
import com.tencent.mapsdk.internal.ResponseCallback;
import com.tencent.mapsdk.internal.SdkVersion;
import com.tencent.mapsdk.internal.TaskListener;
import com.tencent.mapsdk.internal.Tracer;
import com.tencent.opensdk.jce.tx_opensdk_protocol.RequestBody;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is static, so all callers share one registry of in-flight tasks.
 */
@Keep
public class NetworkJNI {
    /**
     * Concurrent map because entries are added on the request thread and removed by cancel or by
     * response callbacks that may run on worker threads; a reused request id overwrites the
     * earlier entry.
     */
    private static final Map<Integer, NetworkTask<?>> sTask = new ConcurrentHashMap<>();

    /**
     * Receives the native callback pointer passed to request, with the response encoded as UTF-8
     * bytes.
     */
    public native static void nativeCallbackToNative(long cb_ptr, byte[] resp);

    /**
     * The first Tracer.end closes the span opened in request, including on the error path where
     * request calls this directly. Removing the task first means a later cancel for this id finds
     * nothing and does nothing.
     */
    public static void callbackToNative(long cb_ptr, HttpRequests.ResponseWrapper respWrapper) {
        Tracer.end();
        Tracer.begin("Java-NetworkJNI-callback-" + respWrapper.response.reqid);
        sTask.remove(respWrapper.response.reqid);
        Logger2.info(LogModule.AndroidNetworkProvider, "RESP[" + respWrapper.response.reqid, LogTags.NET);
        nativeCallbackToNative(cb_ptr, respWrapper.response.toByteArray("utf-8"));
        Tracer.end();
    }

    /**
     * Only tasks still in sTask can be cancelled; the cancelled flag is set even when no job was
     * created.
     */
    public static void cancel(int reqid) {
        final NetworkTask<?> task = sTask.remove(reqid);
        if (task != null) {
            Logger2.error(LogModule.AndroidNetworkProvider, "REQ[" + reqid, LogTags.NET);
            task.cancelled = true;
            if (task.job != null) {
                task.job.cancel();
            }
        }
    }

    /**
     * The message is a JCE-encoded RequestBody that is read fully before any field is used.
     */
    public static void request(byte[] message, long cb_ptr) {
        RequestBody requestBody = new RequestBody();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.wrap(message);
        requestBody.readFrom(jceInputStream);

        Uri serviceUri = Uri.parse(requestBody.url);

        Tracer.begin("Java-Net-Req-" + requestBody.reqid + "-" + serviceUri.getPath());

        // A non-empty file field switches to the download callback; otherwise the response is
        // delivered as a normal response callback.
        ResponseCallback cb = new ResponseCallback(cb_ptr, requestBody);
        if (!TextUtils.isEmpty(requestBody.file)) {
            cb = new FileDownloadCallback(cb_ptr, requestBody);
            Logger2.info(LogModule.AndroidNetworkProvider, "REQ[" + requestBody.reqid + "]请求下载文件：" + requestBody.file + "|" + requestBody.url + " cb_ptr:" + cb_ptr, LogTags.NET);
        } else {
            Logger2.info(LogModule.AndroidNetworkProvider, "REQ[" + requestBody.reqid + "" + requestBody.url + " cb_ptr:" + cb_ptr, LogTags.NET);

        }
        RequestConfig config = null;
        // Method 1 builds a POST with the body data and method 0 a GET; any other value leaves
        // config null and takes the error branch below.
        switch (requestBody.method) {
            case 1:
                config = HttpRequests.post(requestBody.url, requestBody.data, cb);
                break;
            case 0:
                config = HttpRequests.get(requestBody.url, cb);
                break;
        }
        if (config != null) {
            // A timeout of 0 keeps the default from the built config.
            if (requestBody.timeout != 0) {
                config.timeout = requestBody.timeout;
            }
            Map<String, String> commonHeader = commonHeaders();
            if (requestBody.headers != null && !requestBody.headers.isEmpty()) {
                // putAll runs after the shared headers are built, so a request header with the
                // same key replaces the shared value.
                commonHeader.putAll(requestBody.headers);
            }
            config.headers = commonHeader;
            // Every URL except the two excluded tile patterns gets a channel query parameter, with
            // the params map created on demand.
            if (!requestBody.url.contains("map.gtimg.com/rastertile") && !requestBody.url.contains("map.gtimg.com/oversea")) {
                if (config.params == null) {
                    config.params = new HashMap<>();
                }
                config.params.put("channel", "TencentSDK");
            }
            // The task copies every config field, so later changes to config do not reach it.
            final NetworkTask<?> task = new NetworkTask<Object>(config.url, config.method, config.data,
                    config.callback, config.tag, config.retryCount, config.timeout, config.headers, config.params);
            final int reqid = requestBody.reqid;
            // Only the first caller may post the task
            final boolean canExecute = task.started.compareAndSet(false, true);
            if (canExecute) {
                // The listener is added before the job is posted, so it is in place for the job's
                // events.
                SDKJobs sdkJobs = OpenSDK.withBiz(1).getBizContext().getComponent(SDKJobs.class);
                task.job = sdkJobs.newJob(task);
                JobWorker jobWorker = sdkJobs.get(JobWorker.Type.Concurrent);
                jobWorker.addJobListener(new TaskListener(task, reqid));
                task.jobHandle = task.job.postTo(jobWorker);
                Logger2.info(LogModule.AndroidNetworkProvider, "REQ[" + requestBody.reqid, LogTags.NET);
                sTask.put(requestBody.reqid, task);
            } else {
                Logger2.info(LogModule.AndroidNetworkProvider, "REQ[" + reqid + "]executeOnIO 失败", LogTags.NET);
            }

        } else {
            Logger2.error(LogModule.AndroidNetworkProvider, "REQ[" + requestBody.reqid, LogTags.NET);
            // Answers through the native callback with a NETWORK_ERROR response, so the native
            // side gets a reply even for unsupported methods.
            callbackToNative(cb_ptr, HttpRequests.errorResponse(requestBody.reqid, requestBody.biz_reqid).withError(ErrorCode.NETWORK_ERROR));
        }
    }

    /**
     * Cached lazily by commonHeaders; an empty value means not loaded yet.
     */
    private static String duid = "";
    private static String sdkVersion = "";

    /**
     * duid is loaded only when a platform Context is available, so it stays empty and is retried
     * on the next call until one is. A new map is returned each time, so callers may change it
     * freely.
     */
    private static Map<String, String> commonHeaders() {
        if (TextUtils.isEmpty(duid)) {
            BizContext bizContext = OpenSDK.withBiz(1).getBizContext();
            Context ctx = null;
            if (bizContext instanceof SDKContext) {
                ctx = ((SDKContext) bizContext).getContext();
            }
            if (ctx != null) {
                duid = TencentMapInitializer.getDuid(ctx);
            }
        }
        if (TextUtils.isEmpty(sdkVersion)) {
            sdkVersion = SdkVersion.get();
        }
        HashMap<String, String> commonHeaders = new HashMap<>();
        commonHeaders.put("", duid);
        commonHeaders.put("", duid);
        // A fresh random UUID gives each request its own trace id.
        commonHeaders.put("tmap-traceid", UUID.randomUUID().toString());
        commonHeaders.put("tmap-app-version", sdkVersion);
        commonHeaders.put("tmap-platform", "Android");
        commonHeaders.put("tmap-engine", "AndroidMapSDK");
        commonHeaders.put("tmap-key", ApiKeyProvider.get());
        return commonHeaders;
    }

    public static String getDefaultServiceUrl() {
        return "https://vectorsdk.map.qq.com";
    }

    /**
     * An empty name or a missing protocol component falls back to the default URL.
     */
    public static String getServiceUrl(String name) {
        if (!TextUtils.isEmpty(name)) {
            SDKProtocol sdkProtocol = OpenSDK.withBiz(OpenSDK.BizSDK.MAP_VECTOR.id()).component(SDKProtocol.class);
            if (sdkProtocol != null) {
                return sdkProtocol.getCurrent().getService(name).getServiceUrl();
            }
        }
        return getDefaultServiceUrl();
    }

    /**
     * With no business context the fixed code 6 is returned.
     */
    public static int getNetworkType() {
        BizContext bizContext = OpenSDK.withBiz(1).getBizContext();
        if (bizContext == null) {
            return 6;
        }
        SDKInfo tencentSDKInfo = bizContext.getComponent(SDKInfo.class);
        AndroidSystem.NetworkType networkType = tencentSDKInfo.getSystemNetType();
        // Types the switch does not map stay UNKNOWN.
        NetworkTypeCode code = NetworkTypeCode.UNKNOWN;
        switch (networkType) {
            case NET_5G:
                code = NetworkTypeCode.NET_5G;
                break;
            case NET_4G:
                code = NetworkTypeCode.NET_4G;
                break;
            case NET_3G:
                code = NetworkTypeCode.NET_3G;
                break;
            case NET_2G:
                code = NetworkTypeCode.NET_2G;
                break;
            case NET_WIFI:
                code = NetworkTypeCode.WIFI;
                break;
            case NET_OTH:
                code = NetworkTypeCode.OTHER;
                break;
        }
        return code.code;
    }

    /**
     * Online means both checks pass; with no Context the result is false.
     */
    public static boolean isNetworkAvailable() {
        BizContext bizContext = OpenSDK.withBiz(1).getBizContext();
        Context ctx = null;
        if (bizContext instanceof SDKContext) {
            ctx = ((SDKContext) bizContext).getContext();
        }
        if (ctx == null) return false;
        try {
            return NetUtil.isNetAvailable(ctx) && NetUtil.isNetOnline(ctx);
        } catch (Exception e) {
            // If either check throws, the network is assumed available rather than blocking
            // requests.
            return true;
        }
    }
}
