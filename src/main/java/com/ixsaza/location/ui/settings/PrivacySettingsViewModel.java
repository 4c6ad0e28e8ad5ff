/*
 * Exposes the personalised-ads setting as LiveData, seeded from the app's MMKV store under the key
 * "personal_ads_enabled".
 */
package com.ixsaza.location.ui.settings;

import androidx.lifecycle.MutableLiveData;

import com.ixsaza.location.MyApplication;

import galbedex.lib.ui.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class PrivacySettingsViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Boolean> personalAds;

    public PrivacySettingsViewModel() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        // decodeBool falls back to true when the key has never been stored, so ads start out
        // personalised by default.
        mutableLiveData.setValue(Boolean.valueOf(MyApplication.Companion.mmkv().decodeBool("personal_ads_enabled", true)));
        this.personalAds = mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPersonalAds() {
        return this.personalAds;
    }
}
