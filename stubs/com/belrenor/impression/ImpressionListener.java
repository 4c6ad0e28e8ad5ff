// Stand-in for the ad SDK's ImpressionListener (not in the tree): asks to be told when a view has been seen; no view tracking runs here.
package com.belrenor.impression;

import android.view.View;

public abstract class ImpressionListener {
    public abstract void recordImpression(View view);

    public abstract int getImpressionMinPercentageViewed();
}
