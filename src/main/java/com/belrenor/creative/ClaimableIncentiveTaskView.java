/*
 * Ties the countdown-skip view's progress to IncentiveController.playing, which the controller's
 * pause and resume handling reads and clears.
 */
package com.belrenor.creative;

import android.content.Context;

import com.belrenor.admodel.TaskRules;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;

/** Count-down skip task view that starts the controller's claimable task tracking. */
public final class ClaimableIncentiveTaskView extends CountDownSkipIncentiveTaskView {

    public final IncentiveController controller;

    public ClaimableIncentiveTaskView(IncentiveController controller, Context manager) {
        super(manager);
        this.controller = controller;
    }

    @Override public boolean isTaskInProgress() { return controller.playing; }

    /**
     * A click starts tracking only while the controller is still claimable; claimable stays true
     * afterwards, so AdProgressCallback reports the task as claimed.
     */
    @Override public void onActionClicked() {
        if (controller.isClaimable()) {
            controller.playing = true;
            controller.claimable = true;
            if (controller.adSession != null && controller.adSession.settings != null) {
                TaskRules.resolveRequiredCount(controller.adSession.settings.trackingConfig);
            }
        }
    }
}
