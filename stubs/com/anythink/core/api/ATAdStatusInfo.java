/* Stand-in for the AnyThink (Taku) SDK's ad status: no ad is ever ready here. */
package com.anythink.core.api;

public class ATAdStatusInfo {
    public boolean isReady() { return false; }
}
