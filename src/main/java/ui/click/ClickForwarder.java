package ui.click;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final ActionHandler target;

    public ClickForwarder(final ActionHandler target) {
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        target.handleClick();
    }
}
