/*
 * Interstitial request options with a 5000 ms timeout. Both the visibility and the vertical flag
 * start true, unlike the false default of a plain boolean.
 */
package app.settings;

import app.quaterex.AdCallback;

public final class InterstitialAdRequest extends AdRequestOption<AdCallback> {
    public boolean isVisible;
    public boolean vertical;

    public InterstitialAdRequest() {
        super(5000L);
        // Set here because a boolean field would otherwise start false.
        this.isVisible = true;
        this.vertical = true;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
