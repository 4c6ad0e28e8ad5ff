/* Stand-in for the AnyThink (Taku) SDK's download confirm info. */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
