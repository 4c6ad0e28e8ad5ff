/* Stand-in for the AnyThink (Taku) SDK's global settings. */
package com.anythink.core.api;

public final class ATSDKGlobalSetting {
    public enum SHAKE_TYPE { ALLOW_ALL, FORBID_ALL }

    public static void setShakeControl(SHAKE_TYPE type, Object extra) { }
}
