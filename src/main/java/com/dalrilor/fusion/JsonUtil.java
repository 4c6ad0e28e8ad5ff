/*
 * Converts between org.json values and plain Java objects. The opt helpers read a key defensively
 * and return a default, an empty string or null instead of throwing. Serialization walks the
 * JsonField-annotated fields from ReflectUtil.getFields and writes each under the annotation's
 * key: objectToJsonObject covers simple, JsonModel2, List and array fields. objectToJson with
 * fieldToJsonValue covers simple, List, array and JsonSerializable values, with optional empty
 * filtering. fillBeanFromJson reverses this, and applyJsonField recurses into JsonBean fields
 * through ReflectUtil.fromJson and rebuilds Lists and arrays.
 */
package com.dalrilor.fusion;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转json
 */
public abstract class JsonUtil {
    /**
     * Returns defaultValue when the object is null, the key is absent or getInt fails, for example
     * on a non-numeric string; a numeric string such as "7" is coerced to 7.
     */
    public static int optInt(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject != null && jsonObject.has(key)) {
            try {
                return jsonObject.getInt(key);
            } catch (JSONException ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * Null when the object or key is missing or the value is not a JSON object; only the
     * type-mismatch case is logged.
     */
    public static JSONObject optJSONObject(JSONObject jsonObject, String key) {
        if (jsonObject != null && jsonObject.has(key)) {
            try {
                return jsonObject.getJSONObject(key);
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
        }
        return null;
    }

    /**
     * Returns null and logs when the text is not a valid JSON object.
     */
    public static JSONObject parseJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return null;
    }

    /**
     * A missing key or null object gives an empty string; getString coerces other value types to
     * text, so a number 5 becomes "5".
     */
    public static String optString(JSONObject jsonObject, String key) {
        if (jsonObject != null && jsonObject.has(key)) {
            try {
                return jsonObject.getString(key);
            } catch (JSONException ignored) {
            }
        }
        return "";
    }

    /**
     * Guards only against a null or empty array; an index past the end makes getString throw,
     * which is logged and yields an empty string.
     */
    public static String optStringAt(JSONArray jsonArray, int index) {
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                return jsonArray.getString(index);
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
        }
        return "";
    }

    /**
     * Returns the raw stored value, which may be a String, Number, Boolean, JSONObject, JSONArray
     * or JSONObject.NULL, or null when the key is absent.
     */
    public static Object optObject(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.get(key);
            }
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return null;
    }

    public static JSONArray parseJsonArray(String jsonArray) {
        try {
            return new JSONArray(jsonArray);
        } catch (JSONException e) {
            LogUtil.logException(e);
            return null;
        }
    }

    public static JSONObject newJsonObject() {
        return new JSONObject();
    }

    /**
     * True only for non-empty text that parses as a JSON object with at least one key, so "{}" and
     * "[1]" both give false.
     */
    public static boolean hasJsonKeys(String str) {
        if (!TextUtils.isEmpty(str)) {
            JSONObject jsonObject = parseJsonObject(str);
            return jsonObject != null && jsonObject.keys().hasNext();
        } else {
            return false;
        }
    }

    /**
     * Takes the element type from the field's generic signature. Simple elements are put as they
     * are, JsonModel2 elements go through objectToJsonObject, and other element types are dropped.
     * The cast of the first type argument to Class needs a concrete element type such as
     * List<String>.
     */
    private static JSONArray listToJsonArray(Object value, Type gType) {
        JSONArray jsonArray = newJsonArray();
        if (value instanceof List) {
            List list = (List) value;
            if (!list.isEmpty()) {
                Class itemType = (Class) ((ParameterizedType) gType).getActualTypeArguments()[0];
                for (int i = 0; i < list.size(); i++) {
                    if (ReflectUtil.isSimpleType(itemType)) {
                        jsonArray.put(list.get(i));
                    } else if (JsonModel2.class.isAssignableFrom(itemType)) {
                        jsonArray.put(objectToJsonObject(list.get(i)));
                    }
                }
            }
        }
        return jsonArray;
    }

    /**
     * Null for a missing object or key; a value that is present but is not an array is logged and
     * also gives null.
     */
    public static JSONArray optJSONArray(JSONObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key)) {
            return null;
        }

        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            LogUtil.logException(e);
            return null;
        }
    }

    /**
     * Gives an empty string for a null or empty map, because mapToJsonObject then returns null;
     * with filtering off, null values are written as "".
     */
    public static String mapToJsonString(Map map) {
        JSONObject jsonObject = mapToJsonObject(map, false);
        return jsonObject != null ? jsonObject.toString() : "";
    }


    /**
     * With filte true, entries whose value is null or prints as an empty string are skipped; with
     * filte false, every entry is kept and a null value is stored as "". Keys are cast to String,
     * so a non-String key throws ClassCastException. A null or empty map gives null.
     */
    public static JSONObject mapToJsonObject(Map map, boolean filte) {
        try {
            if (map != null && !map.isEmpty()) {
                JSONObject jsonObject = new JSONObject();
                for (Object object : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) object;
                    if (entry != null) {
                        Object value = entry.getValue();
                        if (filte && value != null && !TextUtils.isEmpty(value.toString())) {
                            jsonObject.put((String) entry.getKey(), entry.getValue());
                        } else if (!filte) {
                            jsonObject.put((String) entry.getKey(), value != null ? value : "");
                        }
                    }
                }
                return jsonObject;
            }
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return null;
    }

    /**
     * Writes every JsonField field under its key: simple values directly, JsonModel2 values
     * recursively, and List or array fields through listToJsonArray or arrayToJsonArray. Fields of
     * any other type are skipped, and the exclude flag is not read here. A null input, or a
     * JSONException from put, yields a fresh empty object.
     */
    public static JSONObject objectToJsonObject(Object object) {
        if (object != null) {
            try {
                JSONObject jsonObject = newJsonObject();
                Class clazz = object.getClass();
                List fields = ReflectUtil.getFields(clazz);
                if (!fields.isEmpty()) {
                    JsonField jsonField;
                    String jsonKey;
                    Iterator iterator = fields.iterator();
                    while (iterator.hasNext()) {
                        Field field = (Field) iterator.next();
                        jsonField = (JsonField) field.getAnnotation(JsonField.class);
                        if (jsonField != null) {
                            jsonKey = jsonField.key();
                            if (ReflectUtil.isSimpleType(field.getType())) {
                                jsonObject.put(jsonKey, ReflectUtil.getFieldValue(object, field));
                            } else {
                                if (JsonModel2.class.isAssignableFrom(field.getType())) {
                                    jsonObject.put(jsonKey, objectToJsonObject(ReflectUtil.getFieldValue(object, field)));
                                } else if (List.class.isAssignableFrom(field.getType())) {
                                    jsonObject.put(jsonKey, listToJsonArray(ReflectUtil.getFieldValue(object, field), field.getGenericType()));
                                } else if (field.getType().isArray()) {
                                    jsonObject.put(jsonKey, arrayToJsonArray(ReflectUtil.getFieldValue(object, field), field.getGenericType()));
                                }
                            }
                        }
                    }
                }
                return jsonObject;
            } catch (JSONException ignored) {
            }
        }
        return newJsonObject();
    }

    public static JSONArray newJsonArray() {
        return new JSONArray();
    }

    /**
     * Turns each map entry into its own object, using the given names as property names: map {a=1}
     * with key "k" and value "v" gives [{"k":"a","v":1}]. A null or empty map gives an empty
     * array.
     */
    public static JSONArray mapToJsonArray(Map map, String key, String value) {
        try {
            if (map != null && !map.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (Object object : map.entrySet()) {
                    JSONObject jsonObject = new JSONObject();
                    Map.Entry entry = (Map.Entry) object;
                    if (entry != null) {
                        jsonObject.put(key, entry.getKey());
                        jsonObject.put(value, entry.getValue());
                    }
                    jsonArray.put(jsonObject);
                }
                return jsonArray;
            }
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return newJsonArray();
    }

    /**
     * Serializes with filtering off, so a null String field becomes "" and a null non-String
     * simple field becomes 0 through fieldToJsonValue.
     */
    public static String objectToJsonString(Object object) {
        return objectToJson(object, false).toString();
    }

    /**
     * Converts each JsonField field not marked exclude with fieldToJsonValue and writes it under
     * the annotation key. When put fails for one field, the error is logged and the remaining
     * fields are still written. The entity must be non-null because getClass is called on it
     * directly.
     */
    public static JSONObject objectToJson(Object entity, boolean filterEmpty) {
        Class clazz = entity.getClass();
        List fields = ReflectUtil.getFields(clazz);
        JSONObject jsonObject = newJsonObject();
        Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            Field field = (Field) iterator.next();
            JsonField jsonField = field.getAnnotation(JsonField.class);
            if (jsonField != null && !jsonField.exclude()) {
                Object jsonValue = fieldToJsonValue(entity, field, filterEmpty);
                String jsonKey = jsonField.key();
                if (filterEmpty) {
                    // A null value comes only from a field that is not simple, List or array and
                    // whose value is null or not JsonSerializable; with filtering on, such fields
                    // are left out.
                    if (jsonValue == null) {
                        continue;
                    }

                    try {
                        if (jsonValue instanceof String) {
                            // Under filtering, an empty string is left out as well, so a null
                            // String field, which fieldToJsonValue turns into "", never appears.
                            if (!TextUtils.isEmpty(jsonValue.toString())) {
                                jsonObject.put(jsonKey, jsonValue);
                            }
                        } else {
                            jsonObject.put(jsonKey, jsonValue);
                        }
                    } catch (JSONException jsonException) {
                        LogUtil.logError("JsonUtil", "转json异常..." + clazz.getSimpleName() + " " + field.getName());
                    }
                } else {
                    try {
                        // org.json's put with a null value removes the key rather than storing
                        // JSON null, so unsupported field types are absent here too.
                        jsonObject.put(jsonKey, jsonValue);
                    } catch (JSONException jsonException) {
                        LogUtil.logError("JsonUtil", "转json异常..." + clazz.getSimpleName() + " " + field.getName());
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * Chooses the JSON form from the field's declared type. A null simple field becomes "" for
     * String types and 0 otherwise. Lists and arrays become JSONArrays, empty when the value is
     * null or empty. A JsonSerializable value recurses into objectToJson, and anything else yields
     * null.
     */
    private static Object fieldToJsonValue(Object entity, Field field, boolean filterEmpty) {
        Object jsonValue = null;
        Object value = ReflectUtil.getFieldValue(entity, field);
        if (ReflectUtil.isSimpleType(field.getType())) {
            jsonValue = value != null ? value : String.class.isAssignableFrom(field.getType()) ? "" : 0;
        } else if (List.class.isAssignableFrom(field.getType())) {
            jsonValue = value != null && !((List) value).isEmpty() ? iteratorToJsonArray(((List) value).iterator(), filterEmpty) : newJsonArray();
        } else if (field.getType().isArray()) {
            jsonValue = value != null && Array.getLength(value) > 0 ? iteratorToJsonArray(arrayIterator(value), filterEmpty) : newJsonArray();
        } else if (value instanceof JsonSerializable) {
            jsonValue = objectToJson(value, filterEmpty);
        }
        return jsonValue;
    }

    /**
     * Copies the elements into a list, boxing primitive ones through Array.get, so arrays can
     * share iteratorToJsonArray with Lists.
     */
    private static Iterator arrayIterator(Object array) {
        List list = new ArrayList();
        for (int i = 0; i < Array.getLength(array); i++) {
            list.add(Array.get(array, i));
        }
        return list.iterator();
    }

    /**
     * Null elements become JSONObject.NULL so positions are kept. Simple values are put directly,
     * and any other element is serialized by objectToJson with the same filterEmpty: [1, null,
     * "x"] gives [1,null,"x"].
     */
    private static JSONArray iteratorToJsonArray(Iterator iterator, boolean filterEmpty) {
        if (iterator != null) {
            JSONArray jsonArray = newJsonArray();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object == null) {
                    jsonArray.put(JSONObject.NULL);
                } else if (ReflectUtil.isSimpleType(object.getClass())) {
                    jsonArray.put(object);
                } else {
                    jsonArray.put(objectToJson(object, filterEmpty));
                }
            }
            return jsonArray;
        }
        return null;
    }

    /**
     * With a non-empty key, a simple field takes the JSON value when one is present and otherwise
     * a non-empty defValue string; JsonBean, List and array fields are built from the nested
     * object or array. An empty key makes the whole current object the source, so only a JsonBean
     * field is filled, from jsonObject itself. Converting the raw JSON value to the field's type
     * is left to ReflectUtil.setFieldValue.
     */
    private static void applyJsonField(Object object, Field field, JSONObject jsonObject, String key, String defaultVal) {
        if (!TextUtils.isEmpty(key)) {
            if (ReflectUtil.isSimpleType(field.getType())) {
                if (jsonObject.opt(key) != null) {
                    ReflectUtil.setFieldValue(object, field, jsonObject.opt(key));
                } else if (!TextUtils.isEmpty(defaultVal)) {
                    ReflectUtil.setFieldValue(object, field, defaultVal);
                }
            }
            if (jsonObject.has(key)) {
                if (JsonBean.class.isAssignableFrom(field.getType())) {
                    // 继续解析下一级json数据..
                    ReflectUtil.setFieldValue(object, field, ReflectUtil.fromJson(field.getType(), optJSONObject(jsonObject, key)));
                } else if (List.class.isAssignableFrom(field.getType())) {
                    ReflectUtil.setFieldValue(object, field, jsonArrayToList(optJSONArray(jsonObject, key),
                            field.getType(), field.getGenericType()));
                } else if (field.getType().isArray()) {
                    ReflectUtil.setFieldValue(object, field, jsonArrayToArray(optJSONArray(jsonObject, key), field.getType()));
                }
            }
        } else {
            // 继续解析下一级json数据..
            if (JsonBean.class.isAssignableFrom(field.getType())) {
                ReflectUtil.setFieldValue(object, field, ReflectUtil.fromJson(field.getType(), jsonObject));
            }
        }
    }

    /**
     * Applies each JsonField field in ReflectUtil.getFields order, and a null entity leaves the
     * bean untouched. The inner loop drains the iterator and the outer while(true) returns after
     * that one pass, so each field is visited once.
     */
    public static void fillBeanFromJson(JsonBean bean, JSONObject entity) {
        if (entity != null) {
            Class targetClass = bean.getClass();
            List fields = ReflectUtil.getFields(targetClass);
            if (!fields.isEmpty()) {
                Iterator iterator = fields.iterator();

                while (true) {
                    while (iterator.hasNext()) {
                        Field field = (Field) iterator.next();
                        JsonField jsonField = field.getAnnotation(JsonField.class);
                        if (jsonField != null) {
                            String key = jsonField.key();
                            applyJsonField(bean, field, entity, key, jsonField.defValue());
                        }
                    }

                    return;
                }
            }
        }
    }

    /**
     * Builds a typed array sized to the JSON array, so ["a","b"] becomes a String[] of length 2,
     * and non-simple components are each parsed from a JSON object by ReflectUtil.fromJson. Null
     * or empty input returns null, and so does a JSONException, which is logged.
     */
    private static Object jsonArrayToArray(JSONArray jsonArray, Class arrayType) {
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                Class componentType = arrayType.getComponentType();
                if (componentType != null) {
                    int size = jsonArray.length();
                    Object array = Array.newInstance(componentType, size);

                    for (int i = 0; i < size; ++i) {
                        Array.set(array, i, ReflectUtil.isSimpleType(componentType)
                                ? jsonArray.get(i)
                                : ReflectUtil.fromJson(componentType, jsonArray.getJSONObject(i)));
                    }
                    return array;
                }
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
        }
        return null;
    }

    /**
     * Needs a non-empty array and a parameterized field type, and an empty array gives null rather
     * than an empty list. The list is an ArrayList when the declared type is an interface or
     * abstract, such as List<T>, and otherwise an instance of the declared class. If an element
     * fails to parse, the catch logs it and the partly filled list is still returned.
     */
    private static List jsonArrayToList(JSONArray jsonArray, Class clazz, Type genericType) {
        List result = null;
        if (jsonArray != null) {
            try {
                if (jsonArray.length() > 0 && genericType instanceof ParameterizedType) {
                    boolean isInterface = clazz.isInterface() || Modifier.isAbstract(clazz.getModifiers());
                    result = ReflectUtil.newInstance(isInterface ? ArrayList.class : clazz);
                    if (result != null) {
                        Class itemType = (Class) ((ParameterizedType) genericType).getActualTypeArguments()[0];
                        int size = jsonArray.length();

                        for (int i = 0; i < size; ++i) {
                            if (ReflectUtil.isSimpleType(itemType)) {
                                result.add(jsonArray.get(i));
                            } else {
                                result.add(ReflectUtil.fromJson(itemType, jsonArray.getJSONObject(i)));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
        }
        return result;
    }

    /**
     * Follows the same element rules as listToJsonArray but reads the component type from the
     * runtime array; elements that are neither simple nor JsonModel2 are dropped.
     */
    private static JSONArray arrayToJsonArray(Object value, Type gType) {
        JSONArray jsonArray = newJsonArray();
        if (value != null && value.getClass().isArray() && Array.getLength(value) > 0) {
            Class itemType = value.getClass().getComponentType();
            int length = Array.getLength(value);

            for (int i = 0; i < length; ++i) {
                Object element = Array.get(value, i);
                if (ReflectUtil.isSimpleType(itemType)) {
                    jsonArray.put(element);
                } else if (JsonModel2.class.isAssignableFrom(itemType)) {
                    jsonArray.put(objectToJsonObject(element));
                }
            }
        }

        return jsonArray;
    }

    /**
     * Wraps put so callers need no try/catch; a failure, such as a NaN or infinite double, is
     * logged and the object is left unchanged.
     */
    public static void putJsonValue(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
    }
}
