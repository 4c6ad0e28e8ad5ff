// Stand-in for the ad SDK's CountDownView (not in the tree): a plain countdown text of the landing page.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.TextView;

public class CountDownView extends TextView {
    public CountDownView(Context context) {
        super(context);
    }
}
