/* Stand-in for the AnyThink (Taku) SDK's ClickTrackingListener (not served): an event listener that notes where and how an ad was clicked. */
package com.anythink.core.common.nativead.render;

public interface ClickTrackingListener {
    void setClickedArea(int area);
    void setClickType(int type);
}
