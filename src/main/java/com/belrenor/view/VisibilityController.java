/*
 * Shows or hides a countdown view and a web progress bar according to the impressions value in
 * AdSettings, which selects which of the two views may follow the requested visibility.
 */
package com.belrenor.view;

import android.view.View;

import com.belrenor.admodel.AdSettings;
import com.belrenor.sdk.basead.ui.CountDownView;
import com.belrenor.sdk.basead.ui.web.WebProgressBarView;

public final class VisibilityController {

    public final WebProgressBarView progressBarView;
    public final CountDownView countDownView;
    public long lastUpdate;

    public final AdSettings adState;

    public VisibilityController(AdSettings adState, CountDownView countDownView, WebProgressBarView progressBarView) {
        this.adState = adState;
        this.countDownView = countDownView;
        this.progressBarView = progressBarView;
    }

    /**
     * Value 1 lets only the countdown follow the argument, 2 only the progress bar, and 4 both;
     * any other value forces both to GONE. For example, impressions 2 with View.VISIBLE keeps the
     * countdown GONE and shows the bar. Null views are skipped, and a view is changed only when
     * its visibility differs.
     */
    public final void applyVisibility(int visible) {
        long count = adState.impressions;
        if (count == 1L || count == 4L) {
            if (countDownView != null && countDownView.getVisibility() != visible) {
                countDownView.setVisibility(visible);
            }
        } else if (countDownView != null && countDownView.getVisibility() != View.GONE) {
            countDownView.setVisibility(View.GONE);
        }
        count = adState.impressions;
        if (count == 2L || count == 4L) {
            if (progressBarView != null && progressBarView.getVisibility() != visible) {
                progressBarView.setVisibility(visible);
            }
        } else if (progressBarView != null && progressBarView.getVisibility() != View.GONE) {
            progressBarView.setVisibility(View.GONE);
        }
    }
}
