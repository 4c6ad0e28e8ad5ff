/*
 * Sorts shake candidates ascending by the center distance held in index, so the closest view comes
 * first; a comparison with any other type returns 0.
 */
package com.belrenor.creative;

import com.belrenor.viewhandler.ScreenCenterDistance;

/** Shake candidate, ordered by its center distance. */
public final class ShakeViewOrder implements Comparable {
    public final int index;
    public final ScreenCenterDistance view;

    public ShakeViewOrder(int index, ScreenCenterDistance view) {
        this.index = index;
        this.view = view;
    }

    @Override
    public int compareTo(Object o) {
        return o instanceof ShakeViewOrder ? this.index - ((ShakeViewOrder) o).index : 0;
    }
}
