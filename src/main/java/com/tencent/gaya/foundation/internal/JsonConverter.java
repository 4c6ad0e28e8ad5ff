/*
 * Converts between JSON text and plain Java maps and lists on top of org.json. Serializing wraps a
 * map in a JSONObject; parsing walks a JSONObject key by key and a JSONArray index by index,
 * replacing each nested object with a HashMap and each nested array with an ArrayList through
 * mutual recursion. runSample round-trips a small nested map and parses a snippet into JsonData
 * through JsonUtils, logging each result.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.annotation.Json;
import com.tencent.gaya.framework.tools.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

    public static String mapToJson(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    public static String stringMapToJson(Map<String, String> stringMap) {
        return new JSONObject(stringMap).toString();
    }

    /**
     * The result is never null: on a parse or read error the entries collected so far are
     * returned, and for text that is not a JSON object the map stays empty.
     */
    public static Map<String, String> jsonToStringMap(String json) {
        Map<String, String> resultMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                resultMap.put(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    /**
     * Unlike jsonToStringMap, this returns null when the text cannot be parsed as a JSON object,
     * so callers must check the result.
     */
    public static Map<String, Object> jsonToMap(String json) {
        try {
            return jsonObjectToMap(new JSONObject(json));
        } catch (Exception e) {
            Log.e("JSON to Map Error", e.getMessage());
            return null;
        }
    }

    /**
     * An exception ends the loop, so keys not yet visited are dropped while the map built so far
     * is still returned.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);

                // JSONObject.NULL and primitive values pass through unchanged; for example
                // {"a":{"b":[1]}} gives a map whose "a" is a map whose "b" is a list holding 1.
                if (value instanceof JSONObject) {
                    value = jsonObjectToMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = jsonArrayToList((JSONArray) value);
                }

                map.put(key, value);
            }
        } catch (Exception e) {
            Log.e("JSON to Map Error", e.getMessage());
        }
        return map;
    }

    /**
     * Keeps array order, one list element per index, and converts nested values with the same
     * rules as jsonObjectToMap.
     */
    public static List<Object> jsonArrayToList(JSONArray jsonArray) {
        List<Object> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                Object value = jsonArray.get(i);

                if (value instanceof JSONObject) {
                    value = jsonObjectToMap((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    value = jsonArrayToList((JSONArray) value);
                }

                list.add(value);
            }
        } catch (Exception e) {
            Log.e("JSON to List Error", e.getMessage());
        }
        return list;
    }

    public static void runSample() {
        Map<String, Object> data = new HashMap<>();
        data.put("name", "John");
        data.put("age", 30);
        Map<String, Object> address = new HashMap<>();
        address.put("city", "New York");
        address.put("country", "USA");
        data.put("address", address);

        String json = mapToJson(data);
        
        Log.e("JSON", json);
        
        Map<String, Object> resultMap = jsonToMap(json);

        Log.e("MAP", resultMap.toString());

        
        // A nested "content" object holding one boolean, which JsonData receives as a string map
        // through its annotated deserializer.
        String dataJson = 
        "     {\n" +
        "            \"content\": {\n" +
        "            \"beacon_log_enable\": false\n" +
        "        }}";
        JsonData jsonData = JsonUtils.parseToModel(dataJson, JsonData.class);
        Log.e("sample_tag","test-json res:"+jsonData);
    }
    

    /**
     * Sample model: the Json annotation binds the "content" key to this field and names
     * MapDeserializer to build its value.
     */
    public static class JsonData extends JsonModel {
        @Json(name = "content", deserializer = MapDeserializer.class)
        public Map<String, String> content;

        @Override
        public String toString() {
            return "Data{" +
                    ", content=" + content +
                    '}';
        }
    }
}
