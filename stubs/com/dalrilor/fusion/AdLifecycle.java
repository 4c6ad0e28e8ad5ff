// Stand-in for the BeiZi SDK's AdLifecycle (ad SDK, not served): an ad view that is bound to its container and has a config.
package com.dalrilor.fusion;

public interface AdLifecycle {
    AdConfig getConfig();

    void bind(Object container, ViewBinding2 adType);
}
