// Stand-in for the BeiZi SDK's BaseAdView (ad SDK, not served): the base of an ad view's behaviour: its context, the container it is bound to, whether it started, its UI settings and its sensor rule.
package com.dalrilor.fusion;

import android.content.Context;
import android.view.View;

public abstract class BaseAdView {
    public final Context context;
    public final UiConfig uiConfig = new UiConfig();
    public View container;
    public boolean started;
    public boolean sensorRemoved;
    public SensorPolicy.SensorRule sensorRule;

    /** Whether the view drops its sensors once hidden, or once clicked. */
    public static class UiConfig {
        public boolean hideRemoveSensor;
        public boolean clickRemoveSensor;

        public boolean isHideRemoveSensor() {
            return hideRemoveSensor;
        }

        public boolean isClickRemoveSensor() {
            return clickRemoveSensor;
        }
    }

    public BaseAdView(Context context) {
        this.context = context;
    }

    public void bindView(View container, ViewBinding2 adType) {
        this.container = container;
    }

    public void onStart() {
        started = true;
    }

    public void onDetach() {
        started = false;
    }

    public void applySensorRule(SensorPolicy.SensorRule rule) {
        sensorRule = rule;
    }
}
