/*
 * Gets the OAID by reflectively instantiating a platform ID provider class and invoking its
 * getOAID(Context) method with the stored context. Each reflective failure is logged, and getOaid
 * then returns null.
 */
package com.dalrilor.fusion;

import android.content.Context;

import java.lang.reflect.Method;

public class OaidReflector {

    private Class providerClass;
    private Object providerInstance;
    private Context context;
    private Method oaidMethod;

    public OaidReflector(Context context) {
        this.context = context;
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
        } catch (Exception que) {
            LogUtil.logException(que);
        }

        try {
            // If the class lookup failed, providerClass is null and this line throws
            // NullPointerException, which is caught and logged, leaving oaidMethod null.
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception que) {
            LogUtil.logException(que);
        }
    }

    private String invokeOaidMethod(Context context, Method method) {
        // A null instance or method left by a failed constructor short-circuits to null before any
        // invoke.
        if (providerInstance == null || method == null) {
            return null;
        }
        try {
            return (String) method.invoke(providerInstance, context);
        } catch (Exception que) {
            LogUtil.logException(que);
        }
        return null;
    }

    public String getOaid() {
        return invokeOaidMethod(context, oaidMethod);
    }
}
