// Stand-in for the ByteDance live plugin's JavaCallsUtils (not served): reads a field by name through reflection, up the class chain.
package com.bytedance.android.live.base.api;

import java.lang.reflect.Field;

public final class JavaCallsUtils {
    private JavaCallsUtils() {
    }

    public static Object getField(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignore) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
