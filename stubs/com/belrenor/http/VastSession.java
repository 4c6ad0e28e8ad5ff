// Stand-in for the ad SDK's VastSession (not in the tree): one VAST read for an ad: where its result goes and the parser that reads it.
package com.belrenor.http;

import android.content.Context;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.session.AdSession;

public class VastSession {
    public final Context context;
    public final TemplateAdItem ad;
    public final AdSession session;
    public VastListener listener;
    public boolean remoteLoad = true;
    public VastParser parser;

    public VastSession(Context context, TemplateAdItem ad, AdSession session) {
        this.context = context;
        this.ad = ad;
        this.session = session;
    }
}
