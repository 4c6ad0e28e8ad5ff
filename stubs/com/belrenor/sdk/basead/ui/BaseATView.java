// Stand-in for the ad SDK's BaseATView (not in the tree): a plain RelativeLayout base of its ad views, with the members its callers use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public class BaseATView extends RelativeLayout {
    public View ctaView;
    public EventTracker eventTracker;
    public boolean rvDeepRewardListenerRegistered;
    public String logTag = getClass().getSimpleName();

    public BaseATView(Context context) {
        super(context);
    }

    /** Whether the developer set the rewarded video's deep-reward listener. */
    public boolean isRvDeepRewardListenerRegistered() {
        return rvDeepRewardListenerRegistered;
    }

    public void notifyInnerAdEvent(int event) {
    }

    public interface EventTracker {
        void track(HashMap params);
    }
}
