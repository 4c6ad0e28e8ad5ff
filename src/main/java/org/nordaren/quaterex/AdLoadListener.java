package org.nordaren.quaterex;

import androidx.annotation.Nullable;

import org.nordaren.quaterex.base.IAd;

public interface AdLoadListener  {
    void onLoadResult(@Nullable IAd ad, boolean isLoadResultSuccess);
}
