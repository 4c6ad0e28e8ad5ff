/*
 * Stand-in for cn.wandersnail's NumberProgressBar (the widget library is not served): a horizontal progress bar, as
 * the layouts and bindings use it, without the number drawn beside the bar.
 */
package cn.wandersnail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NumberProgressBar extends ProgressBar {
    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
