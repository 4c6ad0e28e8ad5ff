/* Stand-in for the AnyThink (Taku) SDK's extended native prepare info. */
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
