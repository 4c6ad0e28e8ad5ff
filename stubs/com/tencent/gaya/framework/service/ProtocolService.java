// Stand-in for the Tencent map SDK's gaya ProtocolService (not served): a service of a protocol: where it is served,
// how it is requested, and the requester that calls it.
package com.tencent.gaya.framework.service;

import java.util.Map;

public interface ProtocolService<R extends ProtocolService.Requester> {

    /** The interface whose methods request the service. */
    interface Requester {
    }

    String name();

    String host();

    String hostTest();

    int port();

    String getServiceHost();

    String getServiceUrl();

    boolean isAllow();

    boolean useHttps();

    boolean useTest();

    R makeRequest();

    void setAllow(boolean allow);

    void setExtra(Map<String, String> extra);

    void setHost(String host);

    void setHostTest(String hostTest);

    void setPort(int port);

    void setUseHttps(boolean useHttps);

    void setUseTest(boolean useTest);

    void setUserAgent(String userAgent);
}
