/*
 * Orders PacingRecord objects by ascending showNum; any other argument type makes the casts throw
 * ClassCastException.
 */
package com.belrenor.offercap;

import com.belrenor.pacing.PacingRecord;

import java.util.Comparator;

public final class OfferShowComparator implements Comparator {
    @Override
    public final int compare(Object arg0, Object arg1) {
        PacingRecord record0 = (PacingRecord) arg0;
        PacingRecord record1 = (PacingRecord) arg1;

        return Integer.valueOf(record0.showNum)
                .compareTo(record1.showNum);
    }
}
