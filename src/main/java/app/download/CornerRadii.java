/*
 * Stores the x and y radius of each corner of a rounded shape, plus one shared radius.
 * getCornerRadii resolves these into the eight-value array that GradientDrawable.setCornerRadii
 * expects. Setters write only the corner fields, so the shared radius stays in force for any
 * corner left unset.
 */
package app.download;

import androidx.annotation.NonNull;

public class CornerRadii {

    /**
     * -1 marks a corner as unset; any value of 0 or more is used as given.
     */
    public float topLeftX = -1f;
    public float topLeftY = -1f;
    public float topRightX = -1f;
    public float topRightY = -1f;
    public float bottomRightX = -1f;
    public float bottomRightY = -1f;
    public float bottomLeftX = -1f;
    public float bottomLeftY = -1f;
    /**
     * Defaults to 0, so a fresh instance gives square corners everywhere.
     */
    public float radius;

    // Corners left negative fall back to the shared radius.
    @NonNull
    public float[] getCornerRadii() {
        // The order is top-left, top-right, bottom-right, bottom-left, each x then y. Example:
        // radius 8 with setTopLeft(0) gives [0,0,8,8,8,8,8,8]. Zero squares that one corner, while
        // a negative value inherits the radius.
        return new float[]{
                topLeftX >= 0 ? topLeftX : radius, topLeftY >= 0 ? topLeftY : radius,
                topRightX >= 0 ? topRightX : radius, topRightY >= 0 ? topRightY : radius,
                bottomRightX >= 0 ? bottomRightX : radius, bottomRightY >= 0 ? bottomRightY : radius,
                bottomLeftX >= 0 ? bottomLeftX : radius, bottomLeftY >= 0 ? bottomLeftY : radius
        };
    }

    /**
     * Changes only the corners still unset, because explicit corner values take precedence.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * One value sets x and y alike, giving a circular corner; the two-argument forms allow
     * elliptical ones.
     */
    public void setTopLeft(float radius) {
        this.topLeftX = radius;
        this.topLeftY = radius;
    }

    public void setTopRight(float radius) {
        this.topRightX = radius;
        this.topRightY = radius;
    }

    public void setBottomLeft(float radius) {
        this.bottomLeftX = radius;
        this.bottomLeftY = radius;
    }

    public void setBottomRight(float radius) {
        this.bottomRightX = radius;
        this.bottomRightY = radius;
    }

    public void setTopLeft(float x, float y) {
        this.topLeftX = x;
        this.topLeftY = y;
    }

    public void setTopRight(float x, float y) {
        this.topRightX = x;
        this.topRightY = y;
    }

    public void setBottomLeft(float x, float y) {
        this.bottomLeftX = x;
        this.bottomLeftY = y;
    }

    public void setBottomRight(float x, float y) {
        this.bottomRightX = x;
        this.bottomRightY = y;
    }

    /**
     * The bottom corners keep their previous values, or the shared radius if unset.
     */
    public void setTopCorners(float left, float right) {
        this.topLeftX = left;
        this.topLeftY = left;
        this.topRightX = right;
        this.topRightY = right;
    }

    /**
     * Bottom-left is left untouched, so it keeps any earlier value or falls back to the shared
     * radius.
     */
    public void setThreeCorners(float topLeft, float topRight, float bottomRight) {
        this.topLeftX = topLeft;
        this.topLeftY = topLeft;
        this.topRightX = topRight;
        this.topRightY = topRight;
        this.bottomRightX = bottomRight;
        this.bottomRightY = bottomRight;
    }

    public void setAllCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeftX = topLeft;
        this.topLeftY = topLeft;
        this.topRightX = topRight;
        this.topRightY = topRight;
        this.bottomRightX = bottomRight;
        this.bottomRightY = bottomRight;
        this.bottomLeftX = bottomLeft;
        this.bottomLeftY = bottomLeft;
    }
}
