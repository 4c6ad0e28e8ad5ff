/*
 * Builds a StateListDrawable whose entries are rounded GradientDrawables, one for each view state
 * that has a solid color. All entries share the corner settings inherited from CornerRadii. The
 * disabled, checked, selected and pressed entries are added only when their solid color is set,
 * and the default entry is always added last. StateListDrawable uses the first entry that matches
 * the view's state, so the order of addState calls sets priority: disabled, checked, selected,
 * pressed, then default.
 */
package app.download;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.drawable.DrawableBuilder;

public class SelectorDrawableBuilder extends CornerRadii implements DrawableBuilder {

    /**
     * A null color means the state gets no entry of its own. Its stroke settings are then ignored
     * and the view falls through to a later entry.
     */
    public Integer pressedSolidColor;
    public Integer selectedSolidColor;
    public Integer disabledSolidColor;
    public Integer checkedSolidColor;
    public int defaultSolidColor = Color.LTGRAY;
    /**
     * Stroke widths start at 0 and stroke colors transparent, so no outline shows unless a style
     * setter provides one.
     */
    public int defaultStrokeColor = Color.TRANSPARENT;
    public int pressedStrokeColor = Color.TRANSPARENT;
    public int selectedStrokeColor = Color.TRANSPARENT;
    public int disabledStrokeColor = Color.TRANSPARENT;
    public int checkedStrokeColor = Color.TRANSPARENT;
    public int selectedStrokeWidth;
    public int defaultStrokeWidth;
    public int pressedStrokeWidth;
    public int disabledStrokeWidth;
    public int checkedStrokeWidth;

    public void setDefaultStyle(@ColorInt int solidColor, int strokeWidth, @ColorInt int strokeColor) {
        this.defaultSolidColor = solidColor;
        this.defaultStrokeColor = strokeColor;
        this.defaultStrokeWidth = strokeWidth;
    }

    /**
     * Sets only the fill and keeps any stroke already set for this state; the same holds for the
     * other solid-color setters.
     */
    public void setSelectedSolidColor(@ColorInt int solidColor) {
        this.selectedSolidColor = solidColor;
    }

    public void setCheckedSolidColor(@ColorInt int solidColor) {
        this.checkedSolidColor = solidColor;
    }

    public void setCheckedStyle(@ColorInt int solidColor, int strokeWidth, @ColorInt int strokeColor) {
        this.checkedSolidColor = solidColor;
        this.checkedStrokeColor = strokeColor;
        this.checkedStrokeWidth = strokeWidth;
    }

    public void setPressedSolidColor(@ColorInt int solidColor) {
        this.pressedSolidColor = solidColor;
    }

    public void setDisabledSolidColor(@ColorInt int solidColor) {
        this.disabledSolidColor = solidColor;
    }

    public void setDisabledStyle(@ColorInt int solidColor, int strokeWidth, @ColorInt int strokeColor) {
        this.disabledSolidColor = solidColor;
        this.disabledStrokeColor = strokeColor;
        this.disabledStrokeWidth = strokeWidth;
    }

    public void setDefaultSolidColor(@ColorInt int solidColor) {
        this.defaultSolidColor = solidColor;
    }

    public void setPressedStyle(@ColorInt int solidColor, int strokeWidth, @ColorInt int strokeColor) {
        this.pressedSolidColor = solidColor;
        this.pressedStrokeColor = strokeColor;
        this.pressedStrokeWidth = strokeWidth;
    }

    public void setSelectedStyle(@ColorInt int solidColor, int strokeWidth, @ColorInt int strokeColor) {
        this.selectedSolidColor = solidColor;
        this.selectedStrokeColor = strokeColor;
        this.selectedStrokeWidth = strokeWidth;
    }

    @Override
    @NonNull
    public Drawable build() {
        StateListDrawable drawable = new StateListDrawable();

        // A negative attribute matches when the state is absent, so this entry applies to disabled
        // views. Example: a view that is both disabled and pressed matches this entry first and
        // shows the disabled shape.
        if (disabledSolidColor != null) {
            Drawable shape = createGradientDrawable(disabledSolidColor, disabledStrokeWidth, disabledStrokeColor);
            drawable.addState(new int[]{-android.R.attr.state_enabled}, shape);
        }
        if (checkedSolidColor != null) {
            Drawable shape = createGradientDrawable(checkedSolidColor, checkedStrokeWidth, checkedStrokeColor);
            drawable.addState(new int[]{android.R.attr.state_checked}, shape);
        }

        if (selectedSolidColor != null) {
            Drawable shape = createGradientDrawable(selectedSolidColor, selectedStrokeWidth, selectedStrokeColor);
            drawable.addState(new int[]{android.R.attr.state_selected}, shape);
        }

        if (pressedSolidColor != null) {
            Drawable shape = createGradientDrawable(pressedSolidColor, pressedStrokeWidth, pressedStrokeColor);
            drawable.addState(new int[]{android.R.attr.state_pressed}, shape);
        }

        // An empty state set matches every state. It must come last, or it would hide every entry
        // added after it.
        Drawable defaultDrawable = createGradientDrawable(this.defaultSolidColor, this.defaultStrokeWidth, this.defaultStrokeColor);
        drawable.addState(new int[]{}, defaultDrawable);

        return drawable;
    }

    /**
     * Each call makes a separate GradientDrawable with its own radii array, so the state entries
     * share no mutable shape.
     */
    public final Drawable createGradientDrawable(int solidColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // The radii are read when build runs, so corner changes made after build do not affect
        // drawables already returned.
        drawable.setCornerRadii(getCornerRadii());
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
