/*
 * Holds display colors for one item as Android color ints. The constructor fills five of them with
 * defaults and leaves arrowTintColor null. Setters overwrite a color with no range check, since
 * any int is a valid ARGB value.
 */
package galbedex.lib.entity;

import android.graphics.Color;

import androidx.annotation.Nullable;

/***
 * 权限项属性
 */
public final class PermissionItemAttr {
    /**
     * 背景色
     */
    private int bgColor;

    /**
     * 名称文本色
     */
    private int nameColor;

    /**
     * 描述文本色
     */
    private int descriptionColor;

    /**
     * The only nullable color; null means no tint has been set, whereas the other colors always
     * hold an int.
     */
    @Nullable
    private Integer arrowTintColor;

    /**
     * 分隔线色
     */
    private int dividerColor;

    /**
     * 状态文本色
     */
    private int stateColor;

    public PermissionItemAttr() {
        // -1 is 0xFFFFFFFF, opaque white; -16777216 on the next line is 0xFF000000, opaque black.
        bgColor = -1;
        nameColor = -16777216;
        // parseColor reads #AARRGGBB: alpha 0x80 is 128 of 255, about half-transparent black;
        // #979797 has no alpha digits and is opaque; alpha 0x99 is 153 of 255, about 60% black.
        descriptionColor = Color.parseColor("#80000000");
        dividerColor = Color.parseColor("#979797");
        stateColor = Color.parseColor("#99000000");
    }

    @Nullable
    public final Integer getArrowTintColor() {
        return this.arrowTintColor;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final int getDescriptionColor() {
        return this.descriptionColor;
    }

    public final int getDividerColor() {
        return this.dividerColor;
    }

    public final int getNameColor() {
        return this.nameColor;
    }

    public final int getStateColor() {
        return this.stateColor;
    }

    public final void setArrowTintColor(@Nullable Integer arrowTintColor) {
        this.arrowTintColor = arrowTintColor;
    }

    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public final void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public final void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public final void setStateColor(int stateColor) {
        this.stateColor = stateColor;
    }
}
