package com.belrenor.preload;

import com.belrenor.error.AdError2;

public interface LoadCallback {
    void onSuccess();

    void onFailure(AdError2 adError2);
}
