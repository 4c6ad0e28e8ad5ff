// Stand-in for the ad SDK's BaseIncentiveTaskView (not in the tree): a plain view of an incentive task that keeps its listener.
package com.belrenor.sdk.basead.ui.improveclick.incentivetask;

import android.content.Context;
import android.widget.FrameLayout;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdSettings;
import com.belrenor.incentivetask.IncentiveTaskListener;

public class BaseIncentiveTaskView extends FrameLayout {
    public IncentiveTaskListener taskListener;

    public BaseIncentiveTaskView(Context context) {
        super(context);
    }

    public void initSetting(AdItem adItem, AdSettings settings, long videoLength, IncentiveTaskListener listener) {
        taskListener = listener;
    }

    public boolean isTaskInProgress() {
        return false;
    }

    public void onActionClicked() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
        taskListener = null;
    }
}
