// Stand-in for the ad SDK's MraidBannerATView (not in the tree): a plain banner view of an MRAID creative.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.session.AdSession;

public class MraidBannerATView extends BaseBannerATView {
    public MraidBannerATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
