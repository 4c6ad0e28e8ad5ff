/*
 * Dialog click listener that finishes the held OnlineCustomerServiceActivity; the dialog and the
 * index of the pressed button are ignored.
 */
package galbedex.lib.ui;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final OnlineCustomerServiceActivity activity;

    public FinishOnClickListener(OnlineCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
