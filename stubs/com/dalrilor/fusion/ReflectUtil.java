// Stand-in for the BeiZi SDK's ReflectUtil (ad SDK, not served): the field reflection JsonUtil maps with.
package com.dalrilor.fusion;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** Primitives, their boxes and strings. */
    public static boolean isSimpleType(Class type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class;
    }

    /** The class's instance fields and those of its superclasses. */
    public static List getFields(Class type) {
        List<Field> fields = new ArrayList<>();
        for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static Object getFieldValue(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
            LogUtil.logException(e);
            return null;
        }
    }

    /** Sets the value, converting a JSON number or text to the field's simple type. */
    public static void setFieldValue(Object object, Field field, Object value) {
        try {
            field.setAccessible(true);
            Class type = field.getType();
            String text = String.valueOf(value);
            if (value == null || type.isInstance(value) && !type.isPrimitive()) {
                field.set(object, value);
            } else if (type == String.class) {
                field.set(object, text);
            } else if (type == int.class || type == Integer.class) {
                field.set(object, value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text));
            } else if (type == long.class || type == Long.class) {
                field.set(object, value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text));
            } else if (type == double.class || type == Double.class) {
                field.set(object, value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text));
            } else if (type == float.class || type == Float.class) {
                field.set(object, value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(object, Boolean.parseBoolean(text));
            } else {
                field.set(object, value);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    public static <T> T newInstance(Class type) {
        try {
            return (T) type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            LogUtil.logException(e);
            return null;
        }
    }

    /** A new instance of the class, filled from the JSON when it is a JsonBean. */
    public static Object fromJson(Class type, JSONObject json) {
        Object object = newInstance(type);
        if (object instanceof JsonBean) {
            JsonUtil.fillBeanFromJson((JsonBean) object, json);
        }
        return object;
    }
}
