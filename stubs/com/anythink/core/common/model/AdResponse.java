/* Stand-in for the AnyThink (Taku) SDK's AdResponse (not served): the answer to an ad request: the network's type and the extra settings. */
package com.anythink.core.common.model;

public class AdResponse {
    public int networkType;
    public AdExtra extra;
}
