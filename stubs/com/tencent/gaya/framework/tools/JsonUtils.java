// Stand-in for the Tencent map SDK's gaya JsonUtils (not served): reads a JsonModel from JSON and writes one to JSON
// through its @Json fields (numbers, booleans, strings, nested models and lists of them).
package com.tencent.gaya.framework.tools;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.annotation.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class JsonUtils {
    private static final String TAG = "JsonUtils";

    private JsonUtils() {
    }

    public static <T extends JsonModel> T parseToModel(String json, Class<T> type) {
        try {
            return read(new JSONObject(json), type);
        } catch (Exception e) {
            Log.e(TAG, "parse " + type.getName(), e);
            return null;
        }
    }

    public static JSONObject modelToJson(JsonModel model) {
        JSONObject json = new JSONObject();
        if (model == null) {
            return json;
        }
        try {
            for (Field field : model.getClass().getFields()) {
                Json name = field.getAnnotation(Json.class);
                if (name != null && !Modifier.isStatic(field.getModifiers())) {
                    json.put(name.name(), write(field.get(model)));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            Log.e(TAG, "write " + model.getClass().getName(), e);
        }
        return json;
    }

    private static Object write(Object value) {
        if (value instanceof JsonModel) {
            return modelToJson((JsonModel) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(write(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : JSONObject.wrap(value);
    }

    private static <T> T read(JSONObject json, Class<T> type) throws Exception {
        T model = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getFields()) {
            Json name = field.getAnnotation(Json.class);
            if (name == null || Modifier.isStatic(field.getModifiers()) || !json.has(name.name())) {
                continue;
            }
            Object value = json.get(name.name());
            if (name.deserializer() != Json.Deserializer.class) {
                field.set(model, name.deserializer().getDeclaredConstructor().newInstance().deserialize(value));
            } else if (value != JSONObject.NULL) {
                field.set(model, convert(value, field.getType(), field.getGenericType()));
            }
        }
        return model;
    }

    private static Object convert(Object value, Class<?> type, Type generic) throws Exception {
        if (value instanceof JSONObject && JsonModel.class.isAssignableFrom(type)) {
            return read((JSONObject) value, type);
        }
        if (value instanceof JSONArray && List.class.isAssignableFrom(type)) {
            Type item = generic instanceof ParameterizedType
                    ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> itemType = item instanceof Class ? (Class<?>) item : Object.class;
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i), itemType, itemType));
            }
            return list;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (type == String.class) {
            return value.toString();
        }
        return value;
    }
}
