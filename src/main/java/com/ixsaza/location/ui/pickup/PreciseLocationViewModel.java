/*
 * Holds two text values for a precise-location screen, the coordinates and the address. Both are
 * LiveData that hold null until something sets them.
 */
package com.ixsaza.location.ui.pickup;

import androidx.lifecycle.MutableLiveData;

import galbedex.lib.ui.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class PreciseLocationViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<String> address;
    @NotNull
    public final MutableLiveData<String> coordinates;

    public PreciseLocationViewModel() {
        this.coordinates = new MutableLiveData<>();
        this.address = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<String> getAddress() {
        return this.address;
    }

    @NotNull
    public final MutableLiveData<String> getCoordinates() {
        return this.coordinates;
    }
}
