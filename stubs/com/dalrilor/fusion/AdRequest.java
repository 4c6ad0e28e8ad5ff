// Stand-in for the BeiZi SDK's AdRequest (ad SDK, not served): a request for one space's ad, with its options,
// time-out, bid markup and server token.
package com.dalrilor.fusion;

import java.util.Map;

public class AdRequest {
    public final String spaceId;
    public final Map options;
    public final long timeout;
    public final String adm;
    public final Map serverToken;

    AdRequest(String spaceId, Map options, long timeout, String adm, Map serverToken) {
        this.spaceId = spaceId;
        this.options = options;
        this.timeout = timeout;
        this.adm = adm;
        this.serverToken = serverToken;
    }

    public static class AdRequestBuilder {
        private Map options;
        private long timeout;
        private String adm;
        private Map serverToken;

        public void setRequestOptions(Map options) {
            this.options = options;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public void setAdm(String adm) {
            this.adm = adm;
        }

        public void setServerToken(Map serverToken) {
            this.serverToken = serverToken;
        }

        public AdRequest build(String spaceId) {
            return new AdRequest(spaceId, options, timeout, adm, serverToken);
        }
    }
}
