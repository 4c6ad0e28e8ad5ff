/*
 * Builds a StateListDrawable that shows a gradient for whichever view state applies: disabled,
 * checked, selected, pressed, or a default that matches any state. Each gradient is a new
 * GradientDrawable made from the color array for that state, the current orientation and the
 * inherited corner radii.
 */
package app.download;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.drawable.DrawableBuilder;

public class ColorSelectorDrawable extends CornerRadii implements DrawableBuilder {

    public int[] checkedColors;
    public int[] selectedColors;
    public int[] disabledColors;
    /**
     * A single light-gray entry. Unlike the other arrays, build always uses this one, as the
     * fallback state.
     */
    public int[] defaultColors = {Color.LTGRAY};
    public int[] pressedColors;
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

    public ColorSelectorDrawable() {
    }

    @NonNull
    @Override
    public Drawable build() {
        // StateListDrawable uses the first entry whose state set matches the view, so the order of
        // addState calls sets priority. A disabled view that is also pressed shows disabledColors,
        // and pressedColors wins only when no earlier state matches. The negative attribute means
        // "not enabled".
        StateListDrawable drawable = new StateListDrawable();
        if (null != disabledColors) {
            drawable.addState(new int[]{-android.R.attr.state_enabled}, createDrawable(disabledColors));
        }
        if (null != checkedColors) {
            drawable.addState(new int[]{android.R.attr.state_checked}, createDrawable(checkedColors));
        }
        if (null != selectedColors) {
            drawable.addState(new int[]{android.R.attr.state_selected}, createDrawable(selectedColors));
        }
        if (null != pressedColors) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createDrawable(pressedColors));
        }
        // An empty state set matches every state, so it must be added last or it would hide every
        // entry after it.
        drawable.addState(new int[0], createDrawable(defaultColors));
        return drawable;
    }

    /**
     * Reads orientation and radii when it is called, so changing them later does not affect
     * drawables that build has already returned.
     */
    public final Drawable createDrawable(@ColorInt int[] colors) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(orientation);
        drawable.setCornerRadii(getCornerRadii());
        drawable.setColors(colors);
        return drawable;
    }

    public void setCheckedColors(@ColorInt int[] checkedColors) {
        this.checkedColors = checkedColors;
    }

    public void setDefaultColors(@ColorInt int[] defaultColors) {
        this.defaultColors = defaultColors;
    }

    public void setDisabledColors(@ColorInt int[] disabledColors) {
        this.disabledColors = disabledColors;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setPressedColors(@ColorInt int[] pressedColors) {
        this.pressedColors = pressedColors;
    }

    public void setSelectedColors(@ColorInt int[] selectedColors) {
        this.selectedColors = selectedColors;
    }
}
