/*
 * Stand-in for cn.wandersnail's RoundTextView (the widget library is not served): a text view, as the layouts and
 * bindings use it; its rounded background is the plain background of the layout, or the fill colours the code sets.
 */
package cn.wandersnail.widget.textview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int normalFillColor;
    private int pressedFillColor;

    public int getNormalFillColor() {
        return normalFillColor;
    }

    public void setNormalFillColor(int color) {
        normalFillColor = color;
    }

    public int getPressedFillColor() {
        return pressedFillColor;
    }

    public void setPressedFillColor(int color) {
        pressedFillColor = color;
    }

    /** Applies the fill colours: the pressed one while pressed, else the normal one. */
    public void c() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedFillColor));
        background.addState(new int[] {}, new ColorDrawable(normalFillColor));
        setBackground(background);
    }
}
