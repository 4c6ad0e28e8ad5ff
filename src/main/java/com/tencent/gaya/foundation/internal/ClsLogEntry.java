/*
 * Wraps one log record as a JSONObject and serializes it for upload. LogPayloadBuilder assembles
 * the record from a DeviceInfo header, whose fields map to short JSON keys through @Json, plus
 * optional named extra models that become nested objects. toBytes wraps the single record in a
 * {"logs":[...]} envelope and encodes it as UTF-8.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.framework.annotation.Json;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.tools.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClsLogEntry {

    public final JSONObject json;

    private ClsLogEntry(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * If the JSON put fails, the envelope lacks "logs". An encoding failure returns an empty
     * array, though UTF-8 is always available on Java.
     */
    public byte[] toBytes() {
        JSONObject jsonObject = new JSONObject();
        JSONArray arr = new JSONArray();
        try {
            arr.put(json);
            jsonObject.put("logs", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsString = jsonObject.toString();
        try {
            return jsString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    public static class DeviceInfo extends JsonModel {

        @Json(name = "pf")
        public String platform;

        @Json(name = "key")
        public String appKey;

        @Json(name = "key2")
        public String secondaryKey;

        @Json(name = "pid")
        public String packageId;

        @Json(name = "pid2")
        public String secondaryPackageId;

        @Json(name = "hm")
        public String hardwareModel;

        @Json(name = "suid")
        public String sessionUid;

        @Json(name = "os")
        public String osName;

        @Json(name = "psv")
        public String psVersion;

        @Json(name = "ver")
        public String sdkVersion;

        @Json(name = "time")
        public long timestamp;

        @Json(name = "nt")
        public String networkType;
    }

    public static class LogPayloadBuilder implements IBuilder<ClsLogEntry> {

        /**
         * The header is kept by reference. setNetworkType and build write into the same DeviceInfo
         * that was passed in, so every builder sharing it sees the latest network type and
         * timestamp.
         */
        public final DeviceInfo header;

        public LogPayloadBuilder(DeviceInfo header) {
            this.header = header;
        }

        public LogPayloadBuilder setNetworkType(AndroidSystem.NetworkType networkType) {
            this.header.networkType = networkType.name();
            return this;
        }

        public LogPayloadBuilder setExtras(Map<String, JsonModel> extras) {
            this.extras = extras;
            return this;
        }

        public Map<String, JsonModel> extras;

        @Override
        public ClsLogEntry build() {
            // The timestamp is stamped at build time, just before serialization. Extras are then
            // put under their map keys after the header fields, so an extra named "time" would
            // replace the header's time field.
            header.timestamp = System.currentTimeMillis();
            JSONObject json = JsonUtils.modelToJson(header);
            if (null != extras) {
                for (Map.Entry<String, JsonModel> entry : extras.entrySet()) {
                    JSONObject extraJson = JsonUtils.modelToJson(entry.getValue());
                    try {
                        json.put(entry.getKey(), extraJson);
                    } catch (JSONException e) {
                        // A failed put skips only that extra; the remaining entries are still
                        // added.
                        e.printStackTrace();
                    }
                }
            }
            return new ClsLogEntry(json);
        }
    }

}
