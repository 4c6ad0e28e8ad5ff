// Stand-in for the ad SDK's WaveAnimImageView (not in the tree): a plain image view that keeps the wave it is given and redraws.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

import com.belrenor.viewhandler.WaveAnimParams;

public class WaveAnimImageView extends ImageView {
    public WaveAnimParams waveAnimParams;

    public WaveAnimImageView(Context context) {
        super(context);
    }

    public void setWaveAnimParams(WaveAnimParams params) {
        waveAnimParams = params;
        invalidate();
    }
}
