package com.belrenor.creative;

import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;

/** Shows the manual-claim UI if the given view is still the controller's current task view. */
public final class TaskCompleteRunnable implements Runnable {

    public final IncentiveController controller;
    public final CountDownSkipIncentiveTaskView taskView;

    public TaskCompleteRunnable(IncentiveController controller, CountDownSkipIncentiveTaskView taskView) {
        this.controller = controller;
        this.taskView = taskView;
    }

    @Override public void run() {
        if (controller.currentTaskView == taskView) {
            taskView.showTaskCompletedManualClaimUi();
        }
    }
}
