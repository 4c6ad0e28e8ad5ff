/*
 * Tencent-map counterpart of the pickup view model. It keeps a search keyword and the list of
 * SuggestionData returned by the Tencent location search library, both as observable LiveData.
 */
package com.ixsaza.location.ui.pickup;

import androidx.lifecycle.MutableLiveData;

import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TencentMapPickupPointViewModel extends PickupPointViewModel {
    @NotNull
    public final MutableLiveData<String> keyword;
    @NotNull
    public final MutableLiveData<List<SuggestionResultObject.SuggestionData>> suggestions;

    public TencentMapPickupPointViewModel() {
        MutableLiveData<List<SuggestionResultObject.SuggestionData>> mutableLiveData = new MutableLiveData<>();
        // Starts as an empty list, not null, so observers can bind it before any search runs. The
        // keyword stays null until it is set.
        mutableLiveData.setValue(CollectionsKt.emptyList());
        this.suggestions = mutableLiveData;
        this.keyword = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<String> getKeyword() {
        return this.keyword;
    }

    @NotNull
    public final MutableLiveData<List<SuggestionResultObject.SuggestionData>> getSuggestions() {
        return this.suggestions;
    }
}
