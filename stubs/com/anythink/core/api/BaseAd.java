/* Stand-in for the AnyThink (Taku) SDK's base of ads that custom networks hand back. */
package com.anythink.core.api;

public abstract class BaseAd {
    public void destroy() { }
}
