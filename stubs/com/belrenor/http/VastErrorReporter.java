// Stand-in for the ad SDK's VastErrorReporter (not in the tree): hands a VAST read's result to its session's listener: the ad with its video, or the error.
package com.belrenor.http;

public class VastErrorReporter {
    public final VastSession session;

    public VastErrorReporter(VastSession session) {
        this.session = session;
    }

    public void onError(int code, String message) {
        if (session.listener != null) {
            session.listener.onVastError(String.valueOf(code), message);
        }
    }

    /** The video's url goes where the SDK keeps an ad's video (its bid token). */
    public void onMediaFile(String url) {
        session.ad.bidToken = url;
        if (session.listener != null) {
            session.listener.onVastLoaded(session.ad);
        }
    }
}
