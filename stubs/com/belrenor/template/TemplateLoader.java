// Stand-in for the ad SDK's TemplateLoader (not in the tree): the h5 template engine; it is not had here, so a load fails at once.
package com.belrenor.template;

import com.belrenor.admodel.AdItem;
import com.belrenor.error.OfferError;
import com.belrenor.sdk.basead.webtemplet.WTWebView;
import com.belrenor.session.AdSession;
import com.belrenor.templatehandler.TemplateHandler;

public class TemplateLoader {
    public static void load(int mode, AdSession session, AdItem adItem, WTWebView webView, TemplateLoadCallback callback,
                            TemplateHandler handler, String templateUrl, String zipUrl) {
        callback.onLoadError(new OfferError("-10000", "no h5 template engine"));
    }
}
