/* Stand-in for the AnyThink (Taku) SDK's ClickInfo (not served): where and how an ad was clicked. */
package com.anythink.core.common.inner.event;

public class ClickInfo {
    public int clickedArea;
    public int clickType;
}
