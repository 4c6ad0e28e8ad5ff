// Stand-in for the ad SDK's CountDownSkipIncentiveTaskView (not in the tree): a plain view of the countdown task.
package com.belrenor.sdk.basead.ui.improveclick.incentivetask;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CountDownSkipIncentiveTaskView extends BaseIncentiveTaskView {
    public TextView countDownTextView;
    public ImageView iconView;
    public boolean countDownFinished;

    public CountDownSkipIncentiveTaskView(Context context) {
        super(context);
        countDownTextView = new TextView(context);
        iconView = new ImageView(context);
        addView(iconView);
        addView(countDownTextView);
    }

    public String formatCountDown(long millis) {
        return String.valueOf((millis + 999) / 1000);
    }

    public boolean isReadyToClaim() {
        return countDownFinished;
    }

    public void showTaskCompletedManualClaimUi() {
    }

    public void onSkipClick(View view) {
        closeTask();
    }

    public void closeTask() {
        setVisibility(View.GONE);
    }
}
