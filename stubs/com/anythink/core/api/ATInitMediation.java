/* Stand-in for the AnyThink (Taku) SDK's custom network init helper: reads a string or an int from a map. */
package com.anythink.core.api;

import java.util.Map;

public abstract class ATInitMediation {
    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }

    public static int getIntFromMap(Map<String, Object> map, String key) {
        return getIntFromMap(map, key, 0);
    }

    public static int getIntFromMap(Map<String, Object> map, String key, int defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
