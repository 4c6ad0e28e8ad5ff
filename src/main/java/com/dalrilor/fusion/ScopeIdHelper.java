/*
 * Supplies a persisted identifier. The first call hashes device properties plus the current time,
 * saves the hash in shared preferences under scopeID and returns it; later calls return the saved
 * value.
 */
package com.dalrilor.fusion;

import android.content.Context;
import android.text.TextUtils;

public abstract class ScopeIdHelper {

    /**
     * 生成 SCopeID
     */
    private static String generateScopeId(Context context) {

        // The current time makes each generated value differ even on identical devices, so only
        // the stored copy keeps the ID stable between calls.
        String scopeId = HashUtils.hash(DeviceInfo.getBrand() + DeviceInfo.getModel() + DeviceInfo.getManufacturer() + DeviceInfo.getDevice() + DeviceInfo.getProduct() + DeviceInfo.getOsVersion() + System.currentTimeMillis());
        SharedPrefsUtil.putString(context, SharedPrefsUtil.getPrefsName(), "scopeID", scopeId);
        return scopeId;
    }

    /**
     * 获取 ScopeID
     */
    public static String getScopeId(Context context) {
        String scopeId = SharedPrefsUtil.getString(context, SharedPrefsUtil.getPrefsName(), "scopeID", (String) null);
        // An empty stored value is treated like a missing one and replaced with a new ID.
        if (TextUtils.isEmpty(scopeId)) {
            return generateScopeId(context);
        } else {
            return scopeId;
        }
    }
}
