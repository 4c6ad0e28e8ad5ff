/*
 * Looks up the device advertising ID on each call. It tries the Google Play services
 * AdvertisingIdClient through reflection first, then AdIdProvider. If both throw, it returns an
 * empty string. The result is a String, typed as Object.
 */
package com.belrenor.prefs;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {

    public final Context context;

    public AdvertisingIdCallable(Context context) {
        this.context = context;
    }

    @Override
    public Object call() {

        String value = null;
        try {
            // Reflection lets this run without Play services on the classpath: a missing class
            // throws and falls through to AdIdProvider. Play services does not allow
            // getAdvertisingIdInfo on the main thread, so call() should run on a worker thread.
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Class<?> info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
            Object o = client.getMethod("getAdvertisingIdInfo", Context.class)
                    .invoke(null, context);

            Method getId = info.getMethod("getId");
            getId.setAccessible(true);
            value = (String) getId.invoke(o);
        } catch (Throwable ignored) {

            try {
                // Any failure in the reflective path, including the call being made on the main
                // thread, leads here.
                AdIdentifier identifier = AdIdProvider.getIdentifier(context);
                value = identifier.value;
            } catch (Throwable ignored1) {
                String defaultAgent = ScreenUtils.defaultAgent;
                value = "";
            }
        }

        return value;
    }
}
