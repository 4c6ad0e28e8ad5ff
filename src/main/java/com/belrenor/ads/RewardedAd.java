/*
 * Rewarded ad that records, when constructed, whether its session is rewardable.
 */
package com.belrenor.ads;

import android.content.Context;

import com.belrenor.environment.AdEnvironment;
import com.belrenor.session.AdSession;

public final class RewardedAd extends BaseAd {
    public final boolean rewardable;

    public RewardedAd(Context context, AdSession adSession, AdEnvironment adEnvironment) {
        super(context, adSession, adEnvironment);
        // Read only once, at construction.
        this.rewardable = adSession.rewardable;
    }
}
