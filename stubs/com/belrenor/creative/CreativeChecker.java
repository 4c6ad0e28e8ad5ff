// Stand-in for the ad SDK's CreativeChecker (not in the tree): whether an ad's creative is on the device, by its display image's file.
package com.belrenor.creative;

import android.content.Context;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.preload.PreloadUtils;

public class CreativeChecker {
    public static boolean check(Context context, AdUnitBase ad) {
        return ad != null && PreloadUtils.isAssetCached(ad);
    }
}
