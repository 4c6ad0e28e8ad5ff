// Stand-in for the ByteDance live plugin's IOuterLiveRoomService (not served): the live-room service's open-ended call.
package com.bytedance.android.live.base.api;

public interface IOuterLiveRoomService {
    Object callExpandMethod(String method, Object[] args);
}
