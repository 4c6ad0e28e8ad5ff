// Stand-in for the ad SDK's TwistG2CV2View (not in the tree): a plain view of the twist prompt; it registers no sensor.
package com.belrenor.china.based.twist;

import android.animation.AnimatorSet;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.FrameLayout;

import com.belrenor.twist.TwistCallback;

public class TwistG2CV2View extends FrameLayout {
    public View rotateView;
    public AnimatorSet nextAnimatorSet;
    public TwistCallback twistCallback;
    public SensorEventListener sensorEventListener;

    public TwistG2CV2View(Context context) {
        super(context);
    }

    public void initView(int viewType, int style) {
    }

    public void setTwistConfig(float widthRatio, float heightRatio, float scaleFactor, TwistCallback callback) {
        twistCallback = callback;
    }

    public void refreshView() {
        invalidate();
    }

    public void registerGyroscopeAfterShowNotified() {
    }

    public SensorEventListener getTwistSensorEventListener() {
        return sensorEventListener;
    }

    public void release() {
        twistCallback = null;
    }
}
