package org.nordaren.quaterex;

import androidx.annotation.Nullable;

import org.nordaren.quaterex.base.d_2;

public interface AdLoadListener  {
    void onLoadResult(@Nullable d_2 ad, boolean isLoadResultSuccess);
}
