// Stand-in for the ad SDK's ExpressSdk (not in the tree): the bridge to the express (template) ad SDK, which is not here: no handler is set, so it is never available.
package com.belrenor.express;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.session.AdSession;

public class ExpressSdk {
    public static ExpressSdk handler;

    public static boolean isAvailable() {
        return handler != null;
    }

    public void initExpressSDK(TemplateAdItem ad) {
    }

    public boolean isLocalResourceReady(TemplateAdItem ad, AdSession session) {
        return false;
    }
}
