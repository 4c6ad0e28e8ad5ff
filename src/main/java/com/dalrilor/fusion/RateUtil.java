/*
 * Random percentage checks for gating behavior on a rate.
 */
package com.dalrilor.fusion;

import android.text.TextUtils;

public abstract class RateUtil {
    public static boolean isWithinRandomPercent(int percent) {
        // The roll is uniform over 1..100, so percent 30 passes for rolls 1 to 30, about 30% of
        // calls; 0 never passes and 100 always does.
        return percent >= (int) (Math.random() * 100.0) + 1;
    }

    public static boolean isWithinRate(int randomRate, String configRate) {
        return !TextUtils.isEmpty(configRate) && randomRate >= ValueParser.parseInt(configRate);
    }
}
