/* Stand-in for the AnyThink (Taku) SDK's SimpleAdEventCallback (not served): an ad view's events; each does nothing unless overridden. */
package com.anythink.core.common.inner.event;

import com.anythink.core.common.inner.error.VideoError;

public abstract class SimpleAdEventCallback {
    public void onVideoError(VideoError error) { }
    public void onClose() { }
}
