/*
 * Runnable that, when run, passes the hosted activity's token and class name to the live room
 * service's expand-method hook, provided both exist.
 */
package com.bytedance.android.openliveplugin.stub.activity;

import com.bytedance.android.live.base.api.IOuterLiveRoomService;
import com.bytedance.android.live.base.api.JavaCallsUtils;
import com.bytedance.android.openliveplugin.LivePluginHelper;

class WindowFocusReportTask implements Runnable {
    /**
     * The token and hosted activity are read from this wrapper when the task runs, not when it is
     * built.
     */
    final StubActivity.SuperActivity superActivity;

    WindowFocusReportTask(StubActivity.SuperActivity superActivity) {
        this.superActivity = superActivity;
    }

    public void run() {
        IOuterLiveRoomService liveRoomService = LivePluginHelper.getLiveRoomService();
        // With no service or no hosted activity, nothing is reported.
        if (liveRoomService != null && superActivity.mTargetActivity != null) {
            try {
                // Reports the window focus change of the hosted activity to the live room service
                liveRoomService.callExpandMethod("report_window_focus_change", new Object[] {
                    JavaCallsUtils.getField(superActivity, "mToken"), superActivity.mTargetActivity.getClass().getCanonicalName()
                });
                return;
            } catch (Throwable throwable) {
                // Any Throwable, including a failed lookup of the token field, is printed and
                // swallowed.
                throwable.printStackTrace();
            }
        }
    }
}
