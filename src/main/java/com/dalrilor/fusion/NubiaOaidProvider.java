/*
 * Reads the device OAID from a system content provider by calling its getOAID method, and takes
 * the "id" entry when the returned "code" is 0. A missing provider, a non-zero code or any
 * exception gives null.
 */
package com.dalrilor.fusion;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * OAID
 */
public class NubiaOaidProvider {

    private Context context;

    public NubiaOaidProvider(Context context) {
        this.context = context;
    }


    public String getOaid() {
        Uri oaidUri = Uri.parse("content://cn.nubia.identity/identity");
        String oaid = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentProviderClient providerClient = resolver.acquireContentProviderClient(oaidUri);
            if (providerClient != null) {
                Bundle bundle;
                try {
                    bundle = providerClient.call("getOAID", null, null);
                } finally {
                    // The client is closed whether or not call succeeds, before the bundle is
                    // examined.
                    providerClient.close();
                }
                // The -1 default treats a missing code as failure; a null bundle throws here, the
                // outer catch swallows it, and the result is null.
                int code = bundle.getInt("code", -1);
                if (code == 0) {
                    oaid = bundle.getString("id");
                } else {
                    bundle.getString("message");
                }
            }
        } catch (Exception ignored) {
        }
        return oaid;
    }
}
