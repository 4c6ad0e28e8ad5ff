// Stand-in for the ad SDK's LeftSkipAsseblemSplashATView (not in the tree): a plain left-skip variant of the assembled splash view.
package com.belrenor.china.formatbusiness.ui;

import android.content.Context;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;
import com.belrenor.session.AdSession;

public class LeftSkipAsseblemSplashATView extends AsseblemSplashATView {
    public static int TRANS;

    public LeftSkipAsseblemSplashATView(Context context, AdSession session, AdUnitBase item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
