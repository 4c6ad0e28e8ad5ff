// Stand-in for the ad SDK's ScanningAnimButton (not in the tree): a plain button text view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.TextView;

public class ScanningAnimButton extends TextView {
    public ScanningAnimButton(Context context) {
        super(context);
    }

    /** Pulses the button; the mode is the ad's close mode, which the plain pulse does not read. */
    public void startAnimation(int mode) {
        animate().alpha(0.6f).setDuration(300).withEndAction(() -> animate().alpha(1f).setDuration(300));
    }
}
