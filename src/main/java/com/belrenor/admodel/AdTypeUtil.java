/*
 * Checks values against the ids that typeToId assigns: failure records through their timestamp,
 * raw ids by type, and durations that equal one of those ids.
 */
package com.belrenor.admodel;

import com.belrenor.session.AdSession;

public abstract class AdTypeUtil {
    // Maps type 1..4 to its numeric id 1001..1004
    public static long typeToId(int type) {
        switch (type) {
            case 1: return 1001L;
            case 2: return 1002L;
            case 3: return 1003L;
            case 4: return 1004L;
            // Any other type throws NullPointerException, so callers must pass 1 to 4.
            default: throw new NullPointerException();
        }
    }

    /**
     * Needs the static AdSdkFlags.enabled flag, a non-null record, and a timestamp equal to 1003
     * or 1004.
     */
    public static boolean isEligible(AdFailureInfo info) {
        return AdSdkFlags.enabled
                && info != null
                && (matchesRecord(3, info) || matchesRecord(4, info));
    }

    public static final boolean matchesType(int type, long expected) {
        return typeToId(type) == expected;
    }

    public static final boolean matchesRecord(int type, AdFailureInfo info) {
        return info != null && info.timestamp == typeToId(type);
    }

    public static boolean isActiveType(long typeId) {
        return matchesType(3, typeId) || matchesType(4, typeId);
    }

    /**
     * Non-positive durations become 0. A duration equal to 1001 or 1002 is kept only when the
     * session is non-null, is not of placement type 67, has ad format 4, and the item is an
     * AdUnitBase with linkType 1 or 3. Any other positive value is returned unchanged; 1001 with a
     * null session gives 0, while 5000 passes through.
     */
    public static long clampDuration(long duration, AdItem adItem, AdSession session) {
        if (duration <= 0) return 0;
        if (matchesType(1, duration) || matchesType(2, duration)) {
            if (session != null && session.placementType == 67) return 0;
            if (session == null || session.adFormat != 4) return 0;
            if (!(adItem instanceof AdUnitBase)) return 0;
            if (((AdUnitBase) adItem).linkType != 1 && ((AdUnitBase) adItem).linkType != 3) return 0;
        }
        return duration;
    }
}
