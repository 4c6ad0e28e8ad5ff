// Stand-in for the Douyin open SDK's SignatureUtils (not served): whether an installed app is signed with the
// certificate whose MD5 (hex) is given.
package com.bytedance.sdk.open.aweme.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static boolean validateSign(Context context, String packageName, String md5) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return false;
            }
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
                if (String.format("%032x", new BigInteger(1, digest)).equalsIgnoreCase(md5)) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtils.w("SignatureUtils", "no signature of " + packageName);
        }
        return false;
    }
}
