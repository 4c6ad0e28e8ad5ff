// Stand-in for the ad SDK's BubbleVibrationAsseblemSplashATView (not in the tree): a plain bubble-vibration variant of the assembled splash view.
package com.belrenor.china.formatbusiness.ui;

import android.content.Context;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;
import com.belrenor.session.AdSession;

public class BubbleVibrationAsseblemSplashATView extends AsseblemSplashATView {
    public static int GRAVITY;

    public BubbleVibrationAsseblemSplashATView(Context context, AdSession session, AdUnitBase item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
