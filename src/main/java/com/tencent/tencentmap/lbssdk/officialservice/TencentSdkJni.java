/*
 * A bridge to a native library: static native methods start, stop and configure it and read a
 * fused location for a timestamp, while setData routes key/value messages by id to SdkCallbacks or
 * to the shared EventBus.
 */
package com.tencent.tencentmap.lbssdk.officialservice;

import com.tencent.tencentmap.lbssdk.internal.EventBus;
import com.tencent.tencentmap.lbssdk.internal.EventMessage;
import com.tencent.tencentmap.lbssdk.internal.SdkCallbacks;

public class TencentSdkJni {

    public static native void init();

    public static native void destroy();

    public static native void startCoreLog(boolean isOn);

    public static native void startLog(boolean isOn);

    public static native String getFusionLocation(long timestamp);

    /**
     * Passes the raw byte arrays straight to the native method, with no conversion or checks.
     */
    public static void setStringValue(byte[] key, byte[] value) {
        setStringValueNative(key, value);
    }

    public static native void setStringValueNative(byte[] key, byte[] value);

    public static void setData(int messageId, String key, String value) {
        // Only ids 1004 and 1001 are handled here, and neither reaches the EventBus; every other
        // id, including unknown ones, is posted as a new EventMessage.
        if (messageId == 1004) {
            SdkCallbacks.putSecond(key, value);
            return;
        }

        if (messageId == 1001) {
            SdkCallbacks.putFirst(key, value);
            return;
        }

        EventBus.getInstance().post(new EventMessage(messageId, key, value));
    }

}
