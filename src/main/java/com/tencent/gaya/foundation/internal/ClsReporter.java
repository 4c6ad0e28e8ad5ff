/*
 * Holds the upload endpoint, the common device header and an in-memory queue of log entries
 * waiting to be reported. Callers enqueue entries, check hasPending or isFull, then call
 * drainBatch to take a batch, encodeBatch to turn it into a UTF-8 {"logs":[...]} body and buildUrl
 * for the https target. newBuilder hands out payload builders that share this header. No locking
 * is done here around the queue.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;
import android.util.Log;

import com.tencent.gaya.framework.tools.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理埋点上报的主要逻辑
 *
 */
public class ClsReporter {

    public final String authority;

    public final String path;

    //公共参数
    public final ClsLogEntry.DeviceInfo header;

    /**
     * New entries are appended at the tail.
     */
    public final LinkedList<ClsLogEntry> queue = new LinkedList<>();

    public static final int MAX_BATCH_SIZE = 64;

    public boolean debugEnabled;

    public ClsReporter(String authority, String path,
        String appKey, String secondaryKey,
        String packageId, String secondaryPackageId,
        String hardwareModel, String sessionUid,
        String osName, String psVersion, String sdkVersion,
        String platForm) {
        this.authority = authority;
        this.path = path;

        header = new ClsLogEntry.DeviceInfo();
        header.appKey = appKey;
        header.secondaryKey = secondaryKey;
        header.packageId = packageId;
        header.secondaryPackageId = secondaryPackageId;
        header.hardwareModel = hardwareModel;
        header.sessionUid = sessionUid;
        header.osName = osName;
        header.psVersion = psVersion;
        header.sdkVersion = sdkVersion;
        header.platform = platForm;
    }

    public boolean hasPending() {
        return !queue.isEmpty();
    }

    public boolean isFull() {
        return queue.size() >= MAX_BATCH_SIZE;
    }

    /**
     * Takes entries from the tail, newest first, stops at 64, then clears the queue. For example,
     * with 70 queued it returns the 64 newest in reverse order, and the 6 oldest are removed
     * without being returned.
     */
    public List<ClsLogEntry> drainBatch() {
        List<ClsLogEntry> list = new ArrayList<>();
        while (list.size() < MAX_BATCH_SIZE && !queue.isEmpty()) {
            list.add(queue.pollLast());
        }
        queue.clear();
        return list;
    }

    public void enqueue(ClsLogEntry entry) {
        // A null entry is ignored.
        if (entry == null) {
            return;
        }
        if (debugEnabled) {
            Log.d("h0", BuilderUtil.newBuilder("addEventQueue :").append(entry.getJson()).toString());
        }
        queue.add(entry);
    }

    public void enqueueAll(List<ClsLogEntry> entryList) {
        for (ClsLogEntry entry : entryList) {
            enqueue(entry);
        }
    }

    public ClsLogEntry.LogPayloadBuilder newBuilder() {
        return new ClsLogEntry.LogPayloadBuilder(header);
    }

    /**
     * The parameter shadows the field: this encodes the list passed in, not the internal queue.
     */
    public byte[] encodeBatch(List<ClsLogEntry> queue) {
        JSONObject jsonObject = new JSONObject();
        JSONArray arr = new JSONArray();
        try {
            for (ClsLogEntry report : queue) {
                arr.put(report.getJson());
            }
            jsonObject.put("logs", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsString = jsonObject.toString();
        if (debugEnabled) {
            Log.d("h0", "eventQueueToArrayBytes :" + jsString);
        }
        try {
            return jsString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * 是否已经配置上报地址（authority 与 path）
     *
     * @return true：是，false：否
     */
    public boolean isConfigured() {
        // Both authority and path must be non-empty.
        return !(TextUtils.isEmpty(authority) || TextUtils.isEmpty(path));
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public String buildUrl() {
        return new Uri.Builder().scheme("https").authority(authority).path(path).toString();
    }

}
