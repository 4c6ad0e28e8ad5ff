/*
 * Finds a method by name and parameter types, including non-public ones, on the class or the
 * nearest superclass that declares it, and makes it accessible. The result is kept in method,
 * which stays null when the class is null or no match is found below Object.
 */
package com.belrenor.reflect;

import java.lang.reflect.Method;

public final class MethodFinder {
    public final Method method;

    public MethodFinder(final Class clazz, final String methodName, final Class[] params)
            throws ReflectException {
        Method m = null;
        final Class type = clazz;
        if (type == null) {
            this.method = null;
            return;
        }
        try {
            // walk up the hierarchy until the method is declared
            Class _type = clazz;
            // The walk stops before Object, so methods declared only on Object are never found.
            while (_type != Object.class && _type != null) {
                try {
                    m = _type.getDeclaredMethod(methodName, params);
                    break;
                } catch (final NoSuchMethodException e) {
                } catch (final SecurityException e) {
                }
                _type = _type.getSuperclass();
            }
            if (m != null) {
                // If this call throws, the exception is wrapped in ReflectException and the
                // constructor fails.
                m.setAccessible(true);
            }
        } catch (final Exception e) {
            throw new ReflectException(e);
        } finally {
            this.method = m;
        }
    }
}
