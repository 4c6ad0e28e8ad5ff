/* Stand-in for the AnyThink (Taku) SDK's base of ads that custom networks hand back. */
package com.anythink.core.api;

import com.anythink.core.common.base.ResourceProtocol;

public abstract class BaseAd {
    protected ResourceProtocol nativeEventListener;

    public void destroy() { }
    /** Where the ad's events go, when a mixed ad shows it. */
    public void setNativeEventListener(ResourceProtocol listener) { nativeEventListener = listener; }
}
