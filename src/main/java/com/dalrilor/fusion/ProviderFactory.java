/*
 * Each create call returns a new DataProviderImpl bound to the given context.
 */
package com.dalrilor.fusion;

import android.content.Context;

public final class ProviderFactory {

    public DataProvider create(Context context) {
        return new DataProviderImpl(context);
    }
}
