/* Stand-in for the AnyThink (Taku) SDK's AdEventManager (not served): the callbacks of the ads being shown, by unit id. */
package com.anythink.core.common.inner.event;

import com.anythink.core.common.inner.error.VideoError;

import java.util.HashMap;
import java.util.Map;

public final class AdEventManager {
    private static final AdEventManager INSTANCE = new AdEventManager();
    private final Map<String, Callback> callbacks = new HashMap<>();

    public static AdEventManager getInstance() { return INSTANCE; }

    public synchronized void register(String unitId, Callback callback) { callbacks.put(unitId, callback); }
    public synchronized void unregister(String unitId) { callbacks.remove(unitId); }

    public abstract static class Callback {
        public abstract void onAdImpressed(ClickInfo info);
        public abstract void onAdClicked(ClickInfo info);
        public abstract void onAdVideoPlay();
        public abstract void onAdVideoStart();
        public abstract void onAdVideoEnd();
        public abstract void onClose();
        public abstract void onDeeplinkCallback(boolean success);
        public abstract void onVideoError(VideoError error);
    }
}
