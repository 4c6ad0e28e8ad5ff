/*
 * Payment view model that limits the shared payment flow to H5 payment. The Alipay check, the Wx
 * pay check and refund support all report false. It also exposes whether the user is a VIP.
 */
package com.ixsaza.location.ui.pay;

import androidx.lifecycle.MutableLiveData;

import com.github.dormedor.pay.AbstractPayViewModel;

import galbedex.lib.utils.AppUtils;

import org.jetbrains.annotations.NotNull;

public final class PayViewModel extends AbstractPayViewModel {
    @NotNull
    public final MutableLiveData<Boolean> vip;

    public PayViewModel() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        // The VIP flag is read once, at construction. It changes afterwards only if something sets
        // this LiveData.
        mutableLiveData.setValue(Boolean.valueOf(AppUtils.INSTANCE.isVip()));
        this.vip = mutableLiveData;
    }

    @Override
    public boolean isH5PaySupported() {
        return true;
    }

    @Override
    public boolean isAlipaySupported() {
        return false;
    }

    @Override
    public boolean isWxPaySupported() {
        return false;
    }

    @Override
    public boolean isRefundSupported() {
        return false;
    }

    @NotNull
    public final MutableLiveData<Boolean> getVip() {
        return this.vip;
    }
}
