/*
 * JSON models for a diff-config reply: a status and a message, plus a payload that holds a list of
 * config items and an extend string. Each @Json name maps a JSON field onto a public field, and
 * item content goes through MapDeserializer into a string map. The two-argument constructor builds
 * a reply on the client side without any JSON.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.annotation.Json;

import java.util.ArrayList;
import java.util.Map;

public class ConfigResponse extends JsonModel {

    @Json(name = "status")
    public int status;
    @Json(name = "msg")
    public String message;
    @Json(name = "data")
    public ConfigPayload payload;

    public ConfigResponse(){}
    public ConfigResponse(int status, String msg){
        this.status=status;
        this.message=msg;
    }
    public static class ConfigPayload extends JsonModel {
        @Json(name = "configList")
        public ArrayList<ConfigItem> configList;

        @Json(name = "extend")
        public String extend;
    }
    // 配置项
    public static class ConfigItem extends JsonModel {
        @Json(name = "configId")
        public String configId;
        @Json(name = "configKey")
        public String configKey;
        @Json(name = "moduleId")
        public String moduleId;
        @Json(name = "moduleKey")
        public String moduleKey;
        @Json(name = "businessId")
        public String businessId;
        @Json(name = "businessKey")
        public String businessKey;
        @Json(name = "updateType")
        public int updateType;
        @Json(name = "updateTime")
        public long updateTime;
        @Json(deserializer = MapDeserializer.class, name = "content")
        public Map<String, String> content;

        /**
         * ConfigStorage writes the content for UPDATE_NONE and UPDATE_PUT and removes the stored
         * entry for UPDATE_DELETE; any other updateType is passed over.
         */
        public static final int UPDATE_NONE = 0;
        public static final int UPDATE_PUT = 1;
        public static final int UPDATE_DELETE = 2;
    }


    public static class ConfigKeyValue extends JsonModel{
        public String key;
        public String value;
    }
}
