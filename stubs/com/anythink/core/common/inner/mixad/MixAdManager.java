/* Stand-in for the AnyThink (Taku) SDK's MixAdManager (not served): the mixed ads being shown and their show callbacks, by unit id. */
package com.anythink.core.common.inner.mixad;

import com.anythink.core.common.inner.mixad.view.model.MixAdInfo;
import com.anythink.core.common.nativead.render.api.MixAdRenderer;

import java.util.HashMap;
import java.util.Map;

public final class MixAdManager {
    private static final MixAdManager INSTANCE = new MixAdManager();
    private final Map<String, MixAdRenderer.ShowCallback> callbacks = new HashMap<>();
    private final Map<String, MixAdInfo> ads = new HashMap<>();

    public static MixAdManager getInstance() { return INSTANCE; }

    public synchronized void putCallback(String unitId, MixAdRenderer.ShowCallback callback) { callbacks.put(unitId, callback); }
    public synchronized void putMixAd(String unitId, MixAdInfo ad) { ads.put(unitId, ad); }
}
