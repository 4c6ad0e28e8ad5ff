// Stand-in for the ad SDK's AdFetcher (not in the tree): asks the ad server for a session's ad; with no ad server here, the request fails at once with no ad.
package com.belrenor.fetch;

import com.belrenor.callback.ResultListener;
import com.belrenor.session.AdSession;

public class AdFetcher {
    public final AdSession request;

    public AdFetcher(AdSession request) {
        this.request = request;
    }

    public void fetch(int requestId, ResultListener listener) {
        if (listener != null) {
            listener.onStart(requestId);
            listener.onFailure(requestId, "No Ad Return.", null);
        }
    }
}
