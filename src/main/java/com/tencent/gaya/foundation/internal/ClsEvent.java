/*
 * Represents one tracking event as a set of final fields plus a JSON string that is fixed when the
 * object is constructed. Events come either from the builder, which collects params and data maps
 * and serializes them with priority and sequence set to zero, or from create, which takes an
 * already serialized payload and keeps it unchanged. The constructor chooses between the two by
 * checking whether the passed JSON text is empty, and toString returns that same text.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 埋点事件
 *
 */
public class ClsEvent {

    public final String eventName;

    public final long time;

    public final String type;

    public final String bizType;

    public final String json;

    public final int priority;

    public final int sequence;

  
    /**
     * The builder starts with empty params and data maps, and the event is only assembled when
     * build is called.
     */
    public static EventRecordBuilder builder(String eventName, long time, String type, String bizType) {
        return new EventRecordBuilder(eventName, time, type, bizType);
    }

    /**
     * 由已有的上报数据创建事件
     */
    public static ClsEvent create(String eventName, long time, String type, String bizType, int priority, int sequence, String uploadData) {
        // Both maps are null here, so this path relies on uploadData being non-empty. If it is
        // empty, buildJson hits null maps, its catch-all swallows the exception, and the JSON
        // keeps only name, time, type and biz_type.
        return new ClsEvent(eventName, time, type, bizType, null, null, priority, sequence, uploadData);
    }

    private ClsEvent(String eventName, long time, String type, String bizType, Map<String, String> params, Map<String, String> data, int priority, int sequence, String json) {
        this.priority = priority;
        this.sequence = sequence;
        this.eventName = eventName;
        this.time = time;
        this.type = type;
        this.bizType = bizType;
        // Non-empty JSON text is kept as is. The builder always passes "", so builder-made events
        // are always serialized from their maps. The other fields are assigned above because
        // buildJson reads them.
        if (!TextUtils.isEmpty(json)) {
            this.json = json;
        } else {
            this.json = buildJson(params, data);
        }
    }


    /**
     * Reads the instance fields, so it must run after they are set. For example, name "click",
     * time 1000 and params {a=1} give name, time, type, biz_type, params {"a":"1"} and an empty
     * data object. Any exception stops the puts midway, and the partial object is still returned.
     */
    public final String buildJson(Map<String, String> params, Map<String, String> data) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", eventName);
            json.put("time", time);
            json.put("type", type);
            json.put("biz_type", bizType);
            
            JSONObject jsonParams = new JSONObject();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> item = iterator.next();
                jsonParams.put(item.getKey(), item.getValue());
            }
            json.put("params", jsonParams);
            JSONObject jsonData = new JSONObject();
            Iterator<Map.Entry<String, String>> iterator1 = data.entrySet().iterator();
            while (iterator1.hasNext()) {
                Map.Entry<String, String> item = iterator1.next();
                jsonData.put(item.getKey(), item.getValue());
            }
            json.put("data", jsonData);

        } catch (Exception ignored) {
        }

        return json.toString();
    }
    public String getEventName() {
        return eventName;
    }

    public String getBizType() {
        return bizType;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getJson() {
        return json;
    }

    public int getPriority() {
        return priority;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Returns the stored payload, so logging or string concatenation yields the JSON.
     */
    @Override
    public String toString() {
        return json;
    }

    /**
     * 上报数据对象构造类
     */
    public static class EventRecordBuilder {

        public final String name;

        public final long time;

        public final String type;

        public final String bizType;

        public Map<String , String> params;

        public Map<String , String> data;

        public EventRecordBuilder(String name, long time, String type, String bizType) {
            this.name = name;
            this.time = time;
            this.type = type;
            this.bizType = bizType;
            // Both maps start as fresh HashMaps, so the put methods never see null.
            this.params = new HashMap<>();
            this.data =  new HashMap<>();
        }

        /**
         * 添加data里的数据
         */
        public EventRecordBuilder putData(String key, String value) {
            // A repeated key replaces the earlier value.
            data.put(key, value);
            return this;
        }

        /**
         * 添加params里的数据
         */
        public EventRecordBuilder putParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * 添加data字典
         */
        public EventRecordBuilder putAllData(Map<String, String> data) {
            this.data.putAll(data);
            return this;
        }

        /**
         * 添加params字典
         */
        public EventRecordBuilder putAllParams(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * The maps are read once, here, and turned into text. Later changes to this builder
         * therefore do not affect an event that was already built.
         */
        public ClsEvent build() {
            return new ClsEvent(name, time, type, bizType, params, data, 0, 0, "");
        }
    }
}
