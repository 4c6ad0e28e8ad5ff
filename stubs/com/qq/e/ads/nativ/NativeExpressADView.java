/* Stand-in for the GDT (YLH) SDK's express feed ad view (never handed out: every request answers "no ad"). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public abstract class NativeExpressADView extends FrameLayout {
    protected NativeExpressADView(Context context) { super(context); }

    public abstract BoundData getBoundData();
    public abstract Map<String, Object> getExtraInfo();
    public abstract int getECPM();
    public abstract boolean isValid();
    public abstract void preloadVideo();
    public abstract void setMediaListener(NativeExpressMediaListener listener);
    public abstract void render();
    public abstract void destroy();
    public abstract void sendWinNotification(Map<String, ?> info);
    public abstract void sendLossNotification(Map<String, ?> info);

    /** What the ad shows: its pattern (1 image, 2 video, 3 image group), title and description. */
    public interface BoundData {
        int getAdPatternType();
        String getTitle();
        String getDesc();
    }
}
