/*
 * Obtains an id by reflection. readId loads a class by a decoded name, creates it with its
 * no-argument constructor, and looks up a public method that takes a Context. invokeMethod then
 * calls that method with this provider's context. Each failure is logged and leaves the id null.
 */
package cn.peldevo.commons.deviceid;

import android.content.Context;

import cn.peldevo.commons.cache.StringTable;
import cn.peldevo.tools.FlyLog;

import java.lang.reflect.Method;

public class ReflectiveIdSource extends IdProvider {

    public ReflectiveIdSource(Context context) {
        super(context);
    }

    private String invokeMethod(Context context, Object o, Method method) {
        if (o != null && method != null) {
            try {
                Object value = method.invoke(o, context);
                if (value != null) {
                    // A non-String return makes the cast throw; the throw is caught and logged,
                    // and null is returned.
                    return (String) value;
                }
            } catch (Throwable t) {
                FlyLog.getInstance().d(t);
            }
        }
        return null;
    }

    @Override
    public IdResult readId() {
        String className = StringTable.decode("");
        Class<?> cl = null;
        Object o = null;
        try {
            cl = Class.forName(className);
            o = cl.newInstance();
        } catch (Throwable t) {
            FlyLog.getInstance().d(t);
        }
        Method getIdMethod = null;
        // Skipped when loading or instantiating failed, since invokeMethod needs both the instance
        // and the method.
        if (cl != null && o != null) {
            try {
                getIdMethod = cl.getMethod(StringTable.decode("007.fkQgj<higeffgm"), Context.class);
            } catch (Throwable t) {
                FlyLog.getInstance().d(t);
            }
        }
        IdResult result = new IdResult();
        String id = invokeMethod(context, o, getIdMethod);
        result.id = id;
        return result;
    }

}
