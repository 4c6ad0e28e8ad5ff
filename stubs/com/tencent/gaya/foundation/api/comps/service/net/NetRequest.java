// Stand-in for the Tencent map SDK's gaya NetRequest (not served): the URL, method and body of one request, and the
// builder that rewrites its URL and proxy.
package com.tencent.gaya.foundation.api.comps.service.net;

import java.net.Proxy;

public interface NetRequest {
    String getUrl();

    NetMethod getMethod();

    byte[] getPostData();

    Builder getBuilder();

    enum NetMethod {
        GET, POST
    }

    interface Builder {
        Builder url(String url);

        Builder proxy(Proxy proxy);
    }
}
