// Stand-in for the ad SDK's LeftSkipSinglePictureSplashATView (not in the tree): a plain left-skip variant of the single-picture splash view.
package com.belrenor.china.formatbusiness.ui;

import android.content.Context;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;
import com.belrenor.session.AdSession;

public class LeftSkipSinglePictureSplashATView extends SinglePictureSplashATView {
    public static int TRANS;

    public LeftSkipSinglePictureSplashATView(Context context, AdSession session, AdUnitBase item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
