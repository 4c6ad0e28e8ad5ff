// Stand-in for the BeiZi SDK's RenderableAd (ad SDK, not served): an adapter whose rendered ad is finalized when its delegate is.
package com.dalrilor.fusion;

public interface RenderableAd {
    void finalizeAd();
}
