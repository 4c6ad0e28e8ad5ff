/*
 * Gets an id by calling a method on a content provider and reading a string from the returned
 * Bundle. readId sends a decoded method name with no argument, and queryBundle picks the call
 * style from the OS version. getBundleString then reads the id under one decoded key when the
 * status check passes, and under another otherwise.
 */
package cn.peldevo.commons.deviceid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cn.peldevo.commons.NetworkMonitor;
import cn.peldevo.tools.FlyLog;
import cn.peldevo.tools.utils.DH;

public class ProviderBundleIdSource extends IdProvider {

    public ProviderBundleIdSource(Context context) {
        super(context);
    }

    private String getBundleString(String method, String arg) {
        Bundle bundle = queryBundle(method, arg);
        // A bundle whose status is not 0 is still read under the second key; only a null bundle
        // yields null.
        if (isBundleOk(bundle)) {
            return bundle.getString(NetworkMonitor.decode(""));
        }
        if (bundle != null) {
            return bundle.getString(NetworkMonitor.decode(""));
        }
        return null;
    }

    @Override
    public IdResult readId() {
        IdResult result = new IdResult();
        String id = getBundleString(NetworkMonitor.decode(""), null);
        result.id = id;
        return result;
    }

    private Bundle queryBundle(String method, String arg) {
        Bundle bundle = null;
        try {
            Uri uri = Uri.parse(NetworkMonitor.decode(""));
            int versionInt = DH.SyncMtd.getOSVersionIntForFly();
            // From version 17 an unstable client is used; below 11 no call is made and the bundle
            // stays null.
            if (versionInt >= 17) {
                ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                try {
                    bundle = client.call(method, arg, null);
                } finally {
                    // close is called only from version 24; older versions free the client with
                    // release.
                    if (versionInt >= 24)
                        client.close();
                    else
                        client.release();
                }
            } else if (versionInt >= 11) {
                bundle = context.getContentResolver().call(uri, method, arg, null);
            }
        } catch (Throwable t) {
            FlyLog.getInstance().d(t);
        }
        return bundle;
    }


    private boolean isBundleOk(Bundle bundle) {
        // The default of -1 makes a missing status key count as not ok.
        return bundle != null && bundle.getInt(NetworkMonitor.decode(""), -1) == 0;
    }

}
