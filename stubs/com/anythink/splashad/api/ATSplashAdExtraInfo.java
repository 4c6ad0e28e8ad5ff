/* Stand-in for the AnyThink (Taku) SDK's splash dismiss info. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public int getDismissType() { return 0; }
}
