// Stand-in for the ad SDK's BubbleVibrationSinglePictureSplashATView (not in the tree): a plain bubble-vibration variant of the single-picture splash view.
package com.belrenor.china.formatbusiness.ui;

import android.content.Context;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;
import com.belrenor.session.AdSession;

public class BubbleVibrationSinglePictureSplashATView extends SinglePictureSplashATView {
    public static int GRAVITY;

    public BubbleVibrationSinglePictureSplashATView(Context context, AdSession session, AdUnitBase item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
