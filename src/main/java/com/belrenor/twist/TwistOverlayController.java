/*
 * Drives a twist overlay view inside an ad. Event 114 builds or reuses a TwistG2CV2View,
 * configures it from the ad config, attaches it, and posts GyroscopeRegisterTask so the gyroscope
 * is registered later from the view's queue. Events 112 and 115 undo this by cancelling that task,
 * detaching, releasing and dropping the view. Other event codes are ignored.
 */
package com.belrenor.twist;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.china.based.twist.TwistG2CV2View;
import com.belrenor.creative.AdBaseController;

import java.util.HashMap;

public final class TwistOverlayController extends AdBaseController {


    public TwistG2CV2View twistView;
    /**
     * Created once per controller, so removeCallbacks can cancel exactly the instance that was
     * posted.
     */
    public final GyroscopeRegisterTask gyroscopeRegisterTask;

    public TwistOverlayController() {
        gyroscopeRegisterTask = new GyroscopeRegisterTask(this);
    }

    @Override
    public final void handleEvent(int evt, HashMap extra) {
        switch (evt) {
            case 112:
            case 115:
                try {
                    if (twistView != null) {
                        // A pending registration is cancelled first, so the task cannot run
                        // against a view being torn down.
                        twistView.removeCallbacks(gyroscopeRegisterTask);
                    }
                    try {
                        if (twistView != null && twistView.getParent() != null) {
                            ((ViewGroup) twistView.getParent()).removeView(twistView);
                        }
                    } catch (Throwable e) {

                    }
                    if (twistView != null) {
                        twistView.release();
                        // Nulling the field lets a later show build a fresh view and makes a task
                        // that still runs skip its work.
                        twistView = null;
                    }
                } catch (Throwable e) {

                }
                break;
            case 114:
                try {
                    showTwistView();
                } catch (Throwable e) {

                }
                break;
        }
    }



    public final void showTwistView() {
        try {
            // Only view types 1 to 3 are handled; a missing context, ad data or settings aborts
            // quietly, and a null adConfig throws into the catch.
            if ((viewType != 1 && viewType != 2 && viewType != 3) || context == null || adData == null) {
                return;
            }
            if (adConfig.twistSettings == null) {
                return;
            }
            if (twistView == null) {
                twistView = new TwistG2CV2View(context);
                twistView.initView(viewType, 0);
            }
            // Settings and a new callback are applied on every show, including when the view is
            // reused.
            twistView.setTwistConfig(adConfig.twistSettings.widthRatio, adConfig.twistSettings.heightRatio, adConfig.twistSettings.scaleFactor, new TwistViewCallback(this));
            // Without a container the view is built and configured but neither attached nor given
            // its gyroscope task.
            if (container != null) {
                // A view can have only one parent, so it is detached before addView, which would
                // otherwise throw.
                if (twistView.getParent() != null) {
                    ((ViewGroup) twistView.getParent()).removeView(twistView);
                }
                if (overlayLayout != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    overlayLayout.addView(twistView, params);
                } else {
                    container.addView(twistView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // Removing before posting keeps at most one registration queued across repeated
                // shows.
                twistView.removeCallbacks(gyroscopeRegisterTask);
                twistView.post(gyroscopeRegisterTask);
            }
        } catch (Throwable ignored) {

        }
    }
}
