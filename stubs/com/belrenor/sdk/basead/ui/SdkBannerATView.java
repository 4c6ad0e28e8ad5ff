// Stand-in for the ad SDK's SdkBannerATView (not in the tree): a plain banner ad view that holds its ad and click record.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.common.AdClickRecord;
import com.belrenor.common.RequestConfig;
import com.belrenor.session.AdSession;

public class SdkBannerATView extends BaseBannerATView {
    public static int BANNER_STYLE;
    public AdItem adItem;
    public AdClickRecord adClickRecord = new AdClickRecord();

    public SdkBannerATView(Context context) {
        super(context);
    }

    public SdkBannerATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context, session, item, listener);
        adItem = item;
    }

    public RequestConfig createRequestConfig() {
        return new RequestConfig();
    }

    public AdClickRecord getAdClickRecord() {
        return adClickRecord;
    }
}
