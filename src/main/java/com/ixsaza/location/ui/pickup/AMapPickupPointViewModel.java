/*
 * Holds the state for picking a point with the AMap search services. It keeps the user's keyword,
 * the city to search in and the list of input Tip results, all as LiveData for the pickup screen
 * to observe.
 */
package com.ixsaza.location.ui.pickup;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.help.Tip;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AMapPickupPointViewModel extends PickupPointViewModel {
    @NotNull
    public final MutableLiveData<String> city;
    @NotNull
    public final MutableLiveData<String> keyword;
    @NotNull
    public final MutableLiveData<List<Tip>> tips;

    public AMapPickupPointViewModel() {
        MutableLiveData<List<Tip>> mutableLiveData = new MutableLiveData<>();
        // Tips start as an empty list rather than null, so observers can read the list before any
        // search runs. Keyword and city start unset and hold null.
        mutableLiveData.setValue(CollectionsKt.emptyList());
        this.tips = mutableLiveData;
        this.keyword = new MutableLiveData<>();
        this.city = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<String> getCity() {
        return this.city;
    }

    @NotNull
    public final MutableLiveData<String> getKeyword() {
        return this.keyword;
    }

    @NotNull
    public final MutableLiveData<List<Tip>> getTips() {
        return this.tips;
    }
}
