/*
 * Click handler that calls closeTask on the held countdown view, the same action the close
 * listener takes.
 */
package com.belrenor.incentivetask;

import android.view.View;

import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;

public final class CountDownDismissClickListener implements View.OnClickListener {

    public final CountDownSkipIncentiveTaskView view;

    public CountDownDismissClickListener(CountDownSkipIncentiveTaskView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Acts on the stored task view, not on the tapped one passed in.
        this.view.closeTask();
    }
}
