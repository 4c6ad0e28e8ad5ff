// Stand-in for the ad SDK's CTAButtonLayout (not in the tree): a plain call-to-action button that shows its text.
package com.belrenor.sdk.basead.ui.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CTAButtonLayout extends FrameLayout {
    public final TextView majorText;

    public CTAButtonLayout(Context context) {
        super(context);
        majorText = new TextView(context);
        addView(majorText);
    }

    public void setMajorCTAText(String text) {
        majorText.setText(text);
    }
}
