// Stand-in for the Tencent map SDK's gaya ReflectTool (not served): finds classes by name, makes instances, and walks
// a class's supertypes.
package com.tencent.gaya.framework.tools;

import com.tencent.gaya.framework.interfaces.IKVOptions;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class ReflectTool {
    private ReflectTool() {
    }

    public static Class<?> findClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /** The class of that name if it is a subtype of type, else null. */
    public static Class<?> findClass(String name, Class<?> type, ClassLoader loader) {
        Class<?> cls = findClass(name, loader);
        return cls != null && type.isAssignableFrom(cls) ? cls : null;
    }

    /** A new instance made by the constructor whose parameters take the arguments, or null when none does. */
    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<T> cls, Object... args) {
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length != args.length) continue;
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                fits = args[i] == null ? !types[i].isPrimitive() : wrap(types[i]).isInstance(args[i]);
            }
            if (!fits) continue;
            try {
                c.setAccessible(true);
                return (T) c.newInstance(args);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type;
    }

    /**
     * An object of the interface whose methods do nothing: a method returning the interface returns the object itself
     * (so chained setters run), data() of options gives an empty store, and others give zero or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newProxyInstance(final Class<T> face) {
        final KVMap.KeyValues data = new KVMap.KeyValues();
        return (T) Proxy.newProxyInstance(face.getClassLoader(), new Class<?>[]{face}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r.isInstance(proxy)) return proxy;
            if (r == KVMap.KeyValues.class && IKVOptions.class.isAssignableFrom(face)) return data;
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("toString")) return face.getName() + "@proxy";
            if (r == boolean.class) return false;
            if (r == int.class || r == short.class || r == byte.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == char.class) return '\0';
            return null;
        });
    }

    /** The interfaces of cls and of its superclasses (and their superinterfaces) that extend base. */
    @SuppressWarnings("unchecked")
    public static <T> List<Class<? extends T>> findSuperInterfaces(Class<?> cls, Class<T> base) {
        List<Class<? extends T>> out = new ArrayList<>();
        List<Class<?>> todo = new ArrayList<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) todo.add(i);
        }
        for (int k = 0; k < todo.size(); k++) {
            Class<?> i = todo.get(k);
            if (base.isAssignableFrom(i) && !out.contains(i)) out.add((Class<? extends T>) i);
            for (Class<?> s : i.getInterfaces()) todo.add(s);
        }
        return out;
    }

    /** The superclasses of cls, nearest first, up to but not including Object. */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T>[] findSuperClasses(Class<? extends T> cls) {
        List<Class<?>> out = new ArrayList<>();
        for (Class<?> c = cls.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
            out.add(c);
        }
        return out.toArray(new Class[0]);
    }
}
