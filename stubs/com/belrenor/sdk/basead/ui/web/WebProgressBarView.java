// Stand-in for the ad SDK's WebProgressBarView (not in the tree): a plain progress bar of the landing page.
package com.belrenor.sdk.basead.ui.web;

import android.content.Context;
import android.widget.ProgressBar;

public class WebProgressBarView extends ProgressBar {
    public WebProgressBarView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
