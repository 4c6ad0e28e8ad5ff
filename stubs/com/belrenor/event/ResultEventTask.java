// Stand-in for the ad SDK's ResultEventTask (not in the tree): sends one resolved tracking url of an ad's action.
package com.belrenor.event;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.session.AdSession;

import java.util.Map;

public class ResultEventTask extends EventTask {
    public final int action;
    public final String url;
    public final AdUnitBase ad;
    public final Map params;
    public final AdSession session;
    public boolean bannerEnabled;

    public ResultEventTask(int action, String url, AdUnitBase ad, Map params, AdSession session) {
        this.action = action;
        this.url = url;
        this.ad = ad;
        this.params = params;
        this.session = session;
    }
}
