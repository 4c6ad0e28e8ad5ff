// Stand-in for the ByteDance live plugin's LivePluginHelper (not served): the live plugin is never loaded here, so there is no live-room service.
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.IOuterLiveRoomService;

public final class LivePluginHelper {
    private LivePluginHelper() {
    }

    public static IOuterLiveRoomService getLiveRoomService() {
        return null;
    }
}
