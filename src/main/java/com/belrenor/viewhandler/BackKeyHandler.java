/*
 * Connects panel callbacks to a full-screen ad view. Actions are passed through unchanged. A back
 * press is consumed only when the view's screen state and flag pass ConditionChecks, no dialog is
 * showing, back is enabled and the view is not finishing. In that case it reports action 4 with
 * detail 5.
 */
package com.belrenor.viewhandler;

import android.app.Dialog;

import com.belrenor.condition.ConditionChecks;
import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class BackKeyHandler implements PanelActionListener {
    public final BaseScreenATView view;

    public BackKeyHandler(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void handleAction(int actionType, int detail) {
        view.handleAction(actionType, detail);
    }

    @Override
    public final boolean handleBack() {
        BaseScreenATView lv = view;
        if (ConditionChecks.check(lv.screenState, lv.screenFlag)) {
            if (lv.dialogHolder != null) {
                Dialog d = lv.dialogHolder.dialog;
                // An open dialog takes precedence, so the back press is not consumed while it
                // shows.
                if (d != null && d.isShowing()) {
                    return false;
                }
            }
            if (!lv.backEnabled) {
                return false;
            }
            if (!lv.finishing) {
                view.handleAction(4, 5);
                return true;
            }
            return false;
        } else {
            return false;
        }
    }
}
