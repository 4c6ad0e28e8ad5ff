/* Stand-in for the AnyThink (Taku) SDK's CloseShadeView (not served): the shade over a splash ad's close button; it notes whether it was touched. */
package com.anythink.core.common.inner.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class CloseShadeView extends View {
    private boolean touched;

    public CloseShadeView(Context context) { super(context); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touched = true;
        return super.onTouchEvent(event);
    }

    public boolean isTouch() { return touched; }
}
