// Stand-in for the ad SDK's SignatureChecker (not in the tree): reads the signing certificate of the HMS core app.
package com.belrenor.prefs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class SignatureChecker {
    public final PackageManager packageManager;
    public final String packageName = "com.huawei.hwid";

    public SignatureChecker(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /** The SHA-256 of the app's first signing certificate, in hex, or "" if it has none. */
    public String getSignatureDigest() throws Exception {
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        if (info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray())) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
