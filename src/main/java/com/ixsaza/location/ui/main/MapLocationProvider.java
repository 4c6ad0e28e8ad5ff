/*
 * Supplies the current map location on demand, or null when there is none.
 */
package com.ixsaza.location.ui.main;

import androidx.annotation.Nullable;

import com.ixsaza.location.entity.MapLocation;

public interface MapLocationProvider {
    @Nullable
    MapLocation getLocation();
}
