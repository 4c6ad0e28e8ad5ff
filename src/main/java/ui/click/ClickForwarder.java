/*
 * Click listener that ignores the clicked view and always calls handleClick on the dialog it was
 * given.
 */
package ui.click;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final RefundApplyDialog target;

    public ClickForwarder(final RefundApplyDialog target) {
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        target.handleClick();
    }
}
