/*
 * checkEntrance ignores its scene and app type and always returns true; the two enums only type
 * those arguments.
 */
package com.bytedance.sdk.open.tt;

public class EntranceChecker {
    private static final String TAG = "EntranceChecker";

    public static Boolean checkEntrance(EntranceScene scene, AppType type) {

        return true;
    }

    public enum EntranceScene {
        AUTH,
        SHARE,
    }

    public enum AppType {
        DOUYIN,
        DOUYIN_LITE,
        DOUYIN_HOTSOON,
    }
}
